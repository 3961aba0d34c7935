/*
 * Shows a web page in a WebView, with the toolbar title and the address taken from the launching
 * intent's "title" and "url" extras. Back navigation, by key or toolbar arrow, returns RESULT_OK
 * with the intent's "order_id" passed back. The presenter pushes the profile in through initVars.
 * On each start the activity closes itself if the "exit" preference is "1".
 */
package kg.nambaway.client.ui.other.web_page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity

import kotlinx.android.synthetic.main.activity_web_page.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.koin.android.ext.android.get

class WebPageActivity : MvpLocalizedCompatActivity(), WebPageView {

    @InjectPresenter
    lateinit var presenter : WebPagePresenter

    private var profile: Profile?= null;

    @ProvidePresenter
    fun providePresenter() : WebPagePresenter = get()

    private fun prepareToolbar() {
        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun initVars(profile: Profile) {
        this.profile = profile
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_page)
        // The title is only overridden when the extra is present; otherwise the activity keeps its
        // default title.
        if (intent != null && intent.extras != null)
            if (intent.extras!!.getString("title") != null) {
                title = intent.extras!!.getString("title")
            }
        prepareToolbar()
        web_view.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        web_view.webViewClient = WebViewClient()
        web_view.settings.useWideViewPort = true
        if (intent != null && intent.extras != null)
            if (intent.extras!!.getString("url") != null) {
                intent.extras!!.getString("url")?.let { web_view.loadUrl(it) }
            }
    }

    override fun onOptionsItemSelected(item : MenuItem): Boolean {
        // The toolbar arrow goes through the same result path as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("ext", "1508")
        intent.putExtra("order_id", getIntent().extras?.getString("order_id"))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        if (preferencesHelper.getText("exit") == "1")
            finish()
    }
}
