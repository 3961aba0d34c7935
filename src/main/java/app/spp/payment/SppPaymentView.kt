/*
 * Payment screen view contract; it adds nothing beyond BaseView.
 */
package app.spp.payment

import app.ui.focus.BaseView

interface SppPaymentView : BaseView
