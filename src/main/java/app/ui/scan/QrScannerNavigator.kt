package app.ui.scan

import app.navigation.NavigationListener

/**
 * The scanner's target fragment must implement this, or scannerNavigator throws.
 */
interface QrScannerNavigator : NavigationListener
