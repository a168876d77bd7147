/*
 * Describes a property read from a receiver of type T, with a getter and a delegate lookup.
 */
package reflect

interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {

    fun get(receiver: T): V

    fun getDelegate(receiver: T): Any?

    val getter: Getter<T, V>

    interface Getter<T, out V> : KProperty.Getter<V>, Function1<T, V>
}
