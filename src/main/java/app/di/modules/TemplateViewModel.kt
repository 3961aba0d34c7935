package app.di.modules

import androidx.lifecycle.ViewModel

/**
 * View model of the payment templates screen, registered by FeatureModule. No screen of the app
 * asks for it yet, so it holds no state and needs no dependencies.
 */
class TemplateViewModel : ViewModel()
