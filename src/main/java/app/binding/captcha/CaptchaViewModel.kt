/*
 * Holds captcha screen state across configuration changes: an enabled flag, entered text, hint and
 * index, plus a LiveData string that starts empty.
 */
package app.binding.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CaptchaViewModel : ViewModel() {

    private val captchaLiveData: MutableLiveData<String> = MutableLiveData<String>("")

    var enabled = true
    var captchaText = ""
    var hint = ""

    var index = 0
}
