package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import com.mobile.app.ui.identity.steps.personal.name.NameContract

class FragmentDirector(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : NameContract
