/*
 * Contract for a suspending operation that saves the Firebase messaging token.
 */
package app.services

interface FirebaseTokenSaver {

    suspend fun save()
}
