package app.analytics

import android.view.View

/** [dp] in pixels for the screen density of this view's context. */
fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)
