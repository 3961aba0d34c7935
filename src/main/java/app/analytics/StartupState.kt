/*
 * Marker interface for startup states, with a shared constant named initial set to 0.
 */
package app.analytics

interface StartupState {

    companion object {

        const val initial = 0
    }
}
