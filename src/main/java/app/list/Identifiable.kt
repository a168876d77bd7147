/*
 * The default id is the class's simple name, which all instances of that class share.
 */
package app.list

interface Identifiable {
    val id: String get() = simpleNameOf()

    fun simpleNameOf(): String = javaClass.simpleName
}
