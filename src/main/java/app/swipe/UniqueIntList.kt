/*
 * Keeps a linked list of Ints in which add skips values already present. add routes to addUnique,
 * which checks contains before appending, and the other overrides forward to LinkedList through
 * named helpers.
 */
package app.swipe

import java.util.LinkedList

// LinkedList of ints that ignores duplicate additions
class UniqueIntList : LinkedList<Int>() {
    /**
     * Linear scan, so each add costs O(n); super.add appends directly because calling add would
     * re-enter this method and loop forever.
     */
    fun addUnique(int: Int): Boolean {
        if (containsValue(int)) {
            return false
        }
        return super.add(int)
    }

    fun containsValue(integer: Int): Boolean {
        return super.contains(integer)
    }

    fun countValues(): Int {
        return super.size
    }

    fun indexOfValue(integer: Int): Int {
        return super.indexOf(integer)
    }

    fun lastIndexOfValue(integer: Int): Int {
        return super.lastIndexOf(integer)
    }

    fun removeValue(integer: Int): Boolean {
        return super.remove(integer)
    }

    override fun add(element: Int): Boolean {
        return addUnique(element)
    }

    override operator fun contains(element: Int): Boolean {
        return containsValue(element)
    }

    override val size: Int
        get() = countValues()

    override fun indexOf(element: Int): Int {
        return indexOfValue(element)
    }

    override fun lastIndexOf(element: Int): Int {
        return lastIndexOfValue(element)
    }

    override fun remove(element: Int): Boolean {
        return removeValue(element)
    }
}
