package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleCoroutineScope.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
    // Launches at once, but block runs only while the lifecycle is at least RESUMED.
    // The scope's lifecycle is internal to it, so its own launchWhenResumed does the work.
    return this.launchWhenResumed(block)
}
