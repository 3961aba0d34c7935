/*
 * Shows the support screen, a toolbar over a list of three contact rows that open the dialer,
 * Telegram or WhatsApp. onViewCreated sets up the toolbar, attaches the lazily built adapter and
 * submits fixed rows. Clicks come back through the adapter callback. Both the submit and every
 * click go through the view model's attached view, cast back to this fragment, so nothing happens
 * while no view is attached. A failed launch is logged and shown as an error dialog.
 */
package profile.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ViewModelOwner
import timber.log.Timber
import app.ui.dialog2.showMessageDialog
import app.analytics.popFragment
import app.ui.focus.BaseFragment
import app.wallet.di.getViewModel

class SupportFragment : BaseFragment(R.layout.fragment_support), SupportView {

    // Opens the dialer, Telegram or WhatsApp depending on the contact type of the clicked item.
    val adapter by lazy {
        // Each branch needs its resource ID to be non-null and the view model to have a view;
        // otherwise the click is ignored.
        SupportAdapter { supportItem ->
            val presenter = viewModel
            // Read when the click fires; Fragment.getResources throws if the fragment is no longer
            // attached to a context.
            val resources = this@SupportFragment.resources
            when (supportItem.type) {
                ContactType.PHONE -> supportItem.phone?.let { phoneRes ->
                    presenter.view?.let { supportView ->
                        val phone = resources.getString(phoneRes)
                        // The attached view must be this fragment class, or the cast throws
                        // ClassCastException.
                        val fragment = supportView as SupportFragment
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still presses call, so no CALL_PHONE permission is needed.
                            val uri = Uri.fromParts("tel", phone, null)
                            fragment.startActivity(Intent(Intent.ACTION_DIAL, uri))
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                            fragment.showMessageDialog(R.string.error_occurred, null)
                        }
                    }
                }

                ContactType.TELEGRAM -> supportItem.url?.let { urlRes ->
                    presenter.view?.let { supportView ->
                        val url = resources.getString(urlRes)
                        val fragment = supportView as SupportFragment
                        try {
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Limiting the intent to this package means that, without Telegram
                            // installed, startActivity throws ActivityNotFoundException and the
                            // error dialog appears rather than a browser.
                            intent.setPackage("org.telegram.messenger")
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                            fragment.showMessageDialog(R.string.error_occurred, null)
                        }
                    }
                }

                ContactType.WHATSAPP -> supportItem.phone?.let { phoneRes ->
                    presenter.view?.let { supportView ->
                        val phone = resources.getString(phoneRes)
                        val fragment = supportView as SupportFragment
                        try {
                            // The link is built from the phone string, and the item's url is not
                            // read here. No package is set, so any app that handles the https link
                            // may open it.
                            val link = "https://api.whatsapp.com/send?phone=$phone"
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(link)
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                            fragment.showMessageDialog(R.string.merchant_whatsapp_error, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * NONE skips locking, so access must stay on one thread. The also block runs on the Lazy
     * delegate when the fragment is constructed, so the observer is registered before the view
     * model is created.
     */
    private val viewModel: SupportViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The owner wraps this fragment's own ViewModelStore, so the model is scoped to this
        // fragment.
        getViewModel(null, null, { ViewModelOwner(viewModelStore, this) }, SupportViewModel::class, null)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain actionBar as a VeldalinToolbar, or the cast throws.
        val actionBar = this.view?.findViewById<View>(R.id.actionBar) as VeldalinToolbar
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.profile_support)
        toolbar.setNavigationOnClickListener {
            popFragment()
        }
        // The title is copied into the custom toolbarTitle view and then cleared on the Toolbar,
        // so it is drawn only once.
        val title = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        (this.view?.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter
        // PHONE and WHATSAPP share full_support_phone, so editing that string changes both the
        // dialed number and the WhatsApp link.
        val presenter = viewModel
        val items = listOf(
            SupportItem(
                icon = R.drawable.ic_megacom_support,
                prefix = R.string.prefix,
                title = R.string.support_phone,
                phone = R.string.full_support_phone,
                type = ContactType.PHONE
            ),
            SupportItem(
                icon = R.drawable.ic_telegram,
                title = R.string.profile_write_to_telegram,
                type = ContactType.TELEGRAM,
                url = R.string.telegram_link
            ),
            SupportItem(
                icon = R.drawable.ic_whatsapp,
                title = R.string.profile_write_to_whatsapp,
                phone = R.string.full_support_phone,
                type = ContactType.WHATSAPP,
                url = R.string.whatsapp_link
            )
        )
        // With no view attached to the view model, nothing is submitted and the list stays empty.
        presenter.view?.let { supportView ->
            (supportView as SupportFragment).adapter.submitItems(items)
        }
    }
}
