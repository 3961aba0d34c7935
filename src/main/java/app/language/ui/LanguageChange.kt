package app.language.ui

import android.content.res.Resources
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage

/**
 * Changes the language: LanguageSelectedTask sends it to the server, applies the locale and
 * reloads the page layouts.
 */
suspend fun LanguagePresenter.changeLanguage(lang: EnumLanguage, resources: Resources) =
    LanguageSelectedTask(lang, resources)
