/*
 * Builds an adapter delegate that renders PassportPhotoItem entries from a mixed Identifiable list
 * using OnlineProfilePhotoItemBinding. On each bind it shows the item's default image resource
 * when the photo string is blank. Otherwise it parses the photo string as a Uri and loads it
 * through Glide into the same ImageView.
 */
package app.photo

import android.net.Uri
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import app.profile.PhotoItem.PassportPhotoItem
import app.ui.binding.OnlineProfilePhotoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createPhotoDelegate(): AdapterDelegate<List<Identifiable>> {
    // The first type argument makes this delegate claim only list items that are
    // PassportPhotoItem; other Identifiable items go to other delegates.
    return adapterDelegateViewBinding<PassportPhotoItem, Identifiable, OnlineProfilePhotoItemBinding>(
        { layoutInflater, parent ->
            OnlineProfilePhotoItemBinding.inflate(layoutInflater, parent, false)
        },
        layoutInflater = LayoutInflaterFromParent
    ) {
        bind { _ ->
            binding.passportPhotoImage.let {
                // Blank covers both empty and whitespace-only strings, so both fall back to
                // defaultPhoto.
                if (item.photo.isBlank()) {
                    it.setImageResource(item.defaultPhoto)
                } else {
                    Glide
                        .with(binding.root)
                        .load(Uri.parse(item.photo))
                        // A fresh signature on every bind keeps Glide from serving a cached photo
                        .signature(ObjectKey(System.currentTimeMillis().toString()))
                        .override(400, 600)
                        .into(it)
                }
            }
        }
    }
}
