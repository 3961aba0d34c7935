package app.ui.dialog

import android.view.View
import android.widget.ProgressBar
import v.e.a.a0.i
import v.e.a.a0.o.m
import v.e.a.w.a
import v.e.a.w.x.p0

class HideProgressBarListener(private val progressBar: ProgressBar) : i {
    override fun d(
        exception: p0?,
        model: Any?,
        target: m?,
        isFirstResource: Boolean
    ): Boolean {
        // Both callbacks hide the bar the same way, so it disappears whichever one fires.
        progressBar.visibility = View.GONE
        return false
    }

    override fun f(
        resource: Any?,
        model: Any?,
        target: m?,
        dataSource: a?,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.visibility = View.GONE
        return false
    }
}
