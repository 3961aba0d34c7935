package app.android.wallet.ui.launch.screen

import androidx.lifecycle.ViewModel

/**
 * View model of the launch screen, registered by DomainModuleDefinition. It holds no state and
 * needs no dependencies.
 */
class LaunchViewModel : ViewModel()
