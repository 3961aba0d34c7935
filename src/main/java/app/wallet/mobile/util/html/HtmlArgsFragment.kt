package app.wallet.mobile.util.html

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.analytics.popFragment
import veldalin.wallet.nambaone.R

/**
 * Shows an HTML page (or the address of one) handed over in the arguments (EXTRA_HTML_PAGE), e.g.
 * a bank's 3-D Secure form, and closes itself once the page navigates to the redirect URL (EXTRA_REDIRECT_URL).
 */
open class HtmlArgsFragment : Fragment(R.layout.fragment_html_page) {

    private val htmlData: String
        get() = requireArguments().getString(EXTRA_HTML_PAGE).orEmpty()

    private val redirectUrl: String
        get() = requireArguments().getString(EXTRA_REDIRECT_URL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.htmlWebView).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    handleUrl(request?.url?.toString())
            }
            // The payment events hand over the page's address; other callers the page itself.
            if (htmlData.startsWith("http")) loadUrl(htmlData)
            else loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }
    }

    /**
     * Reaching the redirect URL ends the page; any other URL loads in place.
     */
    open fun handleUrl(url: String?): Boolean {
        if (url != null && redirectUrl.isNotEmpty() && url.startsWith(redirectUrl)) {
            onRedirect(url)
            return true
        }
        return false
    }

    open fun onRedirect(url: String) {
        popFragment()
    }

    companion object {
        const val EXTRA_HTML_PAGE = "EXTRA_HTML_PAGE"
        const val EXTRA_REDIRECT_URL = "EXTRA_REDIRECT_URL"
    }
}
