/*
 * Extends a callable with function modifier flags: inline, external, operator and infix.
 */
package reflect

interface KFunction<out R> : KCallable<R>, Function<R> {
    override val isSuspend: Boolean
    val isInline: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
    val isInfix: Boolean
}
