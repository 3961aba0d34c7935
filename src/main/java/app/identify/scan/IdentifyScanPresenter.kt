/*
 * Runs the identity document scan flow, moving through three pages (front, back, selfie) in a
 * fixed order. Setting currentPageInfo tells the view to navigate, and popPage feeds it from
 * pageStack. The extension functions in the other files read currentPageInfo to decide what to
 * upload or which hint to show. Assigning scansPayload refreshes the scan status on screen.
 */
package app.identify.scan

import app.ui.focus.BaseViewModel
import app.identity.IdentityMode
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import file.interactor.FileInteractor
import identity.interactor.IdentityInteractor
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.nambaone.wallet.domain.identify.model.EnumSelfieScanPosition
import user.interactor.UserInteractor

class IdentifyScanPresenter(
    internal val userInteractor: UserInteractor,
    internal val identityInteractor: IdentityInteractor,
    internal val fileInteractor: FileInteractor,
    internal val analyticsInteractor: AnalyticsLogger,
    internal val mode: IdentityMode
) : BaseViewModel<IdentifyScanView>(), ViewPresenter<IdentifyScanView> {

    internal var citizenKyrgyzstan: Boolean = false

    internal lateinit var selfieScanPosition: EnumSelfieScanPosition

    /**
     * Starts three separate coroutines so that a slow user, application or initial load does not
     * hold up the other two.
     */
    override fun attachView(view: IdentifyScanView) {
        super.attachView(view)
        launch {
            observeUser()
        }
        launch {
            observeApplication()
        }
        launch {
            load()
        }
    }

    internal var currentPageInfo: EnumIdentifyPageInfo? = null
        set(value) {
            field = value
            field?.let {
                view?.navigateToPage(it)
            }
        }
    internal val uploading = AtomicBoolean(false)

    // Popped in order: front, back, selfie
    internal val pageStack = Stack<EnumIdentifyPageInfo>().apply {
        // addAll pushes in list order, so FRONT ends up on top and is the first page popped.
        addAll(
            mutableListOf(
                EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE,
                EnumIdentifyPageInfo.IDENTIFY_SCAN_BACK,
                EnumIdentifyPageInfo.IDENTIFY_SCAN_FRONT
            )
        )
    }

    /**
     * Each assignment goes through ScansPayloadProperty.afterChange; the initial payload is not
     * passed to it, so nothing on the view changes until the first assignment.
     */
    internal var scansPayload: IdentifyScansPayload by ScansPayloadProperty(IdentifyScansPayload("", "", ""), this)

    internal fun popPage() {
        // An empty stack leaves the page as it is: calls one to three give FRONT, BACK and SELFIE,
        // and a fourth does nothing.
        if (pageStack.isNotEmpty()) {
            val nextPageInfo: EnumIdentifyPageInfo = pageStack.pop()
            currentPageInfo = nextPageInfo
        }
    }
}
