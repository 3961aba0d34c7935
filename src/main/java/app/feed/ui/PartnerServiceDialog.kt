/*
 * Shows a bottom sheet with the partner-service layout, whose close icon dismisses the sheet.
 */
package app.feed.ui

import android.os.Bundle
import android.view.View
import app.analytics.setClickListener
import app.sheet.BaseBottomSheet
import veldalin.wallet.nambaone.R

class PartnerServiceDialog : BaseBottomSheet(R.layout.dialog_partner_service) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` requires the layout to contain closeImageView; dismissAllowingStateLoss does
        // not throw if the state has already been saved.
        this.view?.findViewById<View>(R.id.closeImageView)!!.setClickListener {
            dismissAllowingStateLoss()
        }
    }
}
