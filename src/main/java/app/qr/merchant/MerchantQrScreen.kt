/*
 * View contract for the merchant QR screen, adding nothing to BaseView.
 */
package app.qr.merchant

import app.ui.focus.BaseView

interface MerchantQrScreen : BaseView {
}
