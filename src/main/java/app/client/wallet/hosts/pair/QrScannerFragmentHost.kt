package app.client.wallet.hosts.pair

import androidx.fragment.app.Fragment
import app.ui.scan.QrScannerNavigator

/**
 * Fragment host that implements [QrScannerNavigator] for the given fragment.
 */
class QrScannerFragmentHost(private val fragment: Fragment) : QrScannerNavigator
