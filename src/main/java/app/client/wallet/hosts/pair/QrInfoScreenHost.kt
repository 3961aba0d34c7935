/*
 * Binds QrInfoScreen to the fragment it is given, which it keeps private.
 */
package app.client.wallet.hosts.pair

import androidx.fragment.app.Fragment
import app.qr.merchant.QrInfoScreen

class QrInfoScreenHost(private val fragment: Fragment) : QrInfoScreen
