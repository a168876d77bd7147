/*
 * Rebuilds five optional navigation arguments from a Bundle. Any absent key gets the constructor's
 * default: null for the three nullable strings, 0 for typeConfirmCode and an empty string for
 * type. Only type rejects a key that is present but holds null.
 */
package app.confirm.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmFragmentArgs(
    val typeNotice: String? = null,
    val typeConfirmCode: Int = 0,
    val username: String? = null,
    val type: String = "",
    val approval: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmFragmentArgs {
            bundle.classLoader = ConfirmFragmentArgs::class.java.classLoader
            val __key = "typeNotice"

            val typeNotice: String?

            if (bundle.containsKey(__key)) {
                typeNotice = bundle.getString(__key)
            } else {
                typeNotice = null
            }

            val __key2 = "typeConfirmCode"

            val typeConfirmCode: Int

            // An absent key falls back to 0, the same value as the constructor default.
            if (bundle.containsKey(__key2)) {
                typeConfirmCode = bundle.getInt(__key2)
            } else {
                typeConfirmCode = 0
            }

            val __key3 = "username"

            val username: String?

            if (bundle.containsKey(__key3)) {
                username = bundle.getString(__key3)
            } else {
                username = null
            }

            val __key4 = "type"

            val type: String

            // Unlike the nullable keys, a "type" key that is present but null throws
            // IllegalArgumentException instead of falling back to "".
            if (bundle.containsKey(__key4)) {
                type = bundle.getString(__key4)
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                type = ""
            }

            val __key5 = "approval"

            val approval: String?

            if (bundle.containsKey(__key5)) {
                approval = bundle.getString(__key5)
            } else {
                approval = null
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return ConfirmFragmentArgs(typeNotice, typeConfirmCode, username, type, approval)
        }
    }
}
