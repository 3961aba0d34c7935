/*
 * Extensions for adding dialog fragments, checking whether one is attached, and building
 * self-referencing Runnables.
 */
package kg.nambaway.client.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.show(manager: FragmentManager) {
    "manager:44 ${manager.fragments.contains(this)}"
    manager.beginTransaction().add(0, this, this::class.simpleName).commit()
}

fun DialogFragment?.isNotShowing(): Boolean = this == null || !this.isAdded

/**
 * body gets the Runnable itself as receiver and argument, so it can repost itself.
 */
fun runnable(body: Runnable.(Runnable) -> Unit): Runnable = object : Runnable {
    override fun run() {
        body(this)
    }
}
