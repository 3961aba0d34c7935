/*
 * Marker view contract for the fingerprint-enable screen, adding nothing to BaseView.
 */
package app.auth.pin.change

import app.ui.focus.BaseView

interface PayFingerprintEnableView : BaseView
