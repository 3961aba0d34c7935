package app.fragment.hosts.pair

import androidx.fragment.app.Fragment

/** Scanner navigator whose [fragment] also starts the identification feature. */
open class QrScannerScreenHost(fragment: Fragment) : PairFragmentHost(fragment)

/** The QrScannerScreenHost NavigationFragment registers for the screens it holds. */
typealias QrScannerScreenHostImpl = QrScannerScreenHost
