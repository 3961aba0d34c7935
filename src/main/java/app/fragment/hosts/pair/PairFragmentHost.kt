package app.fragment.hosts.pair

import androidx.fragment.app.Fragment
import app.ui.scan.QrScannerNavigator

/** Navigator of the QR scanner: the scanner opens its next screens from [fragment] ([navigator]). */
open class PairFragmentHost(@JvmField val fragment: Fragment) : QrScannerNavigator {

    val navigator: Fragment
        get() = fragment
}
