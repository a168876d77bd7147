/*
 * Maps review statuses to and from integer codes 0 to 6.
 */
package app.profile

enum class ReviewStatus(
    val code: Int,
) {
    WAIT_FOR_SEND(code = 0),
    ON_REVIEW(code = 1),
    NEED_TO_FIX(code = 2),
    APPROVED(code = 3),
    REJECTED(code = 4),
    NOT_FILLED(code = 5),
    APPROVED_WITH_DEPOSIT(code = 6),
    ;

    companion object {
        /**
         * A null code or any code outside 0 to 6 gives WAIT_FOR_SEND, so 7 and 0 map to the same
         * status.
         */
        fun fromCode(code: Int?) = when (code) {
            0 -> WAIT_FOR_SEND
            1 -> ON_REVIEW
            2 -> NEED_TO_FIX
            3 -> APPROVED
            4 -> REJECTED
            5 -> NOT_FILLED
            6 -> APPROVED_WITH_DEPOSIT
            else -> WAIT_FOR_SEND
        }
    }
}
