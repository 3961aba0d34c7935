/*
 * Screen contract that the merchant profile view model drives: merchant details, logo with title,
 * loading state, address, location, working hours with a break flag, photos and opening links.
 */
package app.merchant.info

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.merchant.model.Location
import veldalin.nambaone.wallet.domain.merchant.model.MerchantInfo
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.nambaone.wallet.domain.merchant.model.WorkingHour

interface MerchantProfileView : BaseView {
    fun showMerchantInfo(merchant: MerchantInfo)

    fun showLogo(logo: String?, title: String)

    fun showLoading(isVisible: Boolean)

    fun showAddress(address: String)

    fun showLocation(location: Location?)

    fun showWorkingHours(workingHours: List<WorkingHour>, isBreak: Boolean)

    fun showPhotos(photos: List<MerchantPhoto>)

    /**
     * The Facebook and Instagram click handlers call this with the merchant's social link.
     */
    fun openLink(link: String)
}
