/*
 * A link span that draws without an underline. On click it hides the keyboard, then opens either
 * an external URL through a Custom Tabs-style VIEW intent or an in-app BrowseActivity page,
 * depending on type. If no activity can handle the intent, it falls back to URLSpan's own click
 * handling.
 */
package kg.nambaway.client.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import kg.nambaway.client.R
import kg.nambaway.client.ui.other.browse.BrowseActivity
import kg.nambaway.client.util.ui.UiUtils

class TextURLSpanNoUnderline(  private val url: String,   private val color: Int,  private val type: Int) : URLSpan(url) {

    override fun onClick(widget: View) {
        val ctx = widget.context
        UiUtils.hideKeyboard(ctx, null)

        try {
            // Any type other than TYPE_URL takes the in-app page branch.
            if (type == TYPE_URL) {
                // Custom Tabs intent with a visible title and an opaque toolbar color
                val colorInt = color or -0x1000000
                val intent = Intent(Intent.ACTION_VIEW)

                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                // Putting the session key with a null binder marks the intent as a Custom Tabs
                // request that has no bound session.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val sessionBundle = Bundle()
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    intent.putExtras(sessionBundle)
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

                val colorBundle = Bundle()
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
                intent.putExtras(colorBundle)
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

                // getURL() returns the url passed to the constructor.
                intent.data = Uri.parse(getURL())
                ctx.startActivity(intent, null)
            } else { // if TYPE_HTML
                // Here url serves as a page key: "OFFER_AGREEMENT" selects the terms title, and
                // any other key selects the privacy policy title.
                val title = if (url == "OFFER_AGREEMENT") widget.context.getString(R.string.taxi_terms_of_use)
                else widget.context.getString(R.string.taxi_private_policy)

                ctx.startActivity(Intent(ctx, BrowseActivity::class.java)
                        .putExtra("type", url)
                        .putExtra("title", title))
            }

        } catch (e: ActivityNotFoundException) {
            // This path is reached when no installed activity accepts either intent.
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after super applies the link styling, so only the underline is removed.
        ds.isUnderlineText = false
    }

    companion object {
        const val TYPE_URL = 0
        const val TYPE_HTML = 1
    }

}
