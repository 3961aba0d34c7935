/*
 * Shows a temporarily blocked account: the total block length in minutes, a live countdown, and a
 * message that depends on block level and wallet tier. newInstance stores four values in the
 * argument bundle, and the delegated properties read them back by the same keys. onViewCreated
 * builds a view model from the block start and end, starts a BlockCountdownTimer and stores it on
 * that model, then fills the texts through the view the model holds. onDestroyView cancels the
 * timer so ticks stop touching the destroyed view.
 */
package app.auth.blocked

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.navigation.ArgumentProperty
import app.analytics.popFragment
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.auth.forgot.ForgotPasswordFragment
import app.ui.dialog.setClickableSpans
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.auth.model.EnumAuthBlockStatus
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.ceil

class TemporaryBlockFragment : BaseFragment(R.layout.fragment_temporary_block),
    TemporaryBlockView {

    /**
     * The also block runs when the fragment is constructed, so the lifecycle observer is added
     * once per instance. It receives the lazy holder, so the view model is not created until first
     * use, which is when blockedAt and blockedUntil are read.
     */
    private val viewModel: TemporaryBlockViewModel by viewModel<TemporaryBlockViewModel> {
        parametersOf(blockedAt, blockedUntil)
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * Each key must match one written in newInstance. A missing argument throws the first time the
     * property is read.
     */
    private val blockedAt: ZonedDateTime by ArgumentProperty(BlockedAtArgument(EXTRA_BLOCKED_AT))
    private val blockedUntil: ZonedDateTime by ArgumentProperty(BlockedUntilArgument(EXTRA_BLOCKED_UNTIL))
    private val walletTier by ArgumentProperty(CustomerStatusArgument(EXTRA_CUSTOMER_STATUS))
    private val blockStatus by ArgumentProperty(BlockStatusArgument(EXTRA_BLOCK_STATUS))

    override fun onDestroyView() {
        super.onDestroyView()
        // onTick calls requireView, which throws once the view is gone, so the timer is stopped
        // together with the view.
        viewModel.timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            findViewById<VeldalinToolbar>(R.id.actionBar).apply {
                findViewById<Toolbar>(R.id.toolbar).apply {
                    // Removing the navigation icon leaves the exit menu item as the only way to
                    // leave the screen from the toolbar.
                    navigationIcon = null
                    inflateMenu(R.menu.exit)
                    setOnMenuItemClickListener {
                        if (it.itemId == R.id.itemExit) {
                            popFragment()
                        }
                        // Every menu click is reported as handled, but only itemExit pops the
                        // fragment.
                        true
                    }
                }
                // The toolbar's own title is copied into the custom title view and then cleared,
                // so it is shown once.
                val title = findViewById<Toolbar>(R.id.toolbar).title
                findViewById<TextView>(R.id.toolbarTitle).text = title
                findViewById<Toolbar>(R.id.toolbar).title = ""
            }
            // This link is made visible only in the level-2 guest branch below.
            findViewById<View>(R.id.forgotPinTextView).setClickListener {
                replaceScreen(ForgotPasswordFragment())
            }
        }
        viewModel.apply {
            // Inside this apply, this is the view model, and the values below are computed from
            // the fragment's arguments.
            val duration = Duration.between(blockedAt, blockedUntil)
            // Rounds the block length up to whole minutes: 90 s gives 1.5 and then 2, 600 s gives
            // 10, and a zero-length block gives 0.
            val minutes = ceil(
                duration.seconds.toFloat() / ChronoUnit.MINUTES.duration.seconds
            ).toInt()

            // Duration between zoned times is measured on the instant timeline, so this is the
            // seconds left until blockedUntil whatever its zone. The fraction is dropped, e.g.
            // 59.8 s becomes 59000 ms. If the end has passed, the value is zero or negative, and
            // CountDownTimer.start calls onFinish at once.
            val millisInFuture = Duration.between(
                ZonedDateTime.ofInstant(
                    ZonedDateTime.now().toInstant(),
                    ZoneId.ofOffset("UTC", ZoneOffset.ofHoursMinutesSeconds(0, 0, 0))
                ),
                blockedUntil
            ).seconds.toInt() * 1000L

            // The timer is kept on the view model so onDestroyView can cancel it. Each
            // onViewCreated starts a new one.
            BlockCountdownTimer(this, millisInFuture).also {
                it.start()
                this.timer = it
            }

            (this.view as TemporaryBlockFragment?)?.run {
                val minutesString =
                    resources.getQuantityString(R.plurals.minutes, minutes).let {
                        getString(R.string.auth_account_temporary_blocked, minutes.toString(), it)
                    }
                requireView().findViewById<TextView>(R.id.topTextView).text =
                    minutesString
                // Ordinals 1 and 2 are the first and second block level
                when (blockStatus.ordinal) {
                    // Any ordinal other than 1 or 2 leaves bottomTextView as the layout defines
                    // it.
                    1 -> requireView().findViewById<TextView>(R.id.bottomTextView).text =
                        getString(R.string.auth_block_level_1_ident_message)

                    2 -> {
                        // Identified wallets get a message in which one phrase is a link opening
                        // BranchMapLinkSpan.
                        if (walletTier.isIdentified()) {
                            getString(
                                R.string.auth_block_level_2_ident_message
                            ).also { message ->
                                val link =
                                    getString(R.string.auth_account_blocked_message_span).let {
                                        // The span covers the first occurrence of the phrase, from
                                        // start up to but not including start plus its length.
                                        val start = message.indexOf(it)
                                        Pair(
                                            Pair(start, start + it.length),
                                            BranchMapLinkSpan(this)
                                        )
                                    }
                                requireView().findViewById<TextView>(R.id.bottomTextView)
                                    .setClickableSpans(
                                        message,
                                        clickableSpan = *arrayOf(link)
                                    )
                            }
                        } else {
                            // Guest wallets get a plain message instead, and the forgot-PIN link
                            // is shown.
                            requireView().findViewById<TextView>(R.id.bottomTextView).text =
                                getString(R.string.auth_block_level_2_guest_message)
                            requireView().findViewById<View>(R.id.forgotPinTextView).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument keys are shared between newInstance and the property delegates above.
     */
    companion object {
        private const val EXTRA_BLOCKED_AT = "EXTRA_BLOCKED_AT"
        private const val EXTRA_BLOCKED_UNTIL = "EXTRA_BLOCKED_UNTIL"
        private const val EXTRA_CUSTOMER_STATUS = "EXTRA_CUSTOMER_STATUS"
        private const val EXTRA_BLOCK_STATUS = "EXTRA_BLOCK_STATUS"

        fun newInstance(
            blockedAt: ZonedDateTime,
            blockedUntil: ZonedDateTime,
            walletTier: WalletTier,
            blockStatus: EnumAuthBlockStatus,
        ): TemporaryBlockFragment {
            return TemporaryBlockFragment().apply {
                // The values are stored under the same keys the delegates read, so the types here
                // must match what each argument reader checks.
                withArguments(
                    EXTRA_BLOCKED_AT to blockedAt,
                    EXTRA_BLOCKED_UNTIL to blockedUntil,
                    EXTRA_CUSTOMER_STATUS to walletTier,
                    EXTRA_BLOCK_STATUS to blockStatus
                )
            }
        }
    }
}
