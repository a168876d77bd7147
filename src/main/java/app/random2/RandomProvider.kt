/*
 * Overrides random() to return the calling thread's ThreadLocalRandom, giving each thread its own
 * generator.
 */
package app.random2

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class RandomProvider : BaseRandom() {

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
