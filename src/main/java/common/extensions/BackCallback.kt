package common.extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Adds a back-press callback that runs [onBackPressed] while [owner] is at least started, and
 * returns it so that the caller can remove it later.
 */
fun OnBackPressedDispatcher.addBackCallback(
    owner: LifecycleOwner,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback = addCallback(owner, onBackPressed = onBackPressed)
