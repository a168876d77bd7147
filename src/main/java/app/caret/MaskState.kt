/*
 * Base for mask parsing states: each may link to a parent, and subclasses map one character to the
 * next ParseStep or to null.
 */
package app.caret

internal abstract class MaskState(val parent: MaskState?) {

    open fun requireParent(): MaskState {
        // A root state has no parent, so this throws NullPointerException there.
        return parent!!
    }

    abstract fun transition(character: Char): ParseStep?

    open fun fallbackStep(): ParseStep? {
        return null
    }

    abstract override fun toString(): String
}
