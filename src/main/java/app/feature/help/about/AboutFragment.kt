/*
 * Shows the About screen: a fixed list of four feature entries, each an icon and a text, plus the
 * app's version name read from the package manager. The activity is switched to fullscreen while
 * this screen is resumed and switched back on pause. Window-inset listeners are applied to the
 * container and the toolbar. The nested adapter maps About items to rows through
 * AboutViewHolderFactory.
 */
package app.feature.help.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import app.help.model.About
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.util.setFullscreen
import veldalin.wallet.nambaone.R
import ui.list.MultiTypeAdapter

class AboutFragment : BaseFragment(R.layout.fragment_about) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.about)
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(HostClickListener(this))

        val adapter = AboutItemAdapter()
        val items = listOf(
                About(R.drawable.ic_transfer, R.string.faq_feature_internal_transfer),
                About(R.drawable.ic_refund, R.string.faq_feature_external_transfer),
                About(R.drawable.ic_placeholder_provider, R.string.faq_attach_card),
                About(R.drawable.ic_wallet, R.string.faq_feature_payment)
        )
        adapter.submitItems(items)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView.bindAdapter(adapter)

        // If the package lookup fails, the version view keeps whatever text the layout gives it.
        try {
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            val version = requireView().findViewById<TextView>(R.id.appVersion)
            // The version name fills the format argument of the appVersion string.
            val string = requireContext().getString(R.string.appVersion, packageInfo.versionName)
            version.setText(string)
        } catch (e: PackageManager.NameNotFoundException) {
            // Version not found
        }
        requireView().findViewById<ViewGroup>(kg.nambaway.client.R.id.coordinator).setupInsetsListener()
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setOnApplyWindowInsetsListener(InsetsListener.instance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets the inset listener on the parent before the view is inflated. When container is
        // null, this step is skipped.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        val activity = this.requireActivity()
        // Paired with onResume, so fullscreen applies only while this screen is in the foreground.
        activity.setFullscreen(false)
    }

    override fun onResume() {
        super.onResume()
        val activity = this.requireActivity()
        activity.setFullscreen(true)
    }

    class AboutItemAdapter : MultiTypeAdapter<About>() {

        init {
            // Registering in init links About items to their row factory before any items are
            // submitted.
            registerHolder(About::class.java, AboutViewHolderFactory)
        }
    }
}
