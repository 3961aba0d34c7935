package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.actions.CafeSuggestionType

/**
 * Adapts the given fragment to CafeSuggestionType and declares no members of its own.
 */
class CafeInfoPresenterHolder(
    private val fragment: Fragment
): CafeSuggestionType
