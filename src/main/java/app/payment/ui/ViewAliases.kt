package app.payment.ui

import app.ui.fragment.router.DetailsScreenRouter

/**
 * Names the payment preview code uses for its presenter, its screen and the screen's router.
 */
typealias PayPreviewPresenter = PaymentPreviewPresenter

typealias PayPreviewFragment = PaymentPreviewFragment

typealias PaymentFragment = PaymentPreviewFragment

typealias PaymentPreviewRouter = DetailsScreenRouter
