package com.app.peshkariki.newPesh.newTwoAuth.additionalServices

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the extra-services screens: the number of the order just created, under the key
 * "oid" that the directions put it under.
 */
data class AdditionalServicesFragmentArgs(
    val orderId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionalServicesFragmentArgs {
            // Set before reading, as Safe Args does, so values are unparcelled with the app's
            // class loader.
            bundle.classLoader = AdditionalServicesFragmentArgs::class.java.classLoader
            // A bundle without "oid", or with null under it, gives a null orderId.
            return AdditionalServicesFragmentArgs(if (bundle.containsKey("oid")) bundle.getString("oid") else null)
        }
    }
}
