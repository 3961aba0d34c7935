/*
 * Fills the form from the stored user and profile. It saves both on the presenter and copies the
 * profile email. It then sets hints for tax id, phone and name, and fills the email and
 * work-address text. If either the user or the profile is missing, it returns before touching the
 * view.
 */
package agent.patentconfirm.util

import androidx.fragment.app.Fragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

class PatentPayloadProfileLoader(private val presenter: PatentPayloadPresenter) {

    fun load() {
        val user = presenter.userInteractor.getUser() ?: return
        presenter.user = user

        val profile = presenter.userInteractor.getProfile() ?: return
        presenter.userProfile = profile
        presenter.email = profile.email

        presenter.view?.let { view ->
            val idTin = user.tin
            val phoneNumber = profile.phoneNumber
            // presenter.email was just assigned from profile.email, so both sides give the same
            // value here.
            val email = presenter.email ?: profile.email
            val fullName = user.fullName
            val workingAddress = presenter.workAddress.orEmpty()
            val root = (view as Fragment).view
            root?.findViewById<VeldalinTextField>(R.id.idTextField)!!.setFieldHint(idTin)
            root?.findViewById<VeldalinTextField>(R.id.phoneTextField)!!.setFieldHint(phoneNumber.value)
            root?.findViewById<VeldalinTextField>(R.id.nameTextFiled)!!.setFieldHint(fullName)
            root?.findViewById<VeldalinTextField>(R.id.emailTextField)!!.setText(email)
            root?.findViewById<VeldalinTextField>(R.id.addressTextField)!!.setText(workingAddress)
        }

        // Runs even when the view is null. Because it uses the default arguments, the district and
        // locality fields end up hidden.
        presenter.updateAddressFields()
    }
}
