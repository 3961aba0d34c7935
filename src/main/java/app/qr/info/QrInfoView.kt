/*
 * Marker view type for the QR info screen, adding nothing to BaseView.
 */
package app.qr.info

import app.ui.focus.BaseView

interface QrInfoView : BaseView
