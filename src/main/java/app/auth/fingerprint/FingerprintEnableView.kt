/*
 * Marker view type for the fingerprint-enable screen, adding nothing to BaseView.
 */
package app.auth.fingerprint

import app.ui.focus.BaseView

interface FingerprintEnableView : BaseView
