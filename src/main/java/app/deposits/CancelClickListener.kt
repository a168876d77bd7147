/*
 * A callback through which the deposits list asks to cancel a cashout, by id.
 */
package app.deposits

interface CancelClickListener {
    fun onCancel(id: Int)
}
