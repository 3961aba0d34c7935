/*
 * Shows a placeholder screen from three string arguments: a title, a description and an icon. Each
 * is read through its argument delegate on first use in onViewCreated. The system back action and
 * the button both pop the fragment, and the description line is hidden when its argument is empty.
 */
package app.deeplink.screens

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import app.analytics.popFragment
import app.navigation.ArgumentProperty
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.ProgressButton

class ComingSoonFragment :
    BaseFragment(R.layout.fragment_coming_soon) {
    /**
     * The delegate throws ClassCastException if the stored argument is not a String; a missing
     * argument also fails there, at the cast to String.
     */
    private val title: String by ArgumentProperty(TitleArgDelegate("EXTRA_TITLE", null))
    private val description: String by ArgumentProperty(DescriptionArgDelegate("EXTRA_DESCRIPTION", null))
    private val icon: String by ArgumentProperty(IconArgDelegate("EXTRA_ICON", null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // later back press does not reach a dead view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popFragment()
        }
        requireView().findViewById<ProgressButton>(R.id.progressButton).setOnClickListener {
            popFragment()
        }
        requireView().findViewById<TextView>(R.id.topTextView).text = title
        requireView().findViewById<TextView>(R.id.bottomTextView).text = description
        requireView().findViewById<ImageWithPlaceholderView>(R.id.imageView)
            .loadImage(icon, centerCrop = true)
        // The description line is only shown when there is a description to show
        requireView().findViewById<TextView>(R.id.bottomTextView).visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
    }

    companion object
}
