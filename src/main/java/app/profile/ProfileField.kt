/*
 * Lists the profile form fields that can be referred to one by one.
 */
package app.profile

enum class ProfileField {
    NAME,
    BIRTH_DATE,
    PASSPORT_SERIES,
    PASSPORT_NUMBER,
    FOREIGN_PASSPORT_NUMBER,
    USER_COMMENT,
}
