/*
 * Presenter for the language screen; it holds the locale store, user interactor and page layout
 * repository that the language change task uses.
 */
package app.language.ui

import app.layout.remote.PageLayoutRepository
import app.locale2.LocaleStore
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import user.interactor.UserInteractor

class LanguagePresenter(
    val localeInteractor: LocaleStore,
    val userInteractor: UserInteractor,
    val mainFeedInteractor: PageLayoutRepository,
) : BaseViewModel<LanguageView>(), ViewPresenter<LanguageView> {

}
