/*
 * A navigation entry whose mutable isChecked takes part in equality and hashCode.
 */
package app.adapter

data class Navigation(val id: Int,  val title : String, val image : Int, var isChecked : Boolean)
