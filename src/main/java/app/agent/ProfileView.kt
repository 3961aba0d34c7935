package app.agent

import app.ui.focus.BaseView

/**
 * Adds nothing to BaseView; it only names the profile view.
 */
interface ProfileView : BaseView
