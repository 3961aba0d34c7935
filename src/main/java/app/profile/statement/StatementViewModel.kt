package app.profile.statement

import androidx.lifecycle.ViewModel

/**
 * View model of the profile's statement screen, registered by AppModule. It holds no state and
 * needs no dependencies.
 */
class StatementViewModel : ViewModel()
