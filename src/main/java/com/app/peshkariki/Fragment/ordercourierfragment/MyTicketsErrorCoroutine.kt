/*
 * Posts a fixed message event through the view model's postEvent. It takes no result, so it always
 * shows the same text.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.ui.ViewEvent

class MyTicketsErrorCoroutine(private val viewModel:OrderCourierFragmentViewModel) {
    fun run(){
        viewModel.postEvent(
            ViewEvent.ShowMessage("Произошла ошибка при загрузке данных")
        )
    }
}
