/*
 * Bottom sheet that offers identity verification paths according to a WalletTier list passed in
 * its arguments. The top button shows only when the list contains Advance, and the bottom button
 * only when it contains Pro. Each button replaces the activity's feature with IdentityFragment at
 * a different level, and the close icon dismisses the sheet.
 */
package agent.identify.dialog

import app.identity.AdvancedLevel
import app.identity.IdentityFragment
import app.identity.PendingState
import app.sheet.BaseBottomSheet
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.navigation.ArgumentProperty
import app.analytics.replaceFeature
import app.analytics.setClickListener
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R

class IdentifyTypeDialog : BaseBottomSheet(R.layout.dialog_identify_type) {

    companion object {
        const val EXTRA_TIER_ITEMS = "EXTRA_TIER_ITEMS"
    }

    /**
     * Read through TierItemsProperty with no default, so the EXTRA_TIER_ITEMS argument must hold a
     * list; when it is missing, the non-null cast fails.
     */
    private val tiers: List<WalletTier> by ArgumentProperty(TierItemsProperty(EXTRA_TIER_ITEMS, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.topButton).isVisible = tiers.contains(WalletTier.Advance)
        requireView().findViewById<View>(R.id.bottomButton).isVisible = tiers.contains(WalletTier.Pro)

        requireView().findViewById<View>(R.id.closeImageView).setClickListener {
            // Allowing state loss lets the close tap succeed even after the fragment's state has
            // been saved.
            dismissAllowingStateLoss()
        }

        requireView().findViewById<View>(R.id.topButton).setClickListener {
            requireActivity().replaceFeature(IdentityFragment.newInstance(AdvancedLevel))
        }

        requireView().findViewById<View>(R.id.bottomButton).setClickListener {
            requireActivity().replaceFeature(IdentityFragment.newInstance(PendingState))
        }
    }
}
