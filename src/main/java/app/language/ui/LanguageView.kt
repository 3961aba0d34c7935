package app.language.ui

import app.ui.focus.BaseView

/**
 * Marker view contract for the language screen, adding nothing to BaseView.
 */
interface LanguageView : BaseView
