/*
 * Describes a property read without a receiver, either through get or by invoking it as a
 * Function0.
 */
package reflect

interface KProperty0<out V> : KProperty<V>, Function0<V> {

    fun get(): V
}
