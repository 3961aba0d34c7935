package app.contact.picker

import app.ui.focus.BaseView

/**
 * Declares nothing beyond what it inherits from BaseView.
 */
interface ContactPickerSource : BaseView
