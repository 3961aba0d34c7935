/*
 * Implements AuthEventListener with no body, relying on the interface's default members.
 */
package app.auth.repository

import app.auth.AuthEventListener

internal class NoOpAuthStore : AuthEventListener
