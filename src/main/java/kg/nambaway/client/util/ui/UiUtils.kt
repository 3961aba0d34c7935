/*
 * Helpers that Activities and Views call for common UI chores: showing and hiding the soft
 * keyboard, simple fade animations, reading theme and system bar sizes, messages, HTML text, a
 * progress dialog and a full-screen loading or warning overlay. Every method sits in the companion
 * object, so it is called as UiUtils.name or, for the extension functions, on the receiver once
 * imported. The methods share no state. The only one that calls another is showSnackBar, which
 * hides the keyboard before showing its message.
 */
package kg.nambaway.client.util.ui

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import com.google.android.material.snackbar.Snackbar
import kg.nambaway.client.R
import kg.nambaway.client.ui.view.SnackbarHelper
import kg.nambaway.client.ui.view.TextURLSpanNoUnderline

class UiUtils {

    companion object {

        fun showKeyboard(context: Context, view: View?) {
            // The no-arg Handler binds to the calling thread's Looper, so this must run on a
            // thread with one, such as the main thread. Focus and the show request happen 200 ms
            // later, not at once.
            Handler().postDelayed({
                view?.requestFocus()

                val inputMethodManager = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }, 200)
        }

        fun hideKeyboard(context: Context, view: View?) {
            // A non-Activity context does nothing here. With a null view, the Activity's focused
            // view supplies the window token.
            if (context is Activity) {
                val currentView = view ?: context.currentFocus
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentView?.windowToken, 0)
            }
        }

        fun View.fadeIn(durationMillis: Long = 250) {
            val anim = AlphaAnimation(0.0f, 1.0f)
            anim.duration = durationMillis

            // fillAfter keeps the final alpha after the animation ends. The view's visibility
            // property is never changed, so a faded-out view still takes part in layout.
            anim.fillAfter = true
            this.startAnimation(anim)
        }

        fun View.fadeOut(durationMillis: Long = 250) {
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = durationMillis

            anim.fillAfter = true
            this.startAnimation(anim)
        }

        fun Context.getColorFromAttr(@AttrRes attrColor: Int,
                                     typedValue: TypedValue = TypedValue(),
                                     resolveRefs: Boolean = true): Int {
            // The boolean result is ignored. If the attribute does not resolve, a fresh TypedValue
            // returns its default data of 0.
            theme.resolveAttribute(attrColor, typedValue, resolveRefs)
            return typedValue.data
        }

        fun View.isRtl(): Boolean {
            return layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        fun ViewGroup.forceLayoutChanges() {
            // The ViewGroup must already have a LayoutTransition, for example from
            // animateLayoutChanges. If it has none, layoutTransition is null and this call throws.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        fun showToast(message: String, context: Context) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun showSnackBar(text: String, activity: Activity) {
            showSnackBar(text, null, activity)
        }

        fun showSnackBar(text: String, view: View?, activity: Activity) {
            // The keyboard is hidden first, through the overload that falls back to the focused
            // view.
            UiUtils.hideKeyboard(activity, null)

            try {
                // With no view given, the first child of the Activity's content frame is the
                // anchor. Any cast or lookup failure is caught below, so the message simply does
                // not appear.
                val rootView = view ?: (activity.findViewById<View>(android.R.id.content) as ViewGroup)
                    .getChildAt(0) as ViewGroup
                val snackBar: Snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_LONG)
                val snackbarTextView by lazy {
                    snackBar.view.findViewById<TextView>(veldalin.wallet.nambaone.R.id.snackbar_text)
                }
                snackbarTextView.setTextColor(activity.getColor(android.R.color.white))

                SnackbarHelper.configSnackbar(activity, snackBar)
                snackBar.show()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun getStatusBarHeight(context: Context): Int {
            val resources: Resources = context.resources
            // getIdentifier returns 0 when the framework dimension is missing, which makes the
            // result 0. This is the resource size, not whether the bar is currently shown.
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        fun getBottomNavBarHeight(context: Context): Int {
            val resources: Resources = context.resources
            // Follows the same lookup as getStatusBarHeight. A missing resource gives 0.
            val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        fun getToolbarHeight(context: Context): Int {
            val tv = TypedValue()
            return if (context.theme.resolveAttribute(R.attr.actionBarSize, tv, true))
                // Converts the theme's complex dimension to pixels. For example, 56dp at density
                // 2.0 gives 112 px. If the attribute is missing, the result is 0.
                TypedValue.complexToDimensionPixelSize(tv.data,context.resources.displayMetrics) else 0
        }

        fun fromHtml(source: String?): Spanned {
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and up, FROM_HTML_MODE_LEGACY is passed explicitly. The
                // single-argument call below is used on older versions.
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(source)
            }
        }

        @SuppressLint("InflateParams")
        fun progressDialog(context: Context): Dialog {
            val dialog = Dialog(context, R.style.DialogTheme)
            val view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null)
            dialog.setContentView(view)
            // The dialog cannot be cancelled by back press or an outside touch, so the caller must
            // dismiss it. The transparent window background leaves only the inflated layout
            // visible.
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            return dialog
        }

        fun isColorDark(color: Int): Boolean {
            // Weighted brightness uses coefficients that sum to 1, so darkness runs from 0 to 1.
            // For example, white (255,255,255) gives 0 and is light. Grey (128,128,128) gives
            // about 0.498 and is dark.
            val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) +
                    0.114 * Color.blue(color)) / 255
            // Darkness of exactly 0.4 counts as dark, which means a weighted brightness of 153 or
            // less.
            return !(darkness < 0.4) // below 0.4 is a light color
        }

        fun stripUnderlines(textView: TextView, color: Int) {
            val s = SpannableString(textView.text)
            val spans = s.getSpans(0, s.length, URLSpan::class.java)
            for (i in spans.indices) {
                val span = spans.get(i)
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                s.removeSpan(span)
                // Each URLSpan is swapped for a TextURLSpanNoUnderline over the same range. The
                // span at index 0 of the getSpans result gets OFFER_AGREEMENT, and every later one
                // gets OFFER_CONFIDENTIAL.
                s.setSpan(TextURLSpanNoUnderline(if (i == 0) "OFFER_AGREEMENT" else "OFFER_CONFIDENTIAL", color, TextURLSpanNoUnderline.TYPE_HTML), start, end, 0)
            }
            // The text is replaced with the rebuilt spannable copy, so the new spans take effect.
            textView.text = s
        }

        fun changeFullscreenDialogState(view: View, state: String?, mainText: String?,
                                        subText: String?) {
            // A null or unrecognised state leaves the view untouched.
            when (state) {
                "HIDDEN" -> {
                    view.findViewById<LinearLayout>(R.id.layout_warning).visibility = View.GONE
                    view.findViewById<View>(R.id.progress_dialog).visibility = View.VISIBLE
                    view.visibility = View.GONE
                }
                "LOADING" -> {
                    view.findViewById<LinearLayout>(R.id.layout_warning).visibility = View.GONE
                    view.findViewById<View>(R.id.progress_dialog).visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                }
                "WARNING" -> {
                    view.findViewById<LinearLayout>(R.id.layout_warning).visibility = View.VISIBLE

                    // A null text hides its TextView instead of leaving old text on screen. The
                    // same rule holds for the subtext below.
                    if (mainText == null) {
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning).visibility = View.GONE
                    } else {
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning).text = mainText
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning).visibility = View.VISIBLE
                    }
                    if (subText == null) {
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning_sub).visibility = View.GONE
                    } else {
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning_sub).text = subText
                        view.findViewById<LinearLayout>(R.id.layout_warning)
                            .findViewById<TextView>(R.id.tv_warning_sub).visibility = View.VISIBLE
                    }

                    view.findViewById<ProgressBar>(R.id.progress_dialog).visibility = View.GONE
                    view.visibility = View.VISIBLE
                }
            }
        }

    }
}
