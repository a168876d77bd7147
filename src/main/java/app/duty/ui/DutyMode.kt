/*
 * Modes of the duty screen, each tagged with a private integer code.
 */
package app.duty.ui

enum class DutyMode(private val code: Int) {
    MAIN(0),
    DUTY(1),
    AUTO_DUTY(2)
}
