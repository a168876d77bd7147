package com.app.peshkariki.Fragment.ordercourierfragment

import event.ViewEvent

/**
 * Posts a fixed user-facing message whenever loading tickets fails.
 */
class MyTicketsErrorCoroutine(private val viewModel:OrderCourierFragmentViewModel) {
    fun run(){
        viewModel.postState(
            ViewEvent.ShowMessage("Произошла ошибка при загрузке данных")
        )
    }
}
