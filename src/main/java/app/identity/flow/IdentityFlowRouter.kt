package app.identity.flow

import androidx.fragment.app.Fragment
import app.identify.otherfields.OtherFieldsRouter
import app.identity.IdentityNavigator

/**
 * Router of the last form step (other fields): keeps the screen and the flow's navigator, which
 * leaves the identification when the user stops it.
 */
class IdentityFlowRouter(
    val fragment: Fragment,
    val navigator: IdentityNavigator,
) : OtherFieldsRouter
