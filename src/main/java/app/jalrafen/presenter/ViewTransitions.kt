package app.jalrafen.presenter

import android.view.ViewGroup

/**
 * Keeps the container out of shared-element transitions: it no longer runs as one transition
 * group and holds no transition name for a shared element to match.
 */
internal fun ViewGroup.disableSharedElementTransitions() {
    isTransitionGroup = false
    transitionName = null
}
