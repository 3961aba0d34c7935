/*
 * Shows one identification step page built from an EnumIdentifyPageInfo passed in the arguments:
 * its title, texts, button label and an image picked by the enum's position. The page reports back
 * only through a fragment result under ACTION_INFO_REQUEST_KEY. It sends EXTRA_ACTION_INVOKED when
 * the button is pressed, or EXTRA_CLICKABLE_SPAN_INVOKED when the optional link in the bottom text
 * is tapped, and closes itself after either. Exit in the menu closes it without a result.
 */
package identify.action

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.ui.dialog.setClickableSpans
import app.ui.focus.BaseFragment
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import kotlin.reflect.KProperty

class IdentifyActionFragment : BaseFragment(R.layout.fragment_identify_action_photo) {

    // Reads the page info from the fragment arguments
    private val info: EnumIdentifyPageInfo by ArgumentProperty { thisRef: Fragment, property: KProperty<*> ->
        val argument = thisRef.arguments?.get(EXTRA_ACTION_TYPE)
        // A value of another type fails here with a clear message; a missing one fails at the
        // non-null cast below.
        if (argument != null && argument !is EnumIdentifyPageInfo) {
            throw ClassCastException("Property for $EXTRA_ACTION_TYPE has different class type")
        }
        argument as EnumIdentifyPageInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)

        val toolbarLayout = toolbar.findViewById<Toolbar>(R.id.toolbar)
        toolbarLayout.navigationIcon = null
        // -1 marks a page without a toolbar title.
        if (info.toolbarText != -1)
            toolbarLayout.title = getString(info.toolbarText)
        toolbarLayout.setNavigationOnClickListener { popFragment() }
        toolbarLayout.inflateMenu(R.menu.exit)
        // Returning false leaves the click unconsumed after popping.
        toolbarLayout.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.itemExit -> popFragment()
            }
            false
        }
        // The title moves to the custom title view and is cleared on the Toolbar, so it shows only
        // once.
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text =
            toolbar.findViewById<Toolbar>(R.id.toolbar).title
        toolbar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<TextView>(R.id.topTextView).setText(info.title)
        requireView().findViewById<TextView>(R.id.bottomTextView).setText(info.message)
        requireView().findViewById<ProgressButton>(R.id.progressButton).setButtonText(
            info.actionTitle
        )

        requireView().findViewById<ImageView>(R.id.imageView)
            .setImageResource(
                when (info.ordinal) {
                    0 -> R.drawable.ic_front_passport
                    1 -> R.drawable.ic_back_passport
                    2 -> R.drawable.ic_selfie_passport
                    3 -> R.drawable.ic_anwan_planet
                    else -> throw NoWhenBranchMatchedException()
                }
            )

        if (info.clickableSpan != -1) {
            val clickableText = getString(info.clickableSpan)
            // indexOf finds the first occurrence of the link text in the message; for example,
            // "notice" in "Read the notice here" gives start 9 and exclusive end 15.
            val spanStartPosition =
                requireView().findViewById<TextView>(R.id.bottomTextView).text.indexOf(
                    clickableText
                )
            val spanEndPosition = spanStartPosition + clickableText.count()

            val noticeClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    setFragmentResult(
                        ACTION_INFO_REQUEST_KEY,
                        bundleOf(Pair(EXTRA_CLICKABLE_SPAN_INVOKED, true))
                    )
                    popFragment()
                }
            }

            // The text passed is the same message string set on this view above, so the computed
            // offsets line up with it.
            requireView().findViewById<TextView>(R.id.bottomTextView)
                .setClickableSpans(
                    text = getString(info.message),
                    clickableSpan = *arrayOf(Pair(Pair(spanStartPosition, spanEndPosition), noticeClickableSpan))
                )
        }

        requireView().findViewById<ProgressButton>(R.id.progressButton)
            .setClickListener {
                setFragmentResult(
                    ACTION_INFO_REQUEST_KEY,
                    bundleOf(Pair(EXTRA_ACTION_INVOKED, true))
                )
                popFragment()
            }
    }

    companion object {
        private const val EXTRA_ACTION_TYPE = "EXTRA_ACTION_TYPE"
        const val ACTION_INFO_REQUEST_KEY = "ACTION_INFO_REQUEST_KEY"
        const val EXTRA_CLICKABLE_SPAN_INVOKED = "EXTRA_CLICKABLE_SPAN_INVOKED"
        const val EXTRA_ACTION_INVOKED = "EXTRA_ACTION_INVOKED"

        /**
         * Stores info under the private key that the info property reads back.
         */
        fun newInstance(info: EnumIdentifyPageInfo) = IdentifyActionFragment().apply {
            withArguments(EXTRA_ACTION_TYPE to info)
        }
    }
}
