package app.feature.wallet

import app.wallet.presenter.FragmentHolder

/** The FragmentHolder NavigationFragment registers for the screens it holds. */
typealias FragmentHolderImpl = FragmentHolder
