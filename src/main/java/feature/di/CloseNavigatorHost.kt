package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identify.otherfields.OtherFieldsRouter

/**
 * Router of the other-fields step registered by IdentityFragment: the flow fragment and its navigator, which closes the flow when the step ends.
 */
class CloseNavigatorHost(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : OtherFieldsRouter
