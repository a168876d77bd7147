package com.app.peshkariki.newPesh.newAuth.confirm

/**
 * Effects for the email confirmation screen; setText carries a phone flag and a timer value.
 */
sealed class ConfirmEmailEffect{
    data class loadFragment(val name:String,val code:String):ConfirmEmailEffect()
    data class setColorButton(val red:Boolean):ConfirmEmailEffect()
    data class setText(val phone:Boolean, val timer:Long):ConfirmEmailEffect()
    data class showErrorDialog(val message: String):ConfirmEmailEffect()
    data class showToast(val message: String = ""):ConfirmEmailEffect()
    data class showDialogSucsess(val a: String?):ConfirmEmailEffect()
    data object NavigateToCaptcha:ConfirmEmailEffect()
    /**
     * Unit is a no-op effect and hides kotlin.Unit inside this class.
     */
    data object Unit:ConfirmEmailEffect()
}
