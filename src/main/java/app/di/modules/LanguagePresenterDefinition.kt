/*
 * Builds LanguagePresenter from three scope lookups: LocaleStore, UserInteractor and
 * PageLayoutRepository. They are passed by position in that order.
 */
package app.di.modules

import app.locale2.LocaleStore
import app.language.ui.LanguagePresenter
import app.layout.remote.PageLayoutRepository
import user.interactor.UserInteractor
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguagePresenterDefinition : Function2<Scope, ParametersHolder, LanguagePresenter> {
    /**
     * Each lookup passes a null qualifier and null parameters, so only the unnamed binding of each
     * type can satisfy it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LanguagePresenter = LanguagePresenter(scope.get(Reflection.getOrCreateKotlinClass(LocaleStore::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(UserInteractor::class.java), null, null), scope.get(Reflection.getOrCreateKotlinClass(PageLayoutRepository::class.java), null, null))
}
