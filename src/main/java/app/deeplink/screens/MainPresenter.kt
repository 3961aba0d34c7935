/*
 * Presents the main feed. It loads page layouts into the feed view and turns deep-link URLs from
 * the feed into analytics events, screens and dialogs. loadData publishes layouts through
 * FeedItemsObserver. handleUrl maps a URL to a DeepLinkType and opens the matching screen through
 * the view's navigator fragment; it does nothing when a required query parameter is missing or no
 * view is attached. onLayoutItemClick logs analytics for the tapped item's detail type and then
 * passes the item's url to handleUrl.
 */
package app.deeplink.screens

import android.content.Intent
import android.net.Uri
import app.wallet.interactor.AnalyticsLogger
import app.analytics.tracker.logEvent
import veldalin.nambaone.wallet.domain.shared.model.PageLayout
import ui.paging.EmptyState
import ui.paging.RetryState
import app.analytics.addScreen
import app.analytics.getFeatureContentFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.analytics.replaceFeature
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.help.model.Faq
import app.help.model.HelpType
import food.feature.FoodFragment
import app.ui.main.nav.HomeFragment
import app.feature.invite.InviteFriendFragment
import app.deeplink.screens.DeepLinkType.*
import app.feed.ui.PartnerServiceDialog
import e0.b.a.g0.spp.Category
import e0.b.a.g0.spp.Empty
import e0.b.a.g0.spp.FeatureSppFragment
import e0.b.a.g0.spp.Payload
import app.wallet.webapp.identity.WebScreenFragment
import app.auth.AuthManager
import app.lock.state.ForegroundStateProvider
import identity.interactor.IdentityInteractor
import app.layout.remote.PageLayoutRepository
import app.notification.gateway.NotificationInteractor
import wallet.interactor.WalletInteractor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kg.nambaway.client.ui.splash.SplashActivity
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountTypeAdapter
import veldalin.nambaone.wallet.domain.shared.model.LayoutItem
import veldalin.nambaone.wallet.domain.shared.model.MerchantTagItemDetail
import veldalin.nambaone.wallet.domain.shared.model.UtilityItemDetail
import veldalin.wallet.nambaone.R

/**
 * The dependencies are public so helpers such as MainFeedCoroutine and the Open…IfIdentified
 * classes can reach walletInteractor and identityInteractor through the presenter.
 */
class MainPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val mainInteractor: PageLayoutRepository,
    val walletInteractor: WalletInteractor,
    val notificationInteractor: NotificationInteractor,
    val authInteractor: AuthManager,
    val identityInteractor: IdentityInteractor
) : BaseViewModel<MainFeedFragment>(), ViewPresenter<MainFeedFragment> {

    private var items: List<LayoutItem> by Delegates.observable(emptyList()) { _, _, newItems ->
        view?.showItems(newItems)
    }

    /** The feed's page layouts; each change is shown in the feed view. */
    var layouts: List<PageLayout> by FeedItemsObserver(emptyList(), this)

    /**
     * Loads the feed's page layouts: the feed shows its own loading state on the first load and
     * the pull-to-refresh spinner on later ones; a failure is reported on the screen.
     */
    suspend fun loadData() {
        // Chooses the state from what is already loaded: EmptyState while layouts is still empty,
        // otherwise RetryState.
        view?.renderState(if (layouts.isEmpty()) EmptyState else RetryState)
        try {
            // The assignment runs only if run() returns. On failure, layouts keeps its previous
            // value and FeedItemsObserver is not notified.
            layouts = MainFeedCoroutine(this).run()
        } catch (e: Exception) {
            // The error is reported first, then LoadingState is rendered.
            view?.reportError(e)
            view?.renderState(ui.paging.LoadingState)
        }
    }

    /**
     * Every branch does nothing when view is null. A branch that needs a query parameter returns
     * silently if that parameter is absent.
     */
    fun handleUrl(url: String) {
        when (DeepLinkType.fromUrl(url)) {
            WEB_APP -> {
                // The real target travels URL-encoded in the "url" query parameter of the deep
                // link.
                val hrefUrl: String = Uri.parse(url).getQueryParameter("url") ?: return

                // Logs the target's "u" parameter if it has one; otherwise it logs the whole
                // target.
                analyticsInteractor.logVasOpen(DeepLinkType.getQueryParameter(hrefUrl, "u") ?: hrefUrl)

                // Append the auth token to the web app url
                val token = authInteractor.getExternalToken() ?: return
                // appendQueryParameter encodes the token and adds it after any existing
                // parameters.
                val target = Uri.parse(hrefUrl)
                    .buildUpon()
                    .appendQueryParameter("token", token)
                    .build()
                    .toString()

                val targetUrl = target.removePrefix("//")
                // toBoolean is true only for "true", ignoring case. An absent or other value hides
                // the native toolbar.
                val hasNavigationBar = Uri.parse(url).getQueryParameter("hasNativeNavigationBar")?.toBoolean() ?: false

                // The web screen replaces the current one. The redirect and finish URLs are fixed,
                // whatever the link carries.
                view?.navigator?.fragment?.run {
                    replaceScreen(
                        WebScreenFragment().apply {
                            withArguments(
                                "EXTRA_TARGET_URL" to targetUrl,
                                "EXTRA_TOOLBAR_VISIBILITY" to hasNavigationBar,
                                "EXTRA_REDIRECT_URL" to "https://wallet.example/#",
                                "EXTRA_FINISH_URL" to "native://goBack"
                            )
                        }
                    )
                }
            }

            TOPUP -> {
                analyticsInteractor.logTopupOpen("main_screen")
                // Analytics are logged at once, but navigation runs in a coroutine launched on the
                // presenter. view is therefore read when the coroutine runs, not when the link is
                // handled.
                launch {
                    view?.navigator?.fragment?.run {
                        addScreen(TopUpFragment())
                    }
                }
            }

            WITHDRAW -> {
                analyticsInteractor.logWithdrawOpen("main_screen")
                launch {
                    view?.navigator?.fragment?.run {
                        addScreen(WithdrawFragment())
                    }
                }
            }

            TRANSFER -> {
                analyticsInteractor.logTransferOpen("main_screen")
                launch {
                    view?.navigator?.fragment?.run {
                        addScreen(TransferFragment())
                    }
                }
            }

            MY_QR -> {
                analyticsInteractor.logReceiveOpen("main_screen")
                launch {
                    view?.navigator?.fragment?.run {
                        addScreen(MyQrFragment.newInstance(""))
                    }
                }
            }

            // The QR tab is selected only when the feature content fragment is a HomeFragment. Any
            // other fragment, or none, means nothing happens.
            SCAN -> {
                analyticsInteractor.logQrScannerOpen("header")
                (view?.navigator?.fragment?.getFeatureContentFragment() as? HomeFragment)
                    ?.selectQrTab()
            }

            VELDALIN_FOOD -> {
                analyticsInteractor.logVasOpen(url)
                // The safe call makes the receiver nullable, so this is null when there is no view
                // or navigator. requireActivity still throws if the fragment is detached.
                view?.navigator?.fragment?.requireActivity().run {
                    this?.replaceFeature(FoodFragment())
                }
            }

            // The open event is logged before the token check. A missing token therefore leaves a
            // logged event with nothing opened.
            VELDALIN_TAXI -> {
                analyticsInteractor.logVasOpen(url)
                val token = authInteractor.getExternalToken() ?: return
                ForegroundStateProvider.isForegroundState = true // the app's own client opens: still in the foreground
                view?.navigator?.fragment
                    ?.run {
                        requireActivity().startActivity(
                            Intent(requireContext(), SplashActivity::class.java)
                                .putExtra("token", token)
                        )
                    }
            }

            UTILITY_ALL -> {
                view?.navigator?.fragment?.requireActivity().run {
                    this?.replaceFeature(FeatureSppFragment.newInstance(Empty))
                }
            }

            UTILITY -> {
                // The number of path segments picks the target. Two segments mean a prefilled
                // payment, one means a category list, and any other count does nothing.
                when (Uri.parse(url).pathSegments.size) {
                    2 -> {
                        // An absent amount becomes Amount.ZERO. The identifier and the service
                        // guid are both required.
                        val amount = DeepLinkType.getQueryParameter(url, "amount")
                            ?.let(AmountTypeAdapter::deserialize)
                            ?: Amount.ZERO

                        val identifier = DeepLinkType.getQueryParameter(url, "identifier")
                            ?: return

                        val utilityServiceGuid = DeepLinkType.getQueryParameter(url, "utilityServiceGuid")
                            ?: return

                        view?.navigator?.fragment?.requireActivity().run {
                            this?.replaceFeature(FeatureSppFragment.newInstance(Payload(utilityServiceGuid, identifier, amount)))
                        }
                    }

                    1 -> {
                        val categoryGuid =
                            DeepLinkType.getQueryParameter(url, "categoryGuid") ?: return

                        view?.navigator?.fragment?.requireActivity().run {
                            this?.replaceFeature(FeatureSppFragment.newInstance(Category(categoryGuid)))
                        }
                    }
                }
            }

            // MERCHANT_ALL reads "tagGuid", while MERCHANTS reads "tag_guid". Both lead to the
            // same openMerchantTag call.
            MERCHANT_ALL -> {
                val tagGuid = DeepLinkType.getQueryParameter(url, "tagGuid") ?: return
                view?.openMerchantTag(tagGuid)
            }

            MERCHANTS -> {
                val tagGuid = DeepLinkType.getQueryParameter(url, "tag_guid") ?: return
                view?.openMerchantTag(tagGuid)
            }

            INVITE_FRIENDS -> {
                view?.navigator?.fragment?.run {
                    replaceScreen(InviteFriendFragment())
                }
            }

            // Both FAQ links open a fixed Faq built from resources; the URL's parameters are not
            // read.
            FAQ_CASHBACK ->
                view?.openFaq(
                    Faq(
                        title = R.string.cashback,
                        type = HelpType.NONE,
                        message = R.string.faq_cashback_message,
                        image = R.drawable.ic_coin_banner
                    )
                )

            ALL_IN_ONE ->
                view?.openFaq(
                    Faq(
                        title = R.string.faq_all_services,
                        type = HelpType.NONE,
                        message = R.string.faq_all_services_message,
                        image = R.drawable.ic_like
                    )
                )

            // Icon and title are required. A missing body becomes an empty description.
            COMING_SOON -> {
                val icon = DeepLinkType.getQueryParameter(url, "icon") ?: return
                val title = DeepLinkType.getQueryParameter(url, "title") ?: return
                val body = DeepLinkType.getQueryParameter(url, "body") ?: ""

                view?.navigator?.fragment?.run {
                    // All four animations are set to 0, so the screen appears and leaves without
                    // transitions.
                    addScreen(
                        ComingSoonFragment().apply {
                            withArguments(
                                "EXTRA_ICON" to icon,
                                "EXTRA_TITLE" to title,
                                "EXTRA_DESCRIPTION" to body
                            )
                        },
                        animEnter = 0,
                        animExit = 0,
                        animPopEnter = 0,
                        animPopExit = 0
                    )
                }
            }

            // view is the fragment itself here, so the dialog belongs to its child fragment
            // manager and is tagged with the dialog's class name.
            YOUR_SERVICE -> {
                view?.run {
                    val fragmentName = PartnerServiceDialog::class.java.name
                    val fm = childFragmentManager
                    val oldFragment = fm.findFragmentByTag(fragmentName)
                    // A sheet already shown under that tag is dismissed before a new one is shown,
                    // so repeated taps do not stack sheets.
                    if (oldFragment is BottomSheetDialogFragment) {
                        oldFragment.dismiss()
                    }

                    PartnerServiceDialog().show(fm, fragmentName)
                }
            }

            else -> return
        }
    }

    /**
     * Items whose detail is null are ignored completely, including their url.
     */
    fun onLayoutItemClick(item: LayoutItem) {
        if (item.detail == null) return
        
        // Detail types other than these two log nothing but still navigate.
        when (item.detail) {
            is UtilityItemDetail -> {
                (item.detail as UtilityItemDetail).externalId?.let {
                    // The choice is logged only when the utility detail has an externalId.
                    analyticsInteractor.logServicesChoice(it, "main_screen")
                }
            }

            is MerchantTagItemDetail -> {
                val merchantCategory = (item.detail as MerchantTagItemDetail).title
                // Sends a fixed event whose merchant_category is the tag's title.
                analyticsInteractor.tracker.logEvent(
                    "merchant_category_click",
                    "category" to "Merchant",
                    "description" to "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u043d\u0430\u0436\u0430\u043b \u043d\u0430 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u044e \u043c\u0435\u0440\u0447\u0430\u043d\u0442\u0430",
                    "merchant_category" to merchantCategory,
                    "source" to "main_screen"
                )
            }
        }

        // Navigation always follows the analytics call and uses the same rules as a deep link.
        handleUrl(item.url)
    }
}
