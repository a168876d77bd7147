/*
 * Rebuilds the two required string navigation arguments from a Bundle and fails fast when either
 * one is missing or null. fromBundle reads "username" before "typeNotice", so a bundle lacking
 * both reports only username.
 */
package app.confirm.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmEmailFragmentArgs(
    val username: String,
    val typeNotice: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailFragmentArgs {
            // Points the bundle's class loader at this class's loader before any value is read.
            bundle.classLoader = ConfirmEmailFragmentArgs::class.java.classLoader
            val __key = "username"

            val username: String

            // An absent key and a present key holding null both throw IllegalArgumentException,
            // but with different messages.
            if (bundle.containsKey(__key)) {
                username = bundle.getString(__key)
                    ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }

            val __key2 = "typeNotice"

            val typeNotice: String

            if (bundle.containsKey(__key2)) {
                typeNotice = bundle.getString(__key2)
                    ?: throw IllegalArgumentException("Argument \"typeNotice\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"typeNotice\" is missing and does not have an android:defaultValue")
            }
            return ConfirmEmailFragmentArgs(username, typeNotice)
        }
    }
}
