package app.spp.payment

/**
 * The payment screen's presenter under the name SppPaymentFragment resolves it by.
 */
typealias SppPaymentPresenter = SppPayloadPresenter
