/*
 * Describes a callable element that can be invoked by positional or mapped arguments and reports
 * its return type, parameters, visibility and modifier flags.
 */
package reflect

interface KCallable<out R> : KAnnotatedElement {

    fun call(vararg args: Any?): R

    fun callBy(args: Map<Any, Any?>): R

    val parameters: List<Any>

    val returnType: KType

    val typeParameters: List<Any>

    val visibility: KVisibility?

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean
}
