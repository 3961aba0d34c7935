package app.wallet.list

import app.fragment.hosts.mixed.MixedFragmentHost

/**
 * The navigation flow of the withdraw type screen: a [MixedFragmentHost] over the fragment, made
 * on first use.
 */
internal fun WithdrawTypeFragment.lazyWithdrawTypeFlow(): Lazy<WithdrawTypeFlow> =
    lazy(LazyThreadSafetyMode.NONE) { MixedFragmentHost(this) }
