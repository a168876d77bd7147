/*
 * Adds a setter that takes a receiver and a value to a one-receiver property.
 */
package reflect

interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V> {

    val setter: Setter<T, V>

    interface Setter<T, V> : KFunctionUnit<V>, Function2<T, V, Unit>
}
