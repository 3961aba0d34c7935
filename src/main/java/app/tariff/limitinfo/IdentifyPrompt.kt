package app.tariff.limitinfo

import androidx.fragment.app.Fragment
import app.identity.IdentityFragment

/**
 * Asks the user to identify before the tariff action: the identity feature's confirm dialog, or
 * its in-process notice when an application is already in process ([state] true).
 */
fun Fragment.identify(
    state: Boolean,
    identifyListener: () -> Unit,
    addAddressListener: () -> Unit
) = IdentityFragment.showIdentifyConfirm(this, state, identifyListener, addAddressListener)
