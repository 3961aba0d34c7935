package app.di

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin as componentKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel as koinViewModel
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as koinParametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/**
 * One entry point for the Koin calls the app makes by hand: building a module's definitions,
 * making qualifiers and parameters, and resolving the view models (presenters) of fragments.
 */
object DependencyResolver {

    /** Definitions that were marked as view models; weak, so a dropped module frees them. */
    private val viewModelDefinitions: MutableSet<BeanDefinition<*>> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /**
     * Adds [definition] to a module's [definitions]; the same definition twice is an override
     * and fails.
     */
    @JvmStatic
    fun <T> addDefinition(definitions: MutableCollection<T>, definition: T) {
        if (!definitions.add(definition)) {
            throw DefinitionOverrideException("Already existing definition for $definition")
        }
    }

    /** Same as [addDefinition]. */
    @JvmStatic
    fun <T> register(definitions: MutableCollection<T>, definition: T) = addDefinition(definitions, definition)

    /** Lets lookups by [clazz] reach [definition] as well as its own primary type. */
    @JvmStatic
    fun addSecondaryType(definition: BeanDefinition<*>, clazz: KClass<*>): BeanDefinition<*> {
        if (clazz !in definition.secondaryTypes) {
            definition.secondaryTypes = definition.secondaryTypes + clazz
        }
        return definition
    }

    /** Same as [addSecondaryType]. */
    @JvmStatic
    fun bind(definition: BeanDefinition<*>, clazz: KClass<*>): BeanDefinition<*> = addSecondaryType(definition, clazz)

    /** Marks [definition] as one that serves a view model. */
    @JvmStatic
    fun markViewModel(definition: BeanDefinition<*>) {
        viewModelDefinitions.add(definition)
    }

    /** Same as [markViewModel]. */
    @JvmStatic
    fun markAsViewModel(definition: BeanDefinition<*>) = markViewModel(definition)

    /** Whether [definition] was marked as a view model definition. */
    @JvmStatic
    fun isViewModel(definition: BeanDefinition<*>): Boolean = definition in viewModelDefinitions

    /** The Koin instance that serves [callbacks] (the application's one). */
    @JvmStatic
    fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.componentKoin()

    /** A string qualifier, as `named("...")`. */
    @JvmStatic
    fun named(name: String): Qualifier = StringQualifier(name)

    /** Same as [named]. */
    @JvmStatic
    fun qualifier(name: String): Qualifier = named(name)

    /** Parameters handed to a definition, in the order given. */
    @JvmStatic
    fun parametersOf(vararg values: Any?): ParametersHolder = koinParametersOf(*values)

    /**
     * The instance of class [clazz] for [fragment]. A view model class is held by the store that
     * [owner] gives (a ViewModelOwner, a ViewModelStoreOwner or a ViewModelStore; the fragment's
     * own store when absent) and made by Koin on first use; any other class comes from Koin
     * directly. [parameters] gives a ParametersHolder, or a single value to pass on; [state] gives
     * the saved-state defaults (a Bundle).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getViewModel(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T {
        val koin = fragment.componentKoin()
        val parametersDefinition: (() -> ParametersHolder)? = parameters?.let { producer ->
            {
                when (val value = producer()) {
                    null -> koinParametersOf()
                    is ParametersHolder -> value
                    else -> koinParametersOf(value)
                }
            }
        }
        if (!ViewModel::class.java.isAssignableFrom(clazz.java)) {
            return koin.get(clazz, qualifier, parametersDefinition)
        }
        val ownerDefinition: () -> ViewModelOwner = {
            when (val value = owner?.invoke()) {
                is ViewModelOwner -> value
                is ViewModelStoreOwner -> ViewModelOwner.from(value)
                is ViewModelStore -> ViewModelOwner(value)
                else -> ViewModelOwner.from(fragment, fragment)
            }
        }
        val stateDefinition: (() -> Bundle)? = state?.let { producer -> { producer() as? Bundle ?: Bundle() } }
        return koin.koinViewModel(
            qualifier, stateDefinition, ownerDefinition, clazz as KClass<ViewModel>, parametersDefinition
        ) as T
    }

    /** Same as [getViewModel]. */
    @JvmStatic
    fun <T : Any> resolve(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = getViewModel(fragment, qualifier, state, owner, clazz, parameters)

    /** Same as [getViewModel]. */
    @JvmStatic
    fun <T : Any> resolveViewModel(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = getViewModel(fragment, qualifier, state, owner, clazz, parameters)

    /** Same as [getViewModel]. */
    @JvmStatic
    fun <T : Any> viewModel(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = getViewModel(fragment, qualifier, state, owner, clazz, parameters)

    /** Same as [getViewModel]. */
    @JvmStatic
    fun <T : Any> create(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = getViewModel(fragment, qualifier, state, owner, clazz, parameters)

    /** Same as [getViewModel]. */
    @JvmStatic
    fun <T : Any> getPresenter(
        fragment: Fragment,
        qualifier: Qualifier?,
        state: (() -> Any?)?,
        owner: (() -> Any?)?,
        clazz: KClass<T>,
        parameters: (() -> Any?)?
    ): T = getViewModel(fragment, qualifier, state, owner, clazz, parameters)

    /** An instance of [T] from the started Koin's root scope, built with [parameters]. */
    inline fun <reified T : Any> resolve(vararg parameters: Any?): T =
        GlobalContext.get().get(T::class, null) { parametersOf(*parameters) }
}
