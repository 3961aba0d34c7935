/*
 * Shows the invite-friends screen. The presenter passes profile and referral data in through
 * initVars and initReferral, which decide whether the promo field and copy action appear or
 * whether the referral system must first be activated. The invite button shares plain text built
 * from the referral or a fallback message, plus the presenter's download links. The copy action
 * puts the promo field's text on the clipboard. showScreenState drives a fullscreen loading
 * dialog.
 */
package kg.nambaway.client.ui.other.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tenant.Referral
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.util.MediaTools.Companion.getAppName
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.activity_referrals.*
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ReferralActivity : MvpLocalizedCompatActivity(), ReferralView {
    val presenter: ReferralPresenter by moxyPresenter { get<ReferralPresenter>() }

    var profile: Profile? = null
    var referral: Referral? = null

    /**
     * Set only in initVars, so a copy tap before that call copies nothing, but the confirmation
     * toast still appears.
     */
    private var clipboard: ClipboardManager? = null

    private fun initToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.taxi_menu_invite)
    }

    override fun initReferral(referral: Referral?) {
        this.referral = referral
        if (referral != null) {
            bottom_container.show()

            val referralText = referral.content
            if (referralText.isNotEmpty()) tv_text.text = referralText

            // The code is filled in only when the referral is active and has a non-empty code.
            // Otherwise activation is requested, and the field keeps its current text until
            // showPromo sets it.
            if (referral.isActive && referral.code.isNotEmpty()) {
                ed_promo.setText(referral.code)
            } else {
                presenter.activateReferralSystemRequest(referral.referralId)
            }
        } else {
            // With no referral, generic text replaces the content, the promo field and copy link
            // are hidden, and bottom_container is not shown.
            tv_text.text = getString(R.string.taxi_send_link_to_friends)
            l_promo.hide()
            tv_copy.hide()
        }
    }

    override fun initVars(profile: Profile, referral: Referral?) {
        this.profile = profile
        this.referral = referral
        clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referrals)
        initToolbar()

        btn_invite.setOnClickListener {
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            // referral is a mutable property, so the run block can still see null; in that case
            // the ?: "" fallback shares empty text. For example, text "Join us" gives "Join us",
            // two newlines, then the download links.
            val shareText: String = if (referral != null) {
                referral?.run {
                    var shareText = text + "\n\n" + presenter.downloadLinks
                    // The subject extra is added only for a non-empty title, so the chooser target
                    // gets text alone otherwise.
                    if (title.isNotEmpty()) sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    shareText
                } ?: ""
            } else {
                // Without a referral, the share text is the download string, a space, the app
                // name, a colon, two newlines and then the links.
                getString(R.string.taxi_download_app) + " " + this@ReferralActivity.getAppName() + ":\n\n" + presenter.downloadLinks
            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            sharingIntent.type = "text/plain"
            startActivity(
                    Intent.createChooser(
                            sharingIntent,
                            resources.getString(R.string.taxi_share_with_friends)
                    )
            )
        }

        tv_copy.setOnClickListener {
            // Copies whatever the field shows at tap time, which may be empty or typed by the
            // user.
            val clip = ClipData.newPlainText("referral", ed_promo.text.toString())
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(this, getString(R.string.taxi_referral_code_copied), Toast.LENGTH_LONG).show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun showPromo(promo: String) {
        ed_promo.setText(promo)
    }

    override fun showScreenState(screenState: ScreenState) {
        if (screenState is ScreenState.Loading) {
            // Hides the keyboard before the loading overlay covers the screen.
            UiUtils.hideKeyboard(this, null)
            UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
        } else if (screenState is ScreenState.Warning) {
            // Warnings only hide the overlay, with no message shown.
            UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
        } else if (screenState is ScreenState.Error) {
            UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
            Toast.makeText(this, screenState.errorMessage, Toast.LENGTH_LONG).show()
            // No promo code to show, so close the screen
            if (ed_promo.text.toString().trim().isEmpty()) finish()
        } else {
            UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)
        }
    }
}
