package app.wallet.di

import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The instance of [clazz] for this fragment, through DependencyResolver.getViewModel: a view model
 * is kept in the store [owner] gives, anything else comes from Koin directly.
 */
fun <T : Any> Fragment.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Any?)?,
    owner: (() -> Any?)?,
    clazz: KClass<T>,
    parameters: (() -> Any?)?
): T = DependencyResolver.getViewModel(this, qualifier, state, owner, clazz, parameters)
