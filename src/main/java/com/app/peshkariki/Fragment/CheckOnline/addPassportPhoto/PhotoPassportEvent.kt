/*
 * Defines the one-off signals the passport photo screen receives: messages, loading start and end,
 * and upload success.
 */
package com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto

sealed class PhotoPassportEvent {
    class Message(val text: String) : PhotoPassportEvent()
    object Loading : PhotoPassportEvent()
    object LoadingFinished : PhotoPassportEvent()
    object UploadSuccess : PhotoPassportEvent()
}
