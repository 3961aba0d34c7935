/*
 * Applies each emitted UserProfile to the profile screen, acting as a coroutine flow collector
 * bound to a ProfilePresenter. It reaches the views by casting the presenter's view to
 * ProfileFragment; a null view skips those blocks, and a view of any other type makes the cast
 * throw. It sets button visibility by tier, the name and phone texts, a tinted status badge, the
 * avatar and both FAQ lists. The avatar goes through the ProfileView interface instead, and the
 * menu items come from the collector's own presenter.
 */
package app.agent

import android.view.View
import android.widget.TextView
import app.ui.profile.limits.FaqAndLimitsSource
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.user.model.UserProfile
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.profile.view.FaqView
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

/**
 * Provides a logic of setting a user profile to view
 */
class ProfileUpdateCollector(private val presenter: ProfilePresenter) : FlowCollector<UserProfile> {
    override suspend fun emit(value: UserProfile) {
        val data = value

        (presenter.view as ProfileFragment?)?.apply {
            val tier = data.tier
            // An empty avatarUrl counts as no avatar.
            val isAvatarAvailable = data.avatarUrl.isNotEmpty()

            requireView().findViewById<View>(R.id.avatarButton).visibility = if (isAvatarAvailable) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Tiers are matched by their position in WalletTier
            when (tier.ordinal) {
                // Ordinal 2 hides only the advance button, and ordinal 3 also hides the pro button
                // and the foreigner text. Any other ordinal changes none of these views, so a view
                // hidden by an earlier emission stays hidden.
                2 -> {
                    requireView().findViewById<View>(R.id.advanceButton).visibility = View.GONE
                }
                3 -> {
                    requireView().findViewById<View>(R.id.advanceButton).visibility = View.GONE
                    requireView().findViewById<View>(R.id.proButton).visibility = View.GONE
                    requireView().findViewById<View>(R.id.foreignerTextView).visibility = View.GONE

                    // For ordinal 3, the improve-profile header shows only while the user has no
                    // avatar.
                    requireView().findViewById<VeldalinExpandView>(R.id.improveProfileView).setHeaderVisible(isAvatarAvailable.not())
                }
            }
        }

        (presenter.view as ProfileFragment?)?.apply {
            requireView().findViewById<TextView>(R.id.nameTextView).text = data.nameOrPhone
            requireView().findViewById<TextView>(R.id.phoneNumberTextView).text = data.maskedPhoneNumber
            // The phone is hidden when its text equals the name text, for example when both show
            // the same masked number, so the same string is not shown twice.
            requireView().findViewById<View>(R.id.phoneNumberTextView).visibility = if (requireView().findViewById<TextView>(R.id.phoneNumberTextView).text == requireView().findViewById<TextView>(R.id.nameTextView).text) {
                View.GONE
            } else {
                View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.statusTextView).setText(data.tier.tierStringRes)

            val statusTextView = requireView().findViewById<TextView>(R.id.statusTextView)
            val tier = data.tier
            // The badge colour follows the same ordinals: 2 is light green, 3 is light blue, and
            // every other ordinal is light yellow.
            val backgroundColorResId: Int = when (tier.ordinal) {
                2 -> R.color.lightGreen
                3 -> R.color.lightBlue
                else -> R.color.lightYellow
            }
            val color = requireContext().getColor(backgroundColorResId)

            // The rounded background drawable is tinted with the resolved colour and then set as
            // the status badge background.
            val background = tintedDrawable(
                requireContext(),
                R.drawable.bg_disabled_rounded_4dp,
                color
            )
            statusTextView.background = background

            // Inside apply, presenter resolves to the fragment's property, so the locale is
            // applied to the fragment's resources by that presenter's interactor.
            this.presenter.localeInteractor.applyLocale(resources)
        }

        // setAvatarImage repeats the empty-url check on the avatar button, so both settings agree.
        presenter.view?.setAvatarImage(data.avatarUrl)

        (presenter.view as ProfileFragment?)?.apply {
            // The client FAQ list comes from a static source and does not depend on the emitted
            // profile.
            val list = FaqAndLimitsSource.getClientFaqItems()
            requireView().findViewById<FaqView>(R.id.faqView).setData(list)
        }

        (presenter.view as ProfileFragment?)?.apply {
            // The explicit label picks the collector's own presenter, because a bare presenter
            // inside apply would mean the fragment's property.
            val list = this@ProfileUpdateCollector.presenter.menuItems
            faqAdapter.submitItems(list)
        }
    }
}
