/*
 * Shows one explanatory screen for a passport field or prompt, selected by the Type stored in the
 * fragment arguments. InfoTypeProperty reads that Type under the EXTRA_INFO_TYPE key, so callers
 * must supply it before the view is created. onViewCreated copies the Type's text and image
 * resources into the layout, revealing the top and bottom texts only when they are defined. The
 * close icon and the main button both just pop the fragment.
 */
package app.identify.scan.form

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.analytics.popFragment
import app.analytics.setClickListener
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R

/**
 * Passport information.
 */
class IdentifyPassportInfoFragment : BaseFragment(R.layout.fragment_identify_passport_info) {
    /**
     * Resource ids for each screen variant; -1 is the default that marks a missing title or
     * description, while the subtitle and image are set for every entry.
     */
    enum class Type(
        @StringRes val titleResId: Int = -1,
        @StringRes val subtitleResId: Int,
        @StringRes val descriptionResId: Int = -1,
        @DrawableRes val imageResId: Int
    ) {
        TIN(
            titleResId = R.string.profile_passport_tin_title,
            subtitleResId = R.string.profile_passport_tin_desc,
            imageResId = R.drawable.ic_passport_tin,
        ),
        PASSPORT_NUMBER(
            titleResId = R.string.profile_passport_number_title,
            subtitleResId = R.string.profile_passport_number_desc,
            imageResId = R.drawable.ic_passport_number,
        ),
        AUTHORITY(
            titleResId = R.string.profile_passport_authority_title,
            subtitleResId = R.string.profile_passport_authority_desc,
            imageResId = R.drawable.ic_passport_authority,
        ),
        /**
         * The only entry without a title and the only one with a description, so it shows the
         * bottom text instead of the top one.
         */
        PROVIDE_PASSPORT_DATA(
            subtitleResId = R.string.identify_passport_provide_data_desc,
            descriptionResId = R.string.identify_passport_provide_data_sub_desc,
            imageResId = R.drawable.ic_passport_data,
        )
    }

    companion object {
        /**
         * InfoTypeProperty reads this same literal key, so renaming one without the other breaks
         * the lookup.
         */
        private const val EXTRA_INFO_TYPE = "EXTRA_INFO_TYPE"
    }

    private val infoType: Type by ArgumentProperty(InfoTypeProperty(EXTRA_INFO_TYPE, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (infoType.titleResId != -1) {
            requireView().findViewById<TextView>(R.id.topTextView).setText(infoType.titleResId)
            requireView().findViewById<View>(R.id.topTextView).isVisible = true
        }

        if (infoType.descriptionResId != -1) {
            requireView().findViewById<TextView>(R.id.bottomTextView).setText(infoType.descriptionResId)
            requireView().findViewById<View>(R.id.bottomTextView).isVisible = true
        }

        requireView().findViewById<TextView>(R.id.centerTextView).setText(infoType.subtitleResId)

        requireView().findViewById<ImageView>(R.id.imageView).setImageResource(infoType.imageResId)

        requireView().findViewById<View>(R.id.closeImageView).setClickListener {
            popFragment()
        }

        requireView().findViewById<View>(R.id.progressButton).setClickListener {
            popFragment()
        }
    }
}
