package app.list

interface Identifiable {
    val id: String

    /**
     * Gives the runtime class name, for example a subclass named Foo returns "Foo".
     */
    fun simpleNameOf(): String = javaClass.simpleName
}
