/*
 * Lists named weight-limit constants plus NONE, storing only names and ordinals and no numeric
 * values.
 */
package app.util

enum class WeightLimit {
    NINETY_NINE, //99
    NINETY_EIGHT, //98
    NINETY_SEVEN, //97
    NINETY_SIX, //96
    NINETY_FOUR, //94
    NINETY_TWO, //92
    NINETY_ONE, //91
    NINETY, //90
    SIX_HUNDRED_SIXTY_SIX, //666
    EIGHT, //8
    NONE
}
