/*
 * Describes a property as a callable with lateinit and const flags and a getter type.
 */
package reflect

interface KProperty<out V> : KCallable<V> {

    val isLateinit: Boolean

    val isConst: Boolean

    interface Getter<out V> : KFunction<V>
}
