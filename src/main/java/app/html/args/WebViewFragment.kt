/*
 * Shows a web page inside a fragment, configured entirely by fragment arguments. newInstance packs
 * the values into arguments under the companion keys, and the delegated properties read them back
 * through the reader classes. onViewCreated sets up the toolbar, configures the WebView and its
 * two clients, and then loads targetUrl. Back presses walk the WebView history before leaving the
 * fragment. Subclasses supply file picking, geolocation grants and URL interception by overriding
 * the open hooks.
 */
package app.html.args

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.withArguments
import app.ui.dialog.createViewTintedDrawable
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.SimpleErrorView

/**
 * The layout must contain the veldalinToolBar, toolbar, toolbarTitle, webView, progressView and
 * errorView ids that the code below looks up.
 */
open class WebViewFragment : Fragment(R.layout.fragment_webview) {
    /**
     * Each property is delegated to ArgumentProperty with its reader class, keyed by the companion
     * constants that newInstance also writes.
     */
    private val targetUrl by ArgumentProperty(TargetUrlExtra(EXTRA_TARGET_URL))
    private val redirectUrl by ArgumentProperty(RedirectUrlExtra(EXTRA_REDIRECT_URL))
    private val finishUrl by ArgumentProperty(FinishUrlExtra(EXTRA_FINISH_URL))
    private val titleRes by ArgumentProperty(TitleResExtra(EXTRA_TITLE))
    private val shouldDropParams by ArgumentProperty(ShouldDropExtra(EXTRA_SHOULD_DROP))
    private val navigationRes by ArgumentProperty(NavigationIconExtra(NAVIGATION_ICON_EXTRA))
    private val navigationTintColor by ArgumentProperty(NavigationTintColorExtra(NAVIGATION_TINT_COLOR_EXTRA))
    private val isFillViewPortEnabled by ArgumentProperty(FillViewPortExtra(EXTRA_FILL_VIEW_PORT))
    private val isToolbarVisible by ArgumentProperty(ToolbarVisibilityExtra(EXTRA_TOOLBAR_VISIBILITY))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar runs before the visibility is set, so the title and icon are configured
        // even when the toolbar ends up hidden.
        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.veldalinToolBar)
        setupToolbar(toolbar)
        // GONE removes the toolbar's space entirely; this happens only when the argument was
        // stored as false.
        toolbar.visibility = if (isToolbarVisible) View.VISIBLE else View.GONE
        // This is a process-wide switch for all WebViews, and it is on only when the app's
        // manifest marks it debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.setGeolocationEnabled(true)
            settings.domStorageEnabled = true
            // The anonymous clients capture the fragment, which is why onDestroyView clears the
            // chrome client.
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // The choice to grant or deny is delegated to the open hook, whose base
                    // version does nothing.
                    grantGeolocation(origin, callback)
                }

                override fun onGeolocationPermissionsHidePrompt() {
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // For example, progress 42 shows the indicator and 100 hides it; INVISIBLE
                    // keeps its layout space, so the page does not shift.
                    this@WebViewFragment.view?.findViewById<View>(R.id.progressView)?.visibility = if (newProgress == 100) View.INVISIBLE else View.VISIBLE
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true claims the request, so per the WebView contract an override
                    // must eventually call filePathCallback, passing null to cancel.
                    handleFileChooser(filePathCallback)
                    return true
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    error?.certificate?.let { certificate ->
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val serverCertBundle = SslCertificate.saveState(certificate)
                            serverCertBundle.keySet().mapNotNull { key -> serverCertBundle.get(key) as? ByteArray }
                        }
                    }
                    // The request is always cancelled on an SSL error
                    handler?.cancel()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Every new page load hides the error view left over from an earlier attempt.
                    this@WebViewFragment.view?.findViewById<SimpleErrorView>(R.id.errorView)?.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request turns into the string "null" here, because toString is called
                    // on a nullable Uri.
                    with(request?.url.toString()) {
                        // True stops the WebView from loading the URL, while false lets it load;
                        // the base hook returns false.
                        return handleUrlOverride(this)
                    }
                }

            }

            // Refresh always reloads the original targetUrl, not the page the user had navigated
            // to.
            requireView().findViewById<SimpleErrorView>(R.id.errorView).onRefreshClickListener = {
                requireView().findViewById<WebView>(R.id.webView).loadUrl(targetUrl)
            }

            loadUrl(targetUrl)
        }

    }

    open fun setupToolbar(toolbar: VeldalinToolbar) {
        // This fetches the same veldalinToolBar view again as a LinearLayout, then reaches the
        // inner Toolbar by its id.
        val frameLayout = requireView().findViewById<LinearLayout>(R.id.veldalinToolBar)
        val innerToolbar = frameLayout.findViewById<Toolbar>(R.id.toolbar)
        if (titleRes != 0) {
            innerToolbar.setTitle(titleRes)
        }

        // An icon is set only when navigationRes is non-zero; a non-zero tint value is passed
        // through getThemeColor before tinting.
        if (navigationRes != 0 && navigationTintColor != 0) {
            val navigationIcon = innerToolbar.createViewTintedDrawable(
                navigationRes,
                innerToolbar.getThemeColor(navigationTintColor)
            )
            innerToolbar.navigationIcon = navigationIcon
        } else if (navigationRes != 0 && navigationTintColor == 0) {
            val drawable = requireContext().getDrawable(navigationRes)
            innerToolbar.navigationIcon = drawable
        }
        // The navigation click pops the fragment even when no icon was set here.
        innerToolbar.setNavigationOnClickListener { popFragment() }
        // The title is moved into the custom TextView and cleared on the Toolbar, so it shows
        // once; with titleRes 0, any title already on the toolbar is what gets copied.
        val titleValue = frameLayout.findViewById<Toolbar>(R.id.toolbar).title
        val titleTextView = frameLayout.findViewById<TextView>(R.id.toolbarTitle)
        titleTextView.text = titleValue
        frameLayout.findViewById<Toolbar>(R.id.toolbar).title = ""

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the callback is bound to this fragment's lifecycle, it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            with(requireView().findViewById<WebView>(R.id.webView)) {
                when {
                    // Going back in the WebView history comes first, and the fragment is popped
                    // only when no history remains.
                    canGoBack() -> goBack()
                    else -> popFragment()
                }
            }
        }
    }

    override fun onDestroyView() {
        // This runs before super, while the view is still reachable, and drops the chrome client
        // that references this fragment.
        requireView().findViewById<WebView>(R.id.webView).apply {
            webChromeClient = null
        }
        super.onDestroyView()
    }

    /**
     * A subclass must answer the callback, because onShowFileChooser has already returned true.
     */
    open fun handleFileChooser(callback: ValueCallback<Array<Uri>>){
        // implement in inheritance
    }

    open fun grantGeolocation(origin: String?, callback: GeolocationPermissions.Callback?){
        // implement in inheritance
    }

    /**
     * Return true to consume the URL; the default false lets every navigation load inside the
     * WebView.
     */
    open fun handleUrlOverride(url: String): Boolean{
        // implement in child classes
        return false
    }

    companion object {
        /**
         * Each key is both written by newInstance and read by a delegate, so the two must stay
         * identical.
         */
        private const val EXTRA_TARGET_URL = "EXTRA_TARGET_URL"
        private const val EXTRA_REDIRECT_URL = "EXTRA_REDIRECT_URL"
        private const val EXTRA_FINISH_URL = "EXTRA_FINISH_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SHOULD_DROP = "EXTRA_SHOULD_DROP"
        private const val NAVIGATION_ICON_EXTRA = "NAVIGATION_ICON_EXTRA"
        private const val NAVIGATION_TINT_COLOR_EXTRA = "NAVIGATION_TINT_COLOR_EXTRA"
        private const val EXTRA_FILL_VIEW_PORT = "EXTRA_FILL_VIEW_PORT"
        private const val EXTRA_TOOLBAR_VISIBILITY = "EXTRA_TOOLBAR_VISIBILITY"

        /**
         * The defaults here match the readers' fallbacks, so an omitted argument and a stored
         * default read the same; for example, toolbarVisible stays true either way.
         */
        fun newInstance(
            targetUrl: String,
            redirectUrl: String? = null,
            finishUrl: String? = null,
            titleRes: Int = 0,
            navigationRes: Int = 0,
            navigationTintColor: Int = 0,
            shouldDropParams: Boolean = false,
            isFillViewPortEnabled: Boolean = false,
            toolbarVisible: Boolean = true,
            isPayment: Boolean = false,
        ): WebViewFragment {
            // This always builds the base class, so the open hooks keep their default behaviour
            // for instances made here.
            return WebViewFragment().apply {
                withArguments(
                    EXTRA_TARGET_URL to targetUrl,
                    EXTRA_REDIRECT_URL to redirectUrl,
                    EXTRA_TITLE to titleRes,
                    EXTRA_SHOULD_DROP to shouldDropParams,
                    NAVIGATION_ICON_EXTRA to navigationRes,
                    NAVIGATION_TINT_COLOR_EXTRA to navigationTintColor,
                    EXTRA_FILL_VIEW_PORT to isFillViewPortEnabled,
                    EXTRA_TOOLBAR_VISIBILITY to toolbarVisible,
                    EXTRA_FINISH_URL to finishUrl
                )
            }
        }
    }
}
