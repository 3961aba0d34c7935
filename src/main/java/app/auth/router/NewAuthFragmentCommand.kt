package app.auth.router

import androidx.navigation.NavController
import app.auth.AuthEventListener

/**
 * The command the auth host gives the create-pin screen during sign-up: [navController] moves on
 * within the auth flow, and [onCommand] hears when the user is signed in.
 */
class NewAuthFragmentCommand(
    val navController: NavController,
    val onCommand: AuthEventListener
)
