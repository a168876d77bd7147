/*
 * Gives each thread its own lazily created java.util.Random, so threads never share a generator.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : BaseRandom() {
    private val randomHolder = object : ThreadLocal<Random>() { override fun initialValue() = Random() }
    override fun random(): Random =  randomHolder.get()
}
