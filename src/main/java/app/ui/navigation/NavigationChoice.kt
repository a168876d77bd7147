/*
 * One selectable navigation option; image is a drawable resource.
 */
package app.ui.navigation

import androidx.annotation.DrawableRes

data class NavigationChoice(val id: Int, val title: String, @DrawableRes val image: Int)
