package app.wallet.topup.insets

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener
import app.wallet.di.lookupNavigator

/** The navigator of type [T] registered above this fragment, looked up on first use. */
internal inline fun <reified T : NavigationListener> Fragment.lazyNavigator(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(T::class.java) }
