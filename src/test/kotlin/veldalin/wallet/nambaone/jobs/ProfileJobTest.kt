/*
 * Tests of the home tabs outside payments. ProfileTest writes transactions straight into the test
 * server's state and offers helpers to switch home tabs, unwrap list views and tap rows.
 * ProfileJobTest signs up a new user per test and drives history filters, merchant lists and
 * search, the notification inbox, profile actions, settings, language, help, web apps, PDF
 * receipts and push. Each step waits until the app's screens or the server's customer record show
 * the result.
 */
package veldalin.wallet.nambaone.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.auth.resetpin.ResetPinFragment
import app.feature.help.about.AboutFragment
import app.help.model.Faq
import app.help.model.HelpType
import app.history.info.TransactionInfoFragment
import app.identity.status.BankTierFragment
import app.profile.security.SecurityFragment
import app.tariff.limitinfo.TariffLimitInfoFragment
import app.wallet.topup.methods.TopupFragment
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import veldalin.wallet.nambaone.infrastructure.notification.PushService
import android.widget.EditText
import android.widget.TextView
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.agent.ProfileFragment
import app.wallet.webapp.identity.WebScreenFragment
import java.net.URLEncoder
import app.faq.filter.FaqFragment
import app.ui.settings.actionbar.TariffLimitFragment
import veldalin.wallet.nambaone.ui.profile.view.FaqView
import app.feature.invite.InviteFriendFragment
import app.language.ui.LanguageFragment
import app.picker.model.SelectedMedia
import app.picker.model.SelectedMediaList
import app.ui.settings.dialogs.SettingFragment
import profile.support.SupportFragment
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import java.io.File
import androidx.fragment.app.Fragment
import app.deeplink.screens.MainFeedFragment
import app.merchant.recycler.NotificationInfoFragment
import app.notification.list.NotificationItem
import app.notification.presenter.NotificationFragment
import app.notification.presenter.DeleteNotificationAction
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.replaceScreen
import app.merchant.chip.MerchantListFragment
import app.merchant.info.MerchantInfoFragment
import app.identity.personal.IdentifyPassportFragment
import com.google.android.gms.maps.model.LatLng
import veldalin.wallet.nambaone.start.installPlayServices
import org.robolectric.RuntimeEnvironment
import app.merchant.refresh.SearchFragment
import app.history.transaction.HistoryFragment
import app.history.transaction.OperationTypeSelectHandler
import app.history.transaction.PeriodSelectHandler
import app.history.transaction.TransactionItem
import app.ui.main.nav.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.wallet.Transaction
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import java.time.Duration
import java.time.Instant

/** Helpers of the profile tests: transactions on the server, the home tabs and list rows. */
abstract class ProfileTest : WalletJobTest() {

    /** Money that reached [phone]'s wallet [daysAgo] days ago, as the server records it. */
    fun received(phone: String, type: String, amount: Long, daysAgo: Long) {
        // !! needs phone to belong to a signed-up customer; an unknown number throws here.
        val c = server.state.byPhone[phone]!!
        // listDetails names "Sender" as the other party. paymentAmount is the absolute value, so a
        // negative amount still gives a positive paymentAmount.
        val details = JsonObject().apply {
            addProperty("type", type)
            add("listDetails", server.state.listDetail("Sender", "+996700000001", amount))
            addProperty("channel", "IN_APP")
            addProperty("paymentAmount", Math.abs(amount))
            addProperty("initiationType", "IN_APP")
        }
        // daysAgo 0 dates the entry now. The transaction id tx-<phone>-<daysAgo> is what history
        // assertions compare against.
        val at = Instant.now().minus(Duration.ofDays(daysAgo))
        server.state.record(Transaction("tx-$phone-$daysAgo", c.id, type, amount, 0, details, at, "c-$phone-$daysAgo"))
    }

    /** Opens the home tab [itemId] and returns its fragment. */
    inline fun <reified F : Fragment> MainActivity.openTab(itemId: Int): F {
        // The cast means this works only while HomeFragment is on top; calling it from any other
        // screen throws.
        val home = top() as HomeFragment
        home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = itemId
        // A tab counts as open only once its fragment is resumed; the message is the fragment's
        // simple class name.
        waitFor(F::class.java.simpleName) { home.childFragmentManager.fragments.any { it is F && it.isResumed } }
        return home.childFragmentManager.fragments.first { it is F } as F
    }

    /** Taps row [position] of the list [id] of this screen. */
    fun Fragment.tapRow(id: Int, position: Int) {
        // Rows exist only after the list has laid them out, so the ViewHolder is awaited first.
        // The assert then requires performClick to return true, meaning a click listener handled
        // the tap.
        waitFor("row $position") { list(id).findViewHolderForAdapterPosition(position) != null }
        assertTrue(list(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick())
    }

    /**
     * Unwraps an EndlessScrollRecyclerView to its inner recyclerview; any other view is cast to
     * RecyclerView directly and throws if it is not one.
     */
    fun Fragment.list(id: Int): RecyclerView = requireView().findViewById<View>(id).let { (it as? EndlessScrollRecyclerView)?.recyclerview ?: it as RecyclerView }

    /**
     * Keeps only TransactionItem rows, skipping date headers, and returns their ids in the order
     * shown.
     */
    fun HistoryFragment.shown() = adapter.items.filterIsInstance<TransactionItem>().map { it.transaction.id }

    /** A new user who received 50 KGS a day ago and topped up 200 KGS [topupDaysAgo] days ago; the phone and the history showing both. */
    fun historyOfTwo(topupDaysAgo: Long): Pair<String, HistoryFragment> {
        val phone = freshPhone()
        val activity = signUp(phone)
        received(phone, "TransferIncomingTransactionDetails", 5000, 1)
        received(phone, "TopupBankCardTransactionDetails", 20000, topupDaysAgo)
        val history = activity.openTab<HistoryFragment>(R.id.itemHistory)
        // Waits for both rows, so callers start from a fully loaded, unfiltered history.
        waitFor("both operations") { history.shown().size == 2 }
        return phone to history
    }
}

/** History, merchants, notifications, profile, settings, help and web apps. */
class ProfileJobTest : ProfileTest() {

    /**
     * The top-up is 10 days old. The TOPUP filter leaves only tx-<phone>-10. With the types
     * cleared, the last three days leave only tx-<phone>-1, because 10 days falls outside the
     * range.
     */
    @Test
    fun historyFiltersByTypeAndDateRange() {
        val (phone, history) = historyOfTwo(10)

        OperationTypeSelectHandler(history)(listOf(TransactionTypeFilter.TOPUP))
        waitFor("top-ups only") { history.shown() == listOf("tx-$phone-10") }

        // The type filter is cleared first; otherwise the period would apply on top of TOPUP, and
        // no top-up falls within three days.
        OperationTypeSelectHandler(history)(emptyList())
        val now = System.currentTimeMillis()
        PeriodSelectHandler(history)(now - Duration.ofDays(3).toMillis(), now)
        waitFor("the last three days only") { history.shown() == listOf("tx-$phone-1") }
    }

    /**
     * The tag-food list must contain m-1, and every loaded item must carry tag-food. Searching
     * "pharm" must give exactly m-3, and tapping that row opens its profile, whose title is
     * checked.
     */
    @Test
    fun merchantsByTagAndBySearchOpenTheirProfile() {
        val activity = signUp()
        (activity.top() as HomeFragment).replaceScreen(MerchantListFragment.newInstance("tag-food"))
        val list = activity.waitScreen<MerchantListFragment>()
        waitFor("the food merchants") { list.merchantAdapter.items.map { it.guid }.contains("m-1") }
        assertTrue(list.merchantAdapter.items.all { "tag-food" in it.tagIds })

        (activity.top() as Fragment).replaceScreen(SearchFragment())
        val search = activity.waitScreen<SearchFragment>()
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText("pharm")
        // Reading adapterLazy.value creates the search adapter if it does not exist yet.
        waitFor("the pharmacy found") { search.adapterLazy.value.items.map { it.guid } == listOf("m-3") }

        search.tapRow(R.id.serviceRecyclerView, 0)
        val profile = activity.waitScreen<MerchantInfoFragment>()
        waitFor("the merchant's name") { profile.requireView().findViewById<TextView>(R.id.topTextView).text == "City Pharmacy" }
    }

    /**
     * With a null tag the list is not filtered by tag, so merchants of different tags, m-1 and
     * m-3, both appear.
     */
    @Test
    fun merchantsWithoutATagAreAllListed() {
        val activity = signUp()
        (activity.top() as HomeFragment).replaceScreen(MerchantListFragment.newInstance(null))
        val list = activity.waitScreen<MerchantListFragment>()
        waitFor("the merchants") { list.merchantAdapter.items.map { it.guid }.containsAll(listOf("m-1", "m-3")) }
    }

    @Test
    fun merchantProfileMapShowsTheMerchant() {
        // Play services are installed before sign-up, so the merchant profile can create its map.
        installPlayServices(RuntimeEnvironment.getApplication())
        val activity = signUp()
        (activity.top() as HomeFragment).replaceScreen(MerchantInfoFragment.newInstance("m-3"))
        val profile = activity.waitScreen<MerchantInfoFragment>()
        waitFor("the merchant's name") { profile.requireView().findViewById<TextView>(R.id.topTextView).text == "City Pharmacy" }
        // Gives the map time to move its camera before the target is read.
        idle(1500)
        // The target is compared exactly, so the camera must sit on that point with no offset.
        assertEquals(LatLng(42.8801, 74.5902), profile.mapDelegate!!.cameraPosition.target)
    }

    @Test
    fun profileNameOpensThePersonalData() {
        val activity = signUp()
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        profile.requireView().findViewById<View>(R.id.nameTextView).performClick()
        activity.waitScreen<IdentifyPassportFragment>()
    }

    /** The server sends three notifications (Cashback, Top-up, News); the feed's inbox button opens them. */
    private fun inboxOfThree(activity: MainActivity, phone: String): NotificationFragment {
        // Each title is also used in its text, so a row can be told apart by its title alone.
        listOf("Cashback", "Top-up", "News").forEach { server.state.notify(server.state.byPhone[phone]!!, it, "$it text", Instant.now()) }
        val feed = (activity.top() as HomeFragment).childFragmentManager.fragments.first { it is MainFeedFragment }
        // The assert requires the inbox button to handle the click.
        assertTrue(feed.requireView().findViewById<View>(R.id.notifications).performClick())
        val inbox = activity.waitScreen<NotificationFragment>()
        waitFor("three notifications") { inbox.adapter.rowItems.filterIsInstance<NotificationItem>().size == 3 }
        return inbox
    }

    /**
     * Opening News marks one notification read on the server. After going back and reloading, the
     * test enters select mode, selects Cashback and deletes it, leaving News and Top-up. The read
     * button, with nothing selected, then marks all of them read.
     */
    @Test
    fun notificationInboxReadsOneReadsAllAndDeletes() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val me = server.state.byPhone[phone]!!
        val inbox = inboxOfThree(activity, phone)
        val rows = { inbox.adapter.rowItems.filterIsInstance<NotificationItem>() }

        // Opening one marks it read on the server and shows its detail.
        rows().first { it.notification.title == "News" }.let { it.callback(it) }
        activity.waitScreen<NotificationInfoFragment>()
        assertEquals(1, me.notifications.count { it.get("isRead").asBoolean })
        activity.onBackPressedDispatcher.onBackPressed()
        val back = activity.waitScreen<NotificationFragment>()
        val refreshing = back.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)
        // The rows are used only after the refresh has stopped, so they are the reloaded ones and
        // not the list from before the detail screen.
        waitFor("the inbox reloaded") { !refreshing.isRefreshing }

        back.requireView().findViewById<View>(R.id.selectButton).performClick()
        // Select mode is entered first; the wait then makes sure the three rows are present before
        // one is picked.
        waitFor("rows again") { back.adapter.rowItems.filterIsInstance<NotificationItem>().size == 3 }
        back.adapter.rowItems.filterIsInstance<NotificationItem>().first { it.notification.title == "Cashback" }.let { it.callback(it) }
        waitFor("Cashback selected") { back.presenter.selectedIds.size == 1 }
        back.requireView().findViewById<View>(R.id.deleteButton).performClick()
        waitFor("one deleted") { me.notifications.size == 2 && back.presenter.selectedIds.isEmpty() } // the app then clears its selection
        assertEquals(setOf("News", "Top-up"), me.notifications.map { it.get("title").asString }.toSet())

        // With nothing selected, the read button marks every notification read.
        back.requireView().findViewById<View>(R.id.readButton).performClick()
        waitFor("all read") { me.notifications.all { it.get("isRead").asBoolean } }
    }

    /**
     * In select mode with Cashback selected, deleting News through its row action must remove only
     * News on the server and leave selectedIds as exactly [Cashback].
     */
    @Test
    fun swipeDeletingARowKeepsTheOtherSelectedNotifications() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val me = server.state.byPhone[phone]!!
        val inbox = inboxOfThree(activity, phone)
        val rows = { inbox.adapter.rowItems.filterIsInstance<NotificationItem>() }
        inbox.requireView().findViewById<View>(R.id.selectButton).performClick()
        val cashback = rows().first { it.notification.title == "Cashback" }.also { it.callback(it) }.notification.id
        waitFor("Cashback selected") { inbox.presenter.selectedIds == listOf(cashback) }

        // The row's swipe button deletes that row alone; the selection stays.
        val news = rows().first { it.notification.title == "News" }.notification.id
        // The action runs in the presenter's coroutine scope, the way the row's swipe button would
        // run it, with no swipe gesture.
        inbox.presenter.launch { DeleteNotificationAction(inbox.presenter, news)() }
        waitFor("the delete done") { me.notifications.size < 3 && news !in inbox.presenter.selectedIds }
        assertEquals(setOf("Cashback", "Top-up"), me.notifications.map { it.get("title").asString }.toSet())
        assertEquals(listOf(cashback), inbox.presenter.selectedIds)
    }

    /**
     * A four-byte file goes to onMediaSelected with size 4 and type image/png, and the server
     * profile must gain avatarUrl. Invite then opens and is closed with back, and support opens
     * from the profile tab.
     */
    @Test
    fun profileTabUploadsTheAvatarAndOpensInviteAndSupport() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        val picture = File(activity.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        profile.onMediaSelected(SelectedMediaList(listOf(SelectedMedia(1, Uri.fromFile(picture), picture.path, 4, "image/png", null))))
        waitFor("the avatar on the server") { server.state.byPhone[phone]!!.profile.has("avatarUrl") }

        profile.requireView().findViewById<View>(R.id.inviteButton).performClick()
        activity.waitScreen<InviteFriendFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back home") { activity.top() is HomeFragment } // home shows its default tab again
        // The profile tab is opened again, because back landed home on its default tab.
        activity.openTab<ProfileFragment>(R.id.itemProfile).requireView().findViewById<View>(R.id.supportTextView).performClick()
        activity.waitScreen<SupportFragment>()
    }

    /**
     * The profile's regionTextView opens SettingFragment. The switch first reflects the server's
     * enabled setting, and each click flips notificationsEnabled on the server, off and then on
     * again.
     */
    @Test
    fun notificationSettingSwitchesOffAndOn() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        profile.requireView().findViewById<View>(R.id.regionTextView).performClick()
        val settings = activity.waitScreen<SettingFragment>()
        val switch = settings.requireView().findViewById<SwitchCompat>(R.id.notificationLayout)
        waitFor("the server's setting shown") { switch.isChecked }
        switch.performClick()
        waitFor("notifications off") { !server.state.byPhone[phone]!!.notificationsEnabled }
        switch.performClick()
        waitFor("notifications on") { server.state.byPhone[phone]!!.notificationsEnabled }
    }

    /**
     * The list must hold one row per EnumLanguage value. The row is picked by EN's ordinal, which
     * relies on the list following the enum's order. Both the server's language and the app's
     * first locale must become "en".
     */
    @Test
    fun languageChangesOnTheServerAndInTheApp() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        profile.presenter.onChooseLanguageClicked()
        val languages = activity.waitScreen<LanguageFragment>()
        waitFor("the languages listed") { languages.list(R.id.recyclerView).adapter!!.itemCount == EnumLanguage.values().size }
        languages.tapRow(R.id.recyclerView, EnumLanguage.EN.ordinal)
        waitFor("English on the server") { server.state.byPhone[phone]!!.language == "en" }
        waitFor("English in the app") { activity.resources.configuration.locales[0].language == "en" }
    }

    /**
     * After RU is chosen, the feed must show a block title in Russian, found by its text anywhere
     * in the feed's view tree.
     */
    @Test
    fun homeFeedComesInTheChosenLanguage() {
        val activity = signUp()
        activity.openTab<ProfileFragment>(R.id.itemProfile).presenter.onChooseLanguageClicked()
        activity.waitScreen<LanguageFragment>().tapRow(R.id.recyclerView, EnumLanguage.RU.ordinal)
        // Choosing a language ends back on home, where the feed tab is then opened.
        waitFor("back on the profile") { activity.top() is HomeFragment }
        val feed = activity.openTab<MainFeedFragment>(R.id.itemHome)
        waitFor("the feed's block titles in Russian") { ArrayList<View>().also { feed.requireView().findViewsWithText(it, "Городские сервисы", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    @Test
    fun helpListOpensTariffsAndLimits() {
        val activity = signUp()
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        // The FAQ view's show-all listener is invoked directly; row 2 of the full list opens the
        // tariffs screen.
        profile.requireView().findViewById<FaqView>(R.id.faqView).onShowAllClickListener!!()
        val help = activity.waitScreen<FaqFragment>()
        help.tapRow(R.id.recyclerView, 2)
        activity.waitScreen<TariffLimitFragment>()
    }

    /**
     * The webapp link carries the partner address URL-encoded in its url parameter. The opened
     * WebScreenFragment must receive that address with ?token= appended as its EXTRA_TARGET_URL.
     */
    @Test
    fun partnerWebAppOpensWithTheUsersToken() {
        val activity = signUp()
        val feed = (activity.top() as HomeFragment).childFragmentManager.fragments.first { it is MainFeedFragment } as MainFeedFragment
        feed.presenter.handleUrl("https://wallet.example/webapp?url=" + URLEncoder.encode("http://127.0.0.1:1/shop", "UTF-8"))
        val web = activity.waitScreen<WebScreenFragment>()
        assertTrue(web.requireArguments().getString("EXTRA_TARGET_URL")!!.startsWith("http://127.0.0.1:1/shop?token="))
    }

    /**
     * A transfer received one day ago is opened from history, and its details must show Sender and
     * "Incoming transfer". Share must start a chooser for an application/pdf ACTION_SEND whose
     * stream comes from the app's file provider. The file under cacheDir must start with %PDF and
     * contain the transaction id.
     */
    @Test
    fun historyRowOpensItsDetailsAndSharesThePdfReceipt() {
        val phone = freshPhone()
        val activity = signUp(phone)
        received(phone, "TransferIncomingTransactionDetails", 5000, 1)
        val history = activity.openTab<HistoryFragment>(R.id.itemHistory)
        waitFor("the operation") { history.shown().size == 1 }
        // Row 0 is the date header, so the transaction itself sits at row 1.
        history.tapRow(R.id.operationRecyclerView, 1) // row 0 is its date
        val info = activity.waitScreen<TransactionInfoFragment>()
        waitFor("the details") { info.requireView().findViewById<View>(R.id.contentView).visibility == View.VISIBLE }
        assertEquals("Sender", info.requireView().findViewById<TextView>(R.id.nameTextView).text.toString())
        assertEquals("Incoming transfer", info.requireView().findViewById<TextView>(R.id.channelTextView).text.toString())

        info.requireView().findViewById<View>(R.id.shareLabelTextView).performClick()
        // The wait also ends on an error dialog, so the assert below can report that dialog's
        // message instead of a bare timeout.
        waitFor("the share chooser or an error") { shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("error: " + ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text, shadowOf(activity).peekNextStartedActivity() != null)
        // The started activity is the chooser; the actual share intent travels inside it as
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!! // content://…fileprovider/walletapp/receipts/<id>.pdf
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        // The provider path is taken as relative to cacheDir, which is where the receipt is
        // expected to be written.
        val pdf = File(activity.cacheDir, uri.path!!).readText()
        assertTrue(pdf.startsWith("%PDF") && "tx-$phone-1" in pdf)
    }

    /**
     * A PushService built by Robolectric sends a new token to the server. A message carrying both
     * a tier event and a notification must post exactly one system notification titled
     * "Identified", and the event must open BankTierFragment.
     */
    @Test
    fun pushShowsTheNotificationFeedsTheEventHandlersAndRegistersTheToken() {
        val phone = freshPhone()
        val activity = signUp(phone)
        val push = Robolectric.buildService(PushService::class.java).create().get()
        push.onNewToken("push-token-1")
        waitFor("the token on the server") { "push-token-1" in server.state.byPhone[phone]!!.pushTokens }

        // The json extra carries the event itself, while the gcm.n keys give the RemoteMessage a
        // notification part with a title and body.
        push.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("json", """{"id":"ev-1","event":"KycEvents.CustomerTierChanged","tier":"ADVANCE"}""")
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Identified"); putString("gcm.n.body", "Your wallet is identified")
        }))
        // single() fails if no notification, or more than one, was posted.
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Identified", shown.extras.getString(Notification.EXTRA_TITLE))
        activity.waitScreen<BankTierFragment>()
    }

    /**
     * Security opens from the profile tab to change the login PIN. The old PIN is typed and
     * checked first, then the new PIN is typed twice. The server's pin must change, and the
     * success dialog's positive button must close the flow.
     */
    @Test
    fun securityFromTheProfileTabChangesTheLoginPin() {
        val phone = freshPhone()
        val activity = signUp(phone, "1234")
        val old = server.state.byPhone[phone]!!.pin
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        profile.requireView().findViewById<View>(R.id.securityTextView).performClick()
        activity.waitScreen<SecurityFragment>()
        activity.click(R.id.changeLoginPinCodeTextView)
        val reset = activity.waitScreen<ResetPinFragment>()
        activity.typePin("1234")
        // The new PIN is typed only after the old one is verified; in PaymentPinJobTest the keypad
        // takes no digits while that check is pending.
        waitFor("the old PIN checked") { reset.presenter.pinVerified }
        activity.typePin("5678")
        activity.typePin("5678")
        waitFor("the new PIN on the server") { server.state.byPhone[phone]!!.pin != old }
        waitFor("the success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        waitFor("the flow closed") { activity.top() !is ResetPinFragment }
    }

    /**
     * The tier is raised on the server, and the tariff info's button then leads to TopupFragment;
     * IdentityRulesTest notes that top-up is for identified wallets only. The ABOUT help entry
     * then opens AboutFragment, whose list must have four items.
     */
    @Test
    fun tariffInfoLeadsToTopUpAndAboutOpensFromHelp() {
        val phone = freshPhone()
        val activity = signUp(phone)
        server.state.byPhone[phone]!!.tier = "ADVANCE"
        val profile = activity.openTab<ProfileFragment>(R.id.itemProfile)
        profile.viewModel.show(Faq(R.string.profile_faq, HelpType.TARIFF_LIMITS))
        val tariffs = activity.waitScreen<TariffLimitFragment>()
        tariffs.requireView().findViewById<View>(R.string.profile_tariff).performClick()
        tariffs.tapRow(R.id.tariffsRecyclerView, 0)
        activity.waitScreen<TariffLimitInfoFragment>()
        activity.click(R.id.progressButton)
        activity.waitScreen<TopupFragment>()

        // The same profile view model opens About, even though the top-up screen is now on top.
        profile.viewModel.show(Faq(R.string.about, HelpType.ABOUT))
        val about = activity.waitScreen<AboutFragment>()
        assertEquals(4, about.list(R.id.recyclerView).adapter!!.itemCount)
    }
}
