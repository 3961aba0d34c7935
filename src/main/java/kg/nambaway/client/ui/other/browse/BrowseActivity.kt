/*
 * Shows either a web page or HTML from the server in a WebView, picked by the "type" intent extra,
 * under a toolbar titled from the "title" extra. onCreate first checks connectivity. It then loads
 * a URL directly (BUILDER, ORDER_REPORT) or asks BrowseViewModel for HTML (ABOUT or any other
 * type); that HTML comes back through htmlSource and onHtmlReceived renders it. Screen states flow
 * from the view model's stateLiveData into handleScreenState, which swaps the WebView for a
 * fullscreen loading or warning dialog. The WebViewClient sends tel:, whatsapp: and market: links
 * to outside apps and posts Success when an ordinary page finishes, so the WebView appears only
 * after a load.
 */
package kg.nambaway.client.ui.other.browse

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.LocalizationActivity
import kg.nambaway.client.util.NetworkState
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.activity_help.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrowseActivity : LocalizationActivity() {

    private val viewModel: BrowseViewModel by viewModel()

    /**
     * Filled from viewModel.profile each time it emits a non-null value.
     */
    private var profile: Profile? = null

    /**
     * The scheme is matched with contains, not a prefix check, so any URL with "tel:" anywhere
     * gets ACTION_DIAL, which opens the dialer without placing the call. Every other URL, such as
     * whatsapp: or market:, gets ACTION_VIEW and goes to whichever app handles that scheme.
     */
    private fun getUrlOverridenIntent(url: String): Intent {
        return if (url.contains("tel:")) Intent(Intent.ACTION_DIAL, Uri.parse(url))
        else Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    private fun handleScreenState(screenState: ScreenState) {
        // Every state other than Success hides the WebView, so the fullscreen dialog or an empty
        // area shows instead.
        webview.setVisibility(screenState is ScreenState.Success)
        when (screenState) {
            is ScreenState.Loading -> {
                // The keyboard is closed before the loading dialog covers the screen.
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }
            is ScreenState.Error -> UiUtils.changeFullscreenDialogState(
                fullscreen_dialog,
                "WARNING",
                screenState.errorMessage,
                null
            )
            else -> UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
        }
    }

    /**
     * JavaScript is turned on for the loaded pages, and the annotation silences the lint warning
     * about it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        val settings: WebSettings = webview.settings
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        // Dial, WhatsApp and store links are handed to outside apps
        webview.webViewClient = object : WebViewClient() {

            // Runs after each load. A URL with an outside-app scheme is launched and the activity
            // closes. If no app can open it, the ActivityNotFoundException is ignored and the
            // activity still finishes. Any other page posts Success, which makes handleScreenState
            // show the WebView.
            override fun onPageFinished(view: WebView, url: String) {
                if(url.contains("tel:") || url.contains("whatsapp:") || url.contains("market:")) {
                    try {
                        startActivity(getUrlOverridenIntent(url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    finish()
                } else {
                    viewModel._screenStateLiveData.postValue(ScreenState.Success())
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Request-based overload: an outside-app scheme is launched, the current page
                // reloads and true stops the WebView from navigating; other URLs get the default
                // handling. A null request gives the string "null", which matches none of the
                // schemes.
                return if(request?.url.toString().contains("tel:") || request?.url.toString().contains("whatsapp:") || request?.url.toString().contains("market:")) {
                    try {
                        startActivity(getUrlOverridenIntent(request?.url.toString()))
                    } catch (e: ActivityNotFoundException) {
                    }
                    view?.reload()
                    true
                } else super.shouldOverrideUrlLoading(view, request)
            }

            // String-based overload, used by platforms that call it: it does the same hand-off
            // with no reload, and returns false so the WebView loads other URLs itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if(url.contains("tel:") || url.contains("whatsapp:") || url.contains("market:")) {
                    try {
                        startActivity(getUrlOverridenIntent(url))
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                } else return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        toolbar_title.text = (intent.getStringExtra("title"))
        // Clears the activity title so the only text in the bar is toolbar_title, set from the
        // extra.
        title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.profile.observe(this, Observer {
            it?.let { p -> profile = p }
        })

        // An empty HTML string is shown as the empty-content error instead of a blank page.
        viewModel.htmlSource.observe(this, Observer {
            it?.let { htmlSource ->
                if(htmlSource.isNotEmpty()) onHtmlReceived(htmlSource)
                else handleScreenState(ScreenState.Error(getString(R.string.taxi_empty)))
            }
        })

        viewModel.stateLiveData.observe(this, Observer { screenState ->
            screenState?.let(this::handleScreenState)
        })

        // When offline, nothing is loaded: the Error state hides the WebView, and a snack bar
        // explains the lost connection.
        if (!NetworkState.isConnectedToInternet(applicationContext)) {
            viewModel._screenStateLiveData.postValue(ScreenState.Error(getString(R.string.taxi_error)))
            UiUtils.showSnackBar(getString(R.string.taxi_error_bad_connection),this)
        } else {
            // BUILDER, ORDER_REPORT and ABOUT return early. Only other non-null types reach
            // requestTenantPage below, and a null type loads nothing.
            when(intent.getStringExtra("type")) {
                "BUILDER" -> {
                    initViews()
                    val intentUrl = "\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442"
                    webview.loadUrl(
                        when {
                            // A Play Store https link is rewritten to the market: scheme, so the
                            // WebViewClient hands it to an outside app instead of rendering it.
                            intentUrl.startsWith("https://play.google.com/store/apps/details?id=") -> intentUrl.replace(
                                "https://play.google.com/store/apps/details?id=",
                                "market://details?id="
                            )
                            else -> intentUrl
                        }
                    )
                    return
                }
                "ORDER_REPORT" -> {
                    initViews()
                    // With no "url" extra, nothing is loaded and the screen state stays unset.
                    intent.getStringExtra("url")?.let {
                        webview.loadUrl(it)
                    }
                    return
                }
                "ABOUT" -> {
                    // ABOUT fetches the info page, and the result comes back through htmlSource.
                    viewModel.init()
                    return
                }
                else -> {}
            }

            // The view model posts Loading for any type here, but starts a request only for
            // OFFER_AGREEMENT and OFFER_CONFIDENTIAL.
            intent.getStringExtra("type")?.let {
                viewModel.requestTenantPage(it)
            }
        }
    }

    /**
     * initViews must run before loading so that onPageFinished posts Success and reveals the
     * WebView.
     */
    private fun onHtmlReceived(htmlSource: String) {
        if (htmlSource.isNotEmpty()) {
            initViews()
            // With a null base URL and a null history URL, the HTML is rendered as given, with no
            // origin page to resolve against.
            webview.loadDataWithBaseURL(
                null,
                htmlSource,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Returns true to consume the item after going back; any other item gets the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The toolbar up arrow acts like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
