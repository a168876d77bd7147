/*
 * Implements RandomSource by forwarding both methods to whatever java.util.Random the subclass
 * returns from random().
 */
package app.random

import java.util.Random

abstract class BaseRandom : RandomSource() {

    abstract fun random(): Random

    public override fun nextInt(): Int =
        random().nextInt()

    public override fun nextBoundedInt(bound: Int): Int =
        random().nextInt(bound)
}
