package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
    // Launches at once, but block runs only while the lifecycle is at least CREATED.
    // The scope's lifecycle is internal to it, so its own launchWhenCreated does the work.
    return this.launchWhenCreated(block)
}
