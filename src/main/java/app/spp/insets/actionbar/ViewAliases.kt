package app.spp.insets.actionbar

/**
 * Names the service list code uses for its view: the contract the presenter attaches, and the
 * fragment that implements it.
 */
typealias PaymentPreviewHost = SearchViewContract

typealias InsetsFragment = SppServiceListFragment
