/*
 * Binds QrInfoContract to the fragment it is given, which stays publicly readable.
 */
package app.client.wallet.hosts.pair

import androidx.fragment.app.Fragment
import app.qr.info.QrInfoContract

class QrInfoContractHost(@JvmField val fragment: Fragment) : QrInfoContract
