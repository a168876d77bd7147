/*
 * Lists the four visibility levels that KCallable.visibility can report; that property may also be
 * null.
 */
package reflect

public enum class KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
