/*
 * Attachment sources, each with a numeric code, used in diffing, and a display label.
 */
package picker

enum class AttachmentType(
    val code: Int,
    val label: String
) {
    GALLERY(0, "Галерея"),
    CAMERA(1, "Камера"),
    FILE(2, "Файл")
}
