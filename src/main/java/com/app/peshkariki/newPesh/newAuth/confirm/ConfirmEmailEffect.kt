package com.app.peshkariki.newPesh.newAuth.confirm

/**
 * Effects for the email confirmation screen; TextEffect carries a phone flag and a timer value.
 */
sealed class ConfirmEmailEffect{
    data class LoadFragmentEffect(val name:String,val code:String):ConfirmEmailEffect()
    data class ColorButtonEffect(val red:Boolean):ConfirmEmailEffect()
    data class TextEffect(val phone:Boolean, val timer:Long):ConfirmEmailEffect()
    data class ErrorDialogEffect(val message: String):ConfirmEmailEffect()
    data class ToastEffect(val message: String = ""):ConfirmEmailEffect()
    data class SuccessDialogEffect(val a: String?):ConfirmEmailEffect()
    data object NavigateToCaptcha:ConfirmEmailEffect()
    /**
     * UnitEffect is a no-op effect.
     */
    data object UnitEffect:ConfirmEmailEffect()
}
