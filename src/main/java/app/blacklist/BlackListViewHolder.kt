/*
 * Binds one blacklist row by writing the entry's fullName into the personName view; no other entry
 * field is displayed.
 */
package app.blacklist

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry
import app.ui.binding.BlackListPersonBinding

class BlackListViewHolder(private val binding: BlackListPersonBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("ResourceAsColor")
    fun bind(item: BlackListEntry) {

        binding.personName.text = item.fullName

    }
}
