package app.android.wallet.ui.transfer.insets

import androidx.lifecycle.ViewModel

/**
 * View model of the transfer screens' action bar padding, registered by FeatureModuleDefinition.
 * It holds no state and needs no dependencies.
 */
class ActionBarPaddingViewModel : ViewModel()
