package app.fragment.hosts.pair

import androidx.fragment.app.Fragment
import app.qr.info.QrInfoContract

/** [QrInfoContract] navigator: the QR info screen opens payment from [navigator]. */
open class QrInfoContractScreenHost(@JvmField val navigator: Fragment) : QrInfoContract

/** The QrInfoContractScreenHost NavigationFragment registers for the screens it holds. */
typealias QrInfoContractScreenHostImpl = QrInfoContractScreenHost
