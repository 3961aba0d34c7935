package app.fragment.hosts.pair

import androidx.fragment.app.Fragment
import app.qr.info.QrInfoContract

/** [QrInfoContract] navigator: the QR info screen opens payment from [navigator]. */
open class PairFragmentHostB(@JvmField val navigator: Fragment) : QrInfoContract

/** The PairFragmentHostB NavigationFragment registers for the screens it holds. */
typealias PairFragmentHostBImpl = PairFragmentHostB
