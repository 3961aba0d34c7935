/*
 * On each user it copies the passport links into scansPayload and the fragment's scan status. If
 * scans are still missing, only the first such emit goes on: it removes scan pages that are
 * already satisfied or not needed from pageStack, then pops to the next page.
 */
package app.identify.scan

import app.identity.AbstractProfileMode
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.nambaone.wallet.domain.user.model.User

class UserCollector(
    private val presenter: IdentifyScanPresenter
) : FlowCollector<User> {

    override suspend fun emit(user: User) {
        presenter.apply {
            scansPayload = scansPayload.copy(
                frontScanId = user.passportFrontLink,
                backScanId = user.passportBackLink
            )
            (view as PassportScanFragment?)?.updateScanStatus(
                user.passportFrontLink,
                user.passportBackLink
            )
            if (!user.isScansNotAttached()) {
                return
            }
            // getAndSet makes this a one-shot step. The first caller flips uploading to true and
            // continues, while later emits stop here.
            if (uploading.getAndSet(true)) {
                return
            }
            val application = identityInteractor.loadApplication(false)

            if (application is IdentityApplication.Active || mode is AbstractProfileMode) {
                pageStack.remove(EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE)
            }

            // The back page stays only for a Kyrgyzstan citizen with no back link. For example, a
            // non-citizen with no links keeps the front page and possibly the selfie page.
            if (!user.passportBackLink.isNullOrEmpty() || !user.isCitizenKyrgyzstan()) {
                pageStack.remove(EnumIdentifyPageInfo.IDENTIFY_SCAN_BACK)
            }
            if (!user.passportFrontLink.isNullOrEmpty()) {
                pageStack.remove(EnumIdentifyPageInfo.IDENTIFY_SCAN_FRONT)
            }
            popPage()
        }
    }
}
