/*
 * Changes the app language in three stages, each in its own try: update the user's language, then
 * save and apply the locale and reload page layouts, then confirm and close the screen. If a stage
 * throws, the error is reported and the later stages are skipped.
 */
package app.language.ui

import android.content.res.Resources
import app.ui.focus.BaseFragment
import app.analytics.popFragment
import app.analytics.showFragmentToast
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.wallet.nambaone.R

suspend fun LanguagePresenter.LanguageSelectedTask(lang : EnumLanguage, resources: Resources)  {
    // The finally block also runs after each early return, so the loading indicator shown at the
    // start is always turned off.
    try {
        try {
            (view as LanguageFragment?)?.showLoading(true)
            userInteractor.updateLanguage(language = lang)
        } catch (e: Exception) {
            (view as BaseFragment?)?.reportError(e)
            return
        }

        // This stage runs only once the user's language update has succeeded; the locale is saved
        // before it is applied, and layouts are fetched after that.
        try {
            localeInteractor.saveLocale(lang.locale)
            localeInteractor.applyLocale(resources)
            mainFeedInteractor.fetchPageLayouts()
        } catch (e: Exception) {
            (view as BaseFragment?)?.reportError(e)
            return
        }

        try {
            (view as LanguageFragment?)?.showFragmentToast(R.string.profile_language_changed_successfully)
            (view as LanguageFragment?)?.popFragment()
        } catch (e: Exception) {
            (view as BaseFragment?)?.reportError(e)
            return
        }

    } finally {
        (view as LanguageFragment?)?.showLoading(false)
    }
}
