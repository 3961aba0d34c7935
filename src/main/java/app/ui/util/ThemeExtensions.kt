/*
 * Lets Kotlin code call theme, spacing, window, vibration, sharing and Glide helpers with receiver
 * syntax. Each wrapper passes its receiver as the first argument of the matching ViewExtensionsKt
 * function and returns that function's result.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import android.widget.ProgressBar
import java.io.File

// Kotlin-side extension forms of the helpers in ViewExtensionsKt (Java); each one forwards there.

fun View.getThemeColor(attr: Int): Int = ViewExtensionsKt.getThemeColor(this, attr)

/**
 * Overloaded by receiver, so a Fragment and a View both reach getThemeColor.
 */
fun Fragment.getThemeColor(attr: Int): Int = ViewExtensionsKt.getThemeColor(this, attr)

fun Context.resolveThemeColor(attr: Int): Int = ViewExtensionsKt.resolveThemeColor(this, attr)

fun View.resolveThemeAttrResource(attr: Int): Int = ViewExtensionsKt.resolveThemeAttrResource(this, attr)

/**
 * Both spacings default to 0, so addSpacing(verticalSpacing = 8) adds no horizontal spacing.
 */
fun RecyclerView.addSpacing(verticalSpacing: Int = 0, horizontalSpacing: Int = 0) =
    ViewExtensionsKt.addSpacing(this, verticalSpacing, horizontalSpacing)

fun Activity.setFullscreen(fullscreen: Boolean) = ViewExtensionsKt.setFullscreen(this, fullscreen)

fun Context.vibrate(duration: Long) = ViewExtensionsKt.vibrate(this, duration)

fun Context.shareFile(file: File) = ViewExtensionsKt.shareFile(this, file)

/**
 * Returns the builder so the call can chain before into.
 */
fun <T> RequestBuilder<T>.withProgressListener(progressBar: ProgressBar): RequestBuilder<T> =
    ViewExtensionsKt.withProgressListener(this, progressBar)
