package app.profile.orders

import androidx.lifecycle.ViewModel

/**
 * View model of the profile's orders screen, registered by AppModule. It holds no state and needs
 * no dependencies.
 */
class OrderViewModel : ViewModel()
