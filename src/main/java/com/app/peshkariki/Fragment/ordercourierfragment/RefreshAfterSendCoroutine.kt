/*
 * Stops the fragment's pull-to-refresh spinner, then runs the fragment's retry action.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

class RefreshAfterSendCoroutine(
    private val fragment: OrderCourierFragment
) {
    operator fun invoke() = with(fragment)
    {
        binding.swipeRefreshLayout.isRefreshing = false
        getRetryAction.run()
    }
}
