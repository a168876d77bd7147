/*
 * Narrows a function description to one whose result is Unit.
 */
package reflect

interface KFunctionUnit<V> : KFunction<Unit>
