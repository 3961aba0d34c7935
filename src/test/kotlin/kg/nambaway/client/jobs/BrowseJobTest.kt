/*
 * For each of three page types, opens BrowseActivity with matching type and title extras. It waits
 * for the web view to be loaded with data and compares that data with the page the server keeps
 * under the matching key. It then takes a link out of the loaded page and checks that the web view
 * client lets the web view load it itself.
 */
package kg.nambaway.client.jobs

import android.content.Intent
import android.webkit.WebView
import kg.nambaway.client.R
import kg.nambaway.client.ui.other.browse.BrowseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The information, agreement and privacy pages show the pages the server keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowseJobTest : TaxiJobTest() {

    @Test
    fun informationAgreementAndPrivacyPagesAreShown() {
        signIn("wallet-token-15")
        val pages = server.state.data.getAsJsonObject("pages")
        // Each pair maps the type extra the activity receives to the key of that page in the
        // server's "pages" object.
        for ((type, page) in listOf("ABOUT" to "info", "OFFER_AGREEMENT" to "agreement", "OFFER_CONFIDENTIAL" to "confidential")) {
            val activity = open(BrowseActivity::class.java, Intent().putExtra("type", type).putExtra("title", type)).get()
            val web = shadowOf(activity.findViewById<WebView>(R.id.webview))
            waitFor("the $page page") { web.lastLoadDataWithBaseURL != null }
            assertEquals(pages[page].asString.substringBefore("{server}"), web.lastLoadDataWithBaseURL.data.substringBefore("http://"))
            // a page's link opens in the page (the web view loads it)
            val link = Regex("href=\"([^\"]+)\"").find(web.lastLoadDataWithBaseURL.data)!!.groupValues[1]
            // The link checked is the first href in the loaded data; the !! above fails the test
            // if the page has none.
            assertFalse(web.webViewClient.shouldOverrideUrlLoading(activity.findViewById(R.id.webview), link))
        }
    }
}
