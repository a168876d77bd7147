/*
 * Reports clicks and long clicks on an ItemX, along with its position and id.
 */
package app.adapter

import com.app.peshkariki.Model.ItemX

interface ItemActionListener {
    fun onItemClicked(item: ItemX, position: Int, id: Int)
    fun onItemLongClicked(item: ItemX, position: Int, id: Int)
}
