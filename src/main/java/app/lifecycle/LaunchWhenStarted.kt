package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
    // Launches at once, but block runs only while the lifecycle is at least STARTED.
    // The scope's lifecycle is internal to it, so its own launchWhenStarted does the work.
    return this.launchWhenStarted(block)
}
