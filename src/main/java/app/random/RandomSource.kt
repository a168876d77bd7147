package app.random

import java.io.Serializable
import app.random2.RandomProvider

abstract class RandomSource {

    abstract fun nextInt(): Int


    abstract fun nextBoundedInt(bound: Int): Int

    // The companion itself is the default instance and delegates to the platform source.
    companion object DefaultRandom : RandomSource(), Serializable {
        /**
         * This is read once when the companion is first used, and every later call delegates to
         * that same platform source.
         */
        private val sharedRandom = RandomProvider()

        override fun nextInt(): Int = sharedRandom.nextInt()

        override fun nextBoundedInt(bound: Int): Int = sharedRandom.nextBoundedInt(bound)

    }
}
