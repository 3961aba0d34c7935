package app.fragment.hosts.pair

import androidx.fragment.app.Fragment
import app.qr.merchant.QrInfoScreen

/** [QrInfoScreen] navigator: the merchant QR screen adds its next screens from [navigator]. */
open class MerchantQrScreenHost(@JvmField val navigator: Fragment) : QrInfoScreen

/** The MerchantQrScreenHost NavigationFragment registers for the screens it holds. */
typealias MerchantQrScreenHostImpl = MerchantQrScreenHost
