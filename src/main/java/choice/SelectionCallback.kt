/*
 * Lets a list adapter be told when the user confirms its pending selection.
 */
package choice

interface SelectionCallback<IT, SL> {
    fun onSelectionConfirmed()
}
