/*
 * Builds a fragment whose arguments carry HTML content and a redirect URL under two fixed keys.
 */
package wallet.ui.htmlpage

import app.analytics.withArguments
import app.wallet.mobile.util.html.HtmlArgsFragment

class HtmlPageFragment : HtmlArgsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(htmlData: String, redirectUrl: String): HtmlPageFragment =
            HtmlPageFragment().apply {
                withArguments("EXTRA_HTML_PAGE" to htmlData, "EXTRA_REDIRECT_URL" to redirectUrl)
            }
    }
}
