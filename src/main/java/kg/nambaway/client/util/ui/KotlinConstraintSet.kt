package kg.nambaway.client.util.ui

import androidx.constraintlayout.widget.ConstraintSet

/**
 * ConstraintSet with short helpers for pinning a view's sides to another view, and an optional
 * top margin that callers use when they connect a view below another one (null: no margin).
 */
class KotlinConstraintSet : ConstraintSet() {

    var margin: Float? = null

    // Pins the start side of viewId to the start side of targetId.
    fun startToStartOf(viewId: Int, targetId: Int) {
        connect(viewId, START, targetId, START)
    }

    // Pins the end side of viewId to the end side of targetId.
    fun entToEndOf(viewId: Int, targetId: Int) {
        connect(viewId, END, targetId, END)
    }
}
