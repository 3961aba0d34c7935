/*
 * Copies the current user's citizenship, occupation, gender and profile email into the presenter.
 * It then writes them into the fragment's fields and refreshes submit state. With no user, nothing
 * is changed.
 */
package app.identify.otherfields

import android.view.View
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

internal fun IdentifyOtherFieldsPresenter.load()
{
    userInteractor.getUser()?.let { user ->

        isCitizenKyrgyzstan = user.isCitizenKyrgyzstan()

        otherInfo = user.occupation

        gender = user.gender

        // A missing profile or email becomes an empty string, so the submit step later skips the
        // email update.
        email = userInteractor.getProfile()?.email.orEmpty()

        (view as OtherFieldsFragment?)?.apply {

            // Gender and occupation text are set only when a value exists, so a null leaves the
            // field as it was.
            if (gender != null)
            {
                requireView().findViewById<VeldalinTextField>(R.id.genderEditText).setText(gender!!.genderRes)
            }


            requireView().findViewById<VeldalinTextField>(R.id.emailEditText).setText(email)

            if (otherInfo != null)
            {
                requireView().findViewById<VeldalinTextField>(R.id.occupationEditText).setText(otherInfo!!.resId)
            }

            // A locked user gets all three fields disabled.
            requireView().findViewById<VeldalinTextField>(R.id.occupationEditText).isEnabled =!user.isLocked
            requireView().findViewById<VeldalinTextField>(R.id.emailEditText).isEnabled = !user.isLocked
            requireView().findViewById<VeldalinTextField>(R.id.genderEditText).isEnabled = !user.isLocked
            // Gender is shown only to non-citizens, matching updateSubmitEnabled, where only they
            // need a gender.
            requireView().findViewById<View>(R.id.genderEditText).visibility =  if (!user.isCitizenKyrgyzstan()) View.VISIBLE else View.GONE

        }
        // Runs after the fields are copied, so the button reflects the loaded values.
        updateSubmitEnabled()
    }
}
