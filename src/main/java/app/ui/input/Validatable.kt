/*
 * Contract for objects that report whether their current contents are valid.
 */
package app.ui.input

interface Validatable {
    fun isValid(): Boolean
}
