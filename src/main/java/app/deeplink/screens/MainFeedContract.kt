/*
 * View contract for the main feed; it adds nothing to BaseView.
 */
package app.deeplink.screens

import app.ui.focus.BaseView

interface MainFeedContract : BaseView
