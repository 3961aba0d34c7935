package app.wallet.refresh.state

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener
import app.wallet.di.lookupNavigator

/** The navigator of type [T] registered above this fragment (see lookupNavigator(Class)). */
internal inline fun <reified T : NavigationListener> Fragment.lookupNavigator(): T = lookupNavigator(T::class.java)
