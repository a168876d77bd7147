/*
 * Describes an annotated declaration that exposes its name through name().
 */
package reflect

interface KTypedElement<T> : KDeclaration, KAnnotatedElement {
    fun name(): String
}
