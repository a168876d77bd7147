// Stand-in for RedMadRobot's input-mask library (see MaskedTextChangedListener): how a format is
// chosen among the primary and the affine ones.
package com.redmadrobot.inputmask.model

enum class AffinityCalculationStrategy {
    /** The format that takes the most of the typed characters. */
    WHOLE_STRING,

    /** The format whose result shares the longest beginning with the typed text. */
    PREFIX
}
