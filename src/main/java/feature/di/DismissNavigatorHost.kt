package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.dialog.confirm.DialogRouterContract

/**
 * Router of the identification dialogs registered by IdentityFragment: the flow fragment whose dialogs are dismissed, and its navigator.
 */
class DismissNavigatorHost(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : DialogRouterContract
