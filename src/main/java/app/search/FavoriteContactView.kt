/*
 * Callbacks the presenter uses to drive the favourite-contact form: loading state, apply-button
 * enablement, phone error text and save completion.
 */
package app.search

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

interface FavoriteContactView : BaseView {

    fun showLoading(isLoading: Boolean)

    fun onFavoriteSaved(name: String, phoneNumber: PhoneNumber)

    fun setApplyEnabled(enabled: Boolean)

    fun showPhoneError(error: Int?, enabled: Boolean)
}
