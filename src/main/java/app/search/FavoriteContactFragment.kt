/*
 * Hosts a form for saving a favourite transfer contact. Name and phone edits go to
 * FavoriteContactPresenter, which validates them and calls back through FavoriteContactView to
 * toggle the apply button, show phone errors and show loading. The phone can also be filled from
 * ContactPickerFragment, whose choice arrives through ContactSelectionListener. After a successful
 * save the fragment posts a fragment result and removes itself.
 */
package app.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.setClickListener
import app.contact.picker.ContactPickerFragment
import app.contact.picker.ContactSelectionListener
import app.ui.focus.BaseFragment
import kotlinx.android.synthetic.main.dialog_favorite_contact.*
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class FavoriteContactFragment : BaseFragment(R.layout.dialog_favorite_contact), FavoriteContactView, ContactSelectionListener {

    // Presenter is created lazily and bound to the fragment lifecycle
    private val presenter: FavoriteContactPresenter by lazy(
            LazyThreadSafetyMode.NONE,
            PresenterProvider(this, null, null, ViewModelStoreOwnerProvider(this), null)
    ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    override fun onPhoneNumberSelected(phone: PhoneNumber) {
        phoneTextField.setText(phone.rawWithoutCountryCode)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        containerView.setOnTouchListener(ConsumeTouchListener(this))

        nameTextFiled
                .setOnTextChangedListener { s ->
                    presenter.onNameChanged(s)
                }

        phoneTextField
                .setMask(
                        mask = "+{996}([000])[00][00][00]",
                        onValueChanged = {
                            presenter.onPhoneChanged(PhoneNumber("+$it"))
                        }
                )

        phoneTextField.setDrawableEnd(R.drawable.ic_profile)
        phoneTextField.setOnDrawableEndClickListener {
            // The picker is added to the parent fragment's child manager rather than this
            // fragment's own, sliding up on entry and down on exit.
            addScreen(
                    ContactPickerFragment(),
                    requestCode = 0,
                    enterAnim = R.anim.slide_up,
                    exitAnim = 0,
                    popEnterAnim = 0,
                    popExitAnim = R.anim.slide_down,
                    fragmentManager = requireParentFragment().childFragmentManager
            )
        }

        closeImageView.setOnClickListener(ActionClickListener(this))

        applyButton.setClickListener {
            presenter.onApply()
        }

    }

    override fun setApplyEnabled(enabled: Boolean) {
        applyButton.isEnabled = enabled
    }

    override fun showPhoneError(error: Int?, enabled: Boolean) {
        phoneTextField.setError(error)
    }

    override fun showLoading(isLoading: Boolean) {
        applyButton.setLoading(isLoading)
    }

    /**
     * The result is set before popFragment, so it is already posted under its key when this
     * fragment leaves.
     */
    override fun onFavoriteSaved(name: String, phoneNumber: PhoneNumber) {
        setFragmentResult(
                "TRANSFER_FAVOURITE_CONTACT",
                bundleOf()
        )
        popFragment()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
