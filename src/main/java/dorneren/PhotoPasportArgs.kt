/*
 * Holds navigation arguments: an optional photo string plus citizenship id and step numbers, both
 * defaulting to 1.
 */
package dorneren

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotoPasportArgs(
    val photo: String? = null,
    val citizenshipId: Int = 1,
    val step: Int = 1
) : NavArgs {

    public companion object {
        @JvmStatic
		public fun fromBundle(bundle: Bundle): PhotoPasportArgs {
            // The class loader is set before any read so that the bundle unmarshals its contents
            // with this class's loader.
            bundle.classLoader = PhotoPasportArgs::class.java.classLoader
            var photoValue: String?
            if (bundle.containsKey("photo")) {
                photoValue = bundle.getString("photo")
            } else {
                photoValue = null
            }

            val photo = photoValue
            val citizenshipIdValue: Int
            // A missing key falls back to the same default as the constructor. For example, a
            // bundle holding only step 3 yields photo null, citizenshipId 1 and step 3.
            if (bundle.containsKey("citizenshipId")) {
                citizenshipIdValue = bundle.getInt("citizenshipId")
            } else {
                citizenshipIdValue = 1
            }

            val citizenshipId = citizenshipIdValue
            val stepValue: Int
            if (bundle.containsKey("step")) {
                stepValue = bundle.getInt("step")
            } else {
                stepValue = 1
            }

            return PhotoPasportArgs(photo, citizenshipId, stepValue)
        }
    }
}
