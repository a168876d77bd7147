/*
 * Lists the states ConfirmEmailViewModel sets on its LiveData: loading, button color, send
 * visibility, toast, error dialog and navigation with the code and username.
 */
package com.app.peshkariki.newPesh.newAuth.confirm

sealed class ConfirmState {
    data class loadFragment(val code: String,val username:String):ConfirmState()
    data class loadingDialog(val visible:Boolean):ConfirmState()
    data class setColorButton(val red:Boolean):ConfirmState()
    data class showToast(val message: String = ""):ConfirmState()
    data class showErrorDialog(val message:String):ConfirmState()
    data class visibleSend(val visible:Boolean):ConfirmState()
}
