/*
 * LiveData observer that unwraps each Event and calls the handler only the first time the content
 * is taken.
 */
package app.ui

import androidx.lifecycle.Observer

class EventObserver<E>(private val onEventUnhandledContent: (content: E) -> Unit) : Observer<Event<out E>> {
  override fun onChanged(event: Event<out E>?) {
     event?.getContentIfNotHandled()?.let {
         onEventUnhandledContent.invoke(it)
     }
  }
}
