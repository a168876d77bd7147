/*
 * Rebuilds the avatar screen's arguments from a Bundle: fromBundle first sets the class loader,
 * then reads the optional "photo" string and falls back to null when the key is absent.
 */
package com.app.peshkariki.Fragment.CheckOnline

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnlineAvatarArgs(
    val photo: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineAvatarArgs {
            bundle.classLoader = OnlineAvatarArgs::class.java.classLoader
            val __photo : String?
            if (bundle.containsKey("photo")) {
                __photo = bundle.getString("photo")
            } else {
                __photo = null
            }
            return OnlineAvatarArgs(__photo)
        }
    }
}
