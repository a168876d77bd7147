/*
 * Defines the route list rows (section headers, an empty marker, and current or other dot rows),
 * all carrying Identifiable ids.
 */
package app.duty.route

import app.list.Identifiable

interface RendaVanItem : Identifiable {

    data class RendaVanHeader(val title: Int) : RendaVanItem {
        override val id: String
            get() = super.id + title
    }

    object RendaVanEmpty : RendaVanItem

    data class RendaVanOtherDot(val dutyOrder: DutyDotItem) : RendaVanItem {
        /**
         * Appending dotId keeps each other-dot row's id distinct by dot, while RendaVanCurrentDot
         * keeps the inherited id.
         */
        override val id: String
            get() = super.id + dutyOrder.dotId
    }

    data class RendaVanCurrentDot(val dutyOrder: DutyDotItem) : RendaVanItem

}
