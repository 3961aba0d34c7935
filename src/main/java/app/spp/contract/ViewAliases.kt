package app.spp.contract

/**
 * The view contract of the transfer screen under the name TransferFragment implements it by.
 */
typealias PaymentPreviewHost = ServiceListContract
