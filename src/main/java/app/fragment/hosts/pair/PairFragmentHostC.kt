package app.fragment.hosts.pair

import androidx.fragment.app.Fragment

/** Scanner navigator whose [fragment] also starts the identification feature. */
open class PairFragmentHostC(fragment: Fragment) : PairFragmentHost(fragment)

/** The PairFragmentHostC NavigationFragment registers for the screens it holds. */
typealias PairFragmentHostCImpl = PairFragmentHostC
