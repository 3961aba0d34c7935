package app.merchant.info

import app.ui.focus.BaseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the merchant's profile and shows every part of it; a failure is reported on the screen.
 * Does nothing while no view is attached.
 */
suspend fun MerchantProfileViewModel.loadMerchantInfo() {
    val screen = view ?: return
    try {
        screen.showLoading(true)
        val merchant = merchantInteractor.getMerchant(id)
        merchantInfo = merchant
        screen.showMerchantInfo(merchant)
        screen.showLogo(merchant.logo, merchant.title)
        screen.showAddress(merchant.address)
        screen.showLocation(merchant.location)
        screen.showWorkingHours(merchant.workingHours, merchant.hasBreakTime)
        screen.showPhotos(merchant.photos)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        (screen as? BaseFragment)?.reportError(e)
    } finally {
        screen.showLoading(false)
    }
}

/** Starts loading the profile in the view model's scope. */
fun MerchantProfileViewModel.loadMerchant() {
    launch { loadMerchantInfo() }
}

/** Runs [handler] for the attached merchant screen; nothing happens while detached. */
private fun MerchantProfileViewModel.onScreen(handler: (MerchantInfoFragment) -> (android.view.View) -> Unit) {
    val screen = view as? MerchantInfoFragment ?: return
    handler(screen).invoke(screen.requireView())
}

fun MerchantProfileViewModel.onCallClicked() = onScreen(::PhoneDialClickHandler)

fun MerchantProfileViewModel.onFacebookClicked() = onScreen(::FacebookClickHandler)

fun MerchantProfileViewModel.onInstagramClicked() = onScreen(::InstagramClickHandler)

fun MerchantProfileViewModel.onShareClicked() = onScreen(::ShareClickHandler)

/**
 * The apply button records the remote payment click for this merchant, then puts the user in
 * touch with the merchant by phone.
 */
fun MerchantProfileViewModel.onApplyClicked() {
    merchantInfo?.let { analyticsInteractor.logRemotePaymentClick(it.title) }
    onCallClicked()
}
