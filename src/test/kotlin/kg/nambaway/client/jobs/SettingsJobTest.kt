package kg.nambaway.client.jobs

import android.widget.RadioButton
import android.widget.RadioGroup
import kg.nambaway.client.R
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.ui.other.settings.SettingsActivity
import kg.nambaway.client.util.ui.UiUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen keeps the chosen map, language and colour scheme in the profile; a saved language or a chosen scheme rebuilds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsJobTest : TaxiJobTest() {

    @Test
    fun mapLanguageAndSchemeAreSaved() {
        signIn("wallet-token-11")
        val screen = open(SettingsActivity::class.java)
        fun choose(group: Int, tag: Int) = screen.get().findViewById<RadioGroup>(group).findViewWithTag<RadioButton>(tag).performClick()
        waitFor("the choices") { screen.get().findViewById<RadioGroup>(R.id.rg_language).childCount == 2 }

        choose(R.id.rg_maps, 1)          // the second of ALL_MAPS: Google hybrid
        choose(R.id.rg_language, 1)      // the second of LANGUAGES: English
        screen.get().findViewById<android.view.View>(R.id.btn_save).performClick()
        waitFor("the saved profile") { koin.get<ProfileRepository>().profile.language == "en" }
        assertEquals(2, koin.get<ProfileRepository>().profile.map)
        waitFor("the screen rebuilt in English") { screen.get().resources.configuration.locale.language == "en" }

        choose(R.id.rg_scheme, 2)        // the second of THEMES
        waitFor("the scheme") { koin.get<ProfileRepository>().profile.themeId == 2 }
        // The screen is rebuilt in the chosen scheme's colours.
        waitFor("the screen in scheme 2") { with(UiUtils) { screen.get().getColorFromAttr(R.attr.taxi_accent_bg) } == 0xFF2196F3.toInt() }
    }

    /** The offered maps and languages are shown to choose from, though not every map and language is offered. */
    @Test
    fun theOfferedMapsAndLanguagesAreShown() {
        signIn("wallet-token-28")
        val screen = open(SettingsActivity::class.java).get()
        waitFor("the choices") { screen.findViewById<RadioGroup>(R.id.rg_language).childCount == 2 }
        assertEquals(listOf(true, true), listOf(R.id.layout_maps, R.id.layout_language).map { screen.findViewById<android.view.View>(it).isShown })
    }
}
