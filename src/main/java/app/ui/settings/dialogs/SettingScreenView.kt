/*
 * Marker view type for the settings screen, adding nothing to BaseView.
 */
package app.ui.settings.dialogs

import app.ui.focus.BaseView

interface SettingScreenView : BaseView
