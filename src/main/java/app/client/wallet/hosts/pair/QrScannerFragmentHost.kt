package app.client.wallet.hosts.pair

import androidx.fragment.app.Fragment
import app.ui.scan.QrScannerMvpView

/**
 * Fragment host that implements [QrScannerMvpView] for the given fragment.
 */
class QrScannerFragmentHost(private val fragment: Fragment) : QrScannerMvpView
