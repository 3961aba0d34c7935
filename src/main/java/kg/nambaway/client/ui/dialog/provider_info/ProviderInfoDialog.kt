/*
 * Bottom-sheet dialog that shows a provider's logo, name and description. Moxy builds its
 * presenter with dependencies from Koin and the provider id from the fragment arguments, and the
 * presenter pushes the provider to showProvider. setupDialog inflates root, and showProvider reads
 * it, so showProvider relies on setupDialog having run first.
 */
package kg.nambaway.client.ui.dialog.provider_info

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.ui.view.AspectRatioImageView
import kg.nambaway.client.util.GlideApp
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ProviderInfoDialog : MvpBottomSheetDialogFragment(), ProviderInfoView {

    /**
     * moxyPresenter keeps a single presenter for this fragment. requireArguments throws if no
     * arguments were set, and !! throws if "provider_id" is missing.
     */
    val presenter by moxyPresenter {
        ProviderInfoPresenter(
            get<Context>(),
            get<ProfileRepository>(),
            get<ShopRepository>(),
            requireArguments().getString("provider_id")!!
        )
    }
    lateinit var profile: Profile
    lateinit var root: View

    override fun setupDialog(dialog: Dialog, style: Int) {

        root = View.inflate(context, R.layout.dialog_provider_info, null)

        dialog.setContentView(root)
        ((root.parent) as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // Back is handled only on key release: it dismisses the dialog and consumes the event. The
        // ACTION_DOWN of back and all other keys return false and pass through.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            } else false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style; its look comes from BottomSheetDialogStyle.
        setStyle(0, R.style.BottomSheetDialogStyle)
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    override fun showProvider(provider: Provider) {

        // Glide shows the placeholder until the logo loads, and the request is tied to the
        // activity's lifecycle.
        GlideApp.with(requireActivity())
            .load(Uri.parse(provider.logo))
            .placeholder(R.drawable.placeholder_provider)
            .into(root.findViewById<AspectRatioImageView>(R.id.iv_provider_logo))

        root.findViewById<TextView>(R.id.tv_title).text = provider.name

        root.findViewById<TextView>(R.id.tv_description).text = provider.description

    }
}
