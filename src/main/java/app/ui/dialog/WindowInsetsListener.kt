package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import u.i.k.c0_2
import u.i.k.p
import u.i.k.v0

object WindowInsetsListener : p {
    // Dispatches the insets to every child and consumes them if any child did
    override fun a(view: View, v: v0): v0 {
        // Throws ClassCastException if attached to a view that is not a ViewGroup.
        val viewGroup = view as ViewGroup
        var shouldConsumeInsets = false
        j0.a.c.b("insets").d(view::class.java.simpleName)
        // The loop never stops early, so every child gets the call.
        for (child in u.i.b.j.r(viewGroup)) {
            if (c0_2.c(child, v).g()) {
                shouldConsumeInsets = true
            }
        }
        return if (shouldConsumeInsets) v.a() else v
    }
}
