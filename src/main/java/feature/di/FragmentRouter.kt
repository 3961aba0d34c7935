package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identify.address.StatusComponent

class FragmentRouter(
    @JvmField val fragment: Fragment,
    @JvmField val baseNavigator: IdentityNavigatorContract,
) : StatusComponent
