/*
 * Independent helpers for common view chores: styled clickable text ranges, tinted drawables,
 * sharing a file through a chooser, scroll and inset listeners, and a themed date picker.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.util.getThemeColor
import java.io.File
import java.util.Calendar
import veldalin.wallet.nambaone.R
import androidx.core.view.ViewCompat

/**
 * Each vararg entry pairs a start and end index with a span. The same range also gets a foreground
 * color span, so the links show in the accent color unless another color is passed.
 */
fun TextView.setClickableSpans(
    text: String,
    color: Int = getThemeColor(kg.nambaway.client.R.attr.colorAccent),
    vararg clickableSpan: Pair<Pair<Int, Int>, ClickableSpan>
) {
    val spannableString = SpannableString(text)
    clickableSpan.forEach {
        spannableString.setSpan(it.second, it.first.first, it.first.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(color), it.first.first, it.first.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    this.text = spannableString
    // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so the
    // links would not respond.
    movementMethod = LinkMovementMethod.getInstance()
}

fun Context.createTintedDrawable(@DrawableRes drawable: Int, color: Int): Drawable {
    // mutate() gives this drawable its own state, so the tint does not recolor other drawables
    // loaded from the same resource. The !! throws if loading fails, unlike
    // createViewTintedDrawable, which returns null.
    return getDrawable(drawable)!!.mutate().apply {
        setTint(color)
    }
}

fun View.createViewTintedDrawable(@DrawableRes drawable: Int, color: Int): Drawable? {
    return context.getDrawable(drawable)?.mutate()?.apply {
        setTint(color)
    }
}

fun Fragment.shareFile(file: File, fileType: String) {
    requireActivity().apply {
        // The authority is the package name plus ".fileprovider" and must match a declared
        // FileProvider. getUriForFile throws if the file lies outside that provider's configured
        // paths.
        val contentUri = FileProvider.getUriForFile(this, "${this.packageName}.fileprovider", file)
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            type = fileType
            // Grants the app picked in the chooser read access to the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share)))
    }
}

fun NestedScrollView.setOnLoadMoreListener(onLoadMore: () -> Unit) {
    setOnScrollChangeListener(ScrollLoadMoreListener(onLoadMore))
}

fun ViewGroup.setupInsetsListener() {
    // All containers share the single WindowInsetsListener object.
    ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsListener)
}

/**
 * Call form of [ViewGroup.setupInsetsListener] for a given container.
 */
@JvmName("setupInsetsListenerFor")
fun setupInsetsListener(viewGroup: ViewGroup) = viewGroup.setupInsetsListener()

fun Context.createDatePickerDialog(date: Calendar, listener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
    // Opens on the calendar's year, month and day. Calendar.MONTH is zero-based, which is what
    // DatePickerDialog expects.
    return DatePickerDialog(
        this,
        R.style.AppTheme_AlertDialog,
        listener,
        date.get(Calendar.YEAR),
        date.get(Calendar.MONTH),
        date.get(Calendar.DAY_OF_MONTH)
    ).apply {
        // Replaces the default buttons with localized labels. The positive listener is given the
        // dialog itself, and cancel reuses one shared instance.
        setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), DatePickerClickListener(this))
        setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.action_cancel), CancelDialogClickListener.instance)
    }
}
