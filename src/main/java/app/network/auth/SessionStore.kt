/*
 * Holds the session token in memory, loaded from secure storage at construction, and writes each
 * new value back to storage.
 */
package app.network.auth

import app.secure.storage.SecureStorage

class SessionStore(private val secureStorage: SecureStorage) {
    var token: String = secureStorage.decryptString("KEY_SESSION_TOKEN") ?: ""
        set(value) {
            field = value
            secureStorage.putString("KEY_SESSION_TOKEN", value)
        }
}
