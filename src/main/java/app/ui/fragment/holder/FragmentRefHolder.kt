package app.ui.fragment.holder

import androidx.fragment.app.Fragment
import app.merchant.chip.TagChipView

/**
 * Presents the wrapped fragment as a TagChipView; the body declares no overrides.
 */
class FragmentRefHolder(private val fragment: Fragment) : TagChipView {

}

/** The FragmentRefHolder NavigationFragment registers for the screens it holds. */
typealias FragmentRefHolderImpl = FragmentRefHolder
