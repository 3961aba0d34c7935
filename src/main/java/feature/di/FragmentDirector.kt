/*
 * Implements NameContract by holding a Fragment and the identity navigator, both exposed as plain
 * Java fields.
 */
package feature.di

import androidx.fragment.app.Fragment
import app.identity.IdentityNavigatorContract
import app.identity.personal.IdentifyPersonalRouter as NameContract

class FragmentDirector(
    @JvmField val fragment: Fragment,
    @JvmField val navigator: IdentityNavigatorContract,
) : NameContract
