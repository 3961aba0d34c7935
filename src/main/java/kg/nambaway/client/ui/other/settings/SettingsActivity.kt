/*
 * Runs a settings screen where the user picks a map provider, a language and a colour scheme, and
 * edits the tenant id, API key and app id. The presenter calls initVars with a Profile, which
 * fills the fields and builds the three radio groups from the AppParams lists. Picking a map or
 * language only stages the choice in map or lang, while picking a scheme updates the profile at
 * once and recreates the activity. The save button writes the staged values through the presenter,
 * and showScreenState reports the result; on success, back navigation reopens the main screen. The
 * listeners and the save button read the lateinit profile, so showProfile or initVars must run
 * before the user can act on them.
 */
package kg.nambaway.client.ui.other.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import kg.nambaway.client.AppParams
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.AppConstants
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.DebouncingOnClickListener
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kotlinx.android.synthetic.main.activity_settings.*
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import java.util.Locale

class SettingsActivity : MvpLocalizedCompatActivity(), SettingsView {

    val presenter: SettingsPresenter by moxyPresenter { get<SettingsPresenter>() }

    /**
     * Assigned only by showProfile or initVars. Every checked listener and the save button read
     * it, so a tap that comes before either call throws.
     */
    private lateinit var profile: Profile

    /**
     * Holds the chosen map value from ALL_MAPS, not a button index. It is written to the profile
     * only on save.
     */
    var map = 0
    /**
     * Language tag staged for saving. initVars starts it from preferences, not from the profile.
     */
    var lang = ""

    /**
     * Set to true only by a screen state whose action is 1. onBackPressed reads it to choose where
     * to go.
     */
    var isProfileUpdated = false

    private val schemeCheckedListener: RadioGroup.OnCheckedChangeListener by lazy {
        // Removes itself while it unchecks every button and checks the chosen one, so these
        // programmatic isChecked changes do not call it again. The theme is found by child
        // position, which matches THEMES because initScheme adds one button per theme in order:
        // tapping the third button picks THEMES[2].
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            group.setOnCheckedChangeListener(null)
            for (i: Int in 0 until group.childCount) {
                (group.getChildAt(i) as RadioButton).isChecked = false
            }
            (group.getChildAt(group.indexOfChild(findViewById<RadioGroup>(R.id.rg_scheme)
                .findViewById(checkedId))) as RadioButton).isChecked = true
            profile.themeId =
                AppParams.THEMES[group.indexOfChild(findViewById<RadioGroup>(R.id.rg_scheme)
                    .findViewById(checkedId))]
            // Unlike map and language, the theme is saved to the profile and to preferences right
            // away. recreate() then rebuilds the activity so the new theme takes effect.
            presenter.updateProfile(profile)
            preferencesHelper.saveText(
                "theme",
                AppParams.THEMES[group.indexOfChild(findViewById<RadioGroup>(R.id.rg_scheme)
                    .findViewById(checkedId))].toString()
            )
            recreate()
            // Runs after recreate() has been requested, so the group gets its listener back before
            // the activity is rebuilt.
            group.setOnCheckedChangeListener(schemeCheckedListener)
        }
    }

    private val languageCheckedListener: RadioGroup.OnCheckedChangeListener by lazy {
        // Uses the same detach, uncheck and recheck sequence as the scheme listener. The new tag
        // is looked up by child position in LANGUAGES and kept only in lang until save.
        RadioGroup.OnCheckedChangeListener { radioGroup, checkedId ->
            radioGroup.setOnCheckedChangeListener(null)
            for (i: Int in 0 until radioGroup.childCount) {
                (radioGroup.getChildAt(i) as RadioButton).isChecked = false
            }
            lang =
                AppParams.LANGUAGES[radioGroup.indexOfChild(findViewById<RadioGroup>(R.id.rg_language).findViewById(checkedId))]
            (radioGroup.getChildAt(radioGroup.indexOfChild(findViewById<RadioGroup>(R.id.rg_language)
                .findViewById(checkedId))) as RadioButton).isChecked = true
            radioGroup.setOnCheckedChangeListener(languageCheckedListener)
        }
    }

    private val mapsCheckedListener: RadioGroup.OnCheckedChangeListener by lazy {
        // Resolves the map through the button's tag, which initMaps sets to the index in ALL_MAPS.
        // Skipped maps therefore do not shift the result: if only the first and third maps are
        // offered, the second button has tag 2 and yields ALL_MAPS[2].
        RadioGroup.OnCheckedChangeListener { radioGroup, checkedId ->
            radioGroup.setOnCheckedChangeListener(null)
            for (i: Int in 0 until radioGroup.childCount) {
                (radioGroup.getChildAt(i) as RadioButton).isChecked = false
            }
            (radioGroup.getChildAt(radioGroup.indexOfChild(findViewById<RadioGroup>(R.id.rg_maps).findViewById(checkedId))) as RadioButton).isChecked =
                true
            map = AppParams.ALL_MAPS[radioGroup.findViewById<RadioButton>(checkedId).tag as Int]
            radioGroup.setOnCheckedChangeListener(mapsCheckedListener)
        }
    }

    /**
     * Wires the toolbar, the scroll shadow, the field listeners and the save button. The radio
     * groups are built later, in initVars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        title = ""
        toolbar_title.text = getString(R.string.taxi_menu_options_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toolbar gets its shadow once the content has scrolled more than 10 px and stays flat
        // at 10 or less.
        content.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (content.scrollY > 10) toolbar.elevation =
                resources.getDimension(R.dimen.space_small_ms)
            else toolbar.elevation = 0f
        })

        setupViews()

        // The debouncing listener is used so that a quick second tap does not run a second save.
        btn_save.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                // Language and map are saved every time, even when unchanged. The locale is
                // switched only when the staged tag differs from the current one.
                preferencesHelper.saveText("lang", lang)
                profile.language = lang
                profile.map = map
                presenter.updateProfile(profile)
                if (currentLanguage.toLanguageTag() != lang) setLanguage(Locale(lang))

                val tenantId = et_tenant_id.text.toString().trim()
                val apiKey = et_api.text.toString().trim()
                val appId = et_app.text.toString().trim()

                // Compares the trimmed field values with the profile and asks for the tenant city
                // only if at least one differs. Empty values are not blocked here; the text
                // watchers only show an error.
                if (tenantId != profile.tenantId || apiKey != profile.apiKey || appId != profile.appId) {
                    presenter.getTenantCityRequest(tenantId, apiKey, appId)
                }
            }
        })
    }

    /**
     * Chains the three credential fields: Next moves from tenant id to API key to app id, and Done
     * on the app id hides the keyboard. Each field shows a required error when emptied and clears
     * when tapped near its end drawable.
     */
    private fun setupViews() {
        et_tenant_id.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    et_api.requestFocus()
                    et_api.selectAll()
                    true
                }
                else -> false
            }
        }
        // The error is set only when the text becomes empty.
        et_tenant_id.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) findViewById<AppCompatEditText>(R.id.et_tenant_id).error =
                    getString(R.string.taxi_error_input_required)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // A tap on the end drawable clears the field
        et_tenant_id.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) if (event.x >= et_tenant_id.width - (et_tenant_id.compoundDrawables[2].bounds.width() * 2)) et_tenant_id.text?.clear()
            // Returning false lets the field handle the touch as usual. The clear zone is twice
            // the drawable width from the right edge: with a width of 600 and a 40 px drawable,
            // any x of 520 or more clears the field.
            false
        }

        et_api.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    et_app.requestFocus()
                    et_app.selectAll()
                    true
                }
                else -> false
            }
        }
        et_api.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) findViewById<AppCompatEditText>(R.id.et_api).error =
                    getString(R.string.taxi_error_input_required)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same clear-on-tap rule as the tenant id field.
        et_api.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) if (event.x >= et_api.width - (et_api.compoundDrawables[2].bounds.width() * 2)) et_api.text?.clear()
            false
        }

        // The last field ends input on Done instead of moving focus.
        et_app.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    UiUtils.hideKeyboard(this, et_app)
                    et_app.clearFocus()
                    true
                }
                else -> false
            }
        }
        et_app.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) findViewById<AppCompatEditText>(R.id.et_app).error =
                    getString(R.string.taxi_error_input_required)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        et_app.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) if (event.x >= et_app.width - (et_app.compoundDrawables[2].bounds.width() * 2)) et_app.text?.clear()
            false
        }
    }

    /**
     * Empties and refills the map group, adding only the entries of ALL_MAPS that are also in
     * MAPS. Each button's tag is its ALL_MAPS index, and it starts checked when it equals
     * profile.map. With one map or fewer the section is hidden. The listener is attached after the
     * buttons are built.
     */
    private fun initMaps() {
        rg_maps.clearCheck()
        rg_maps.removeAllViews()

        if (AppParams.MAPS.size > 1) {

            AppParams.ALL_MAPS.forEachIndexed { index, value ->
                if (AppParams.MAPS.contains(value)) {
                    rg_maps.addView(
                        generateRadioButton(
                            getString(AppConstants.NAMES_MAPS[index]),
                            index, profile.map == value
                        )
                    )
                }
            }

        } else layout_maps.hide()

        rg_maps.setOnCheckedChangeListener(mapsCheckedListener)
    }

    /**
     * Builds the language buttons the same way from LANGUAGES filtered by SUPPORT_LANG. The
     * initial check comes from the current locale tag, not from lang.
     */
    private fun initLang() {
        rg_language.clearCheck()
        rg_language.removeAllViews()

        if (AppParams.SUPPORT_LANG.size > 1) {

            AppParams.LANGUAGES.forEachIndexed { index, value ->
                if (AppParams.SUPPORT_LANG.contains(value)) {
                    rg_language.addView(
                        generateRadioButton(
                            BusinessUtils.getLanguageLabel(this, value), index,
                            currentLanguage.toLanguageTag() == value
                        )
                    )
                }
            }

        } else layout_language.hide()

        rg_language.setOnCheckedChangeListener(languageCheckedListener)
    }

    /**
     * Adds one button per theme with no filtering. The label is the 1-based position, so the first
     * theme shows "1", and the tag is the theme value itself.
     */
    private fun initScheme() {
        rg_scheme.clearCheck()
        rg_scheme.removeAllViews()

        if (AppParams.THEMES.size > 1) {

            AppParams.THEMES.forEachIndexed { index, value ->
                rg_scheme.addView(generateRadioButton((index + 1).toString(), value, profile.themeId == value))
            }

        } else layout_scheme.setVisibility(View.GONE)

        rg_scheme.setOnCheckedChangeListener(schemeCheckedListener)
    }

    /**
     * After a successful save, starts a fresh main screen with the order-status check turned off
     * and finishes. Otherwise it behaves as a normal back press.
     */
    override fun onBackPressed() {
        if (isProfileUpdated) {
            startActivity(
                BusinessUtils.getMainScreenIntent(this)
                    .addFlags(0)
                    .putExtra("arg_checking_order_status_required", false)
            )
            finish()
        } else super.onBackPressed()
    }

    /**
     * The toolbar up arrow follows the same back logic.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home menu item is also routed through onBackPressed.
        if (item.itemId == R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only stores the profile; unlike initVars, it does not refresh any view.
     */
    override fun showProfile(profile: Profile) {
        this.profile = profile
    }

    /**
     * The content is hidden while loading and shown in every other state. Warning shows an error
     * snackbar, Error shows the fullscreen warning, and any other state hides the dialog and shows
     * a snackbar chosen by its action.
     */
    override fun showScreenState(screenState: ScreenState) {
        content.setVisibility(screenState !is ScreenState.Loading)

        when (screenState) {
            is ScreenState.Loading -> {
                UiUtils.hideKeyboard(this, null)
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "LOADING", null, null)
            }
            is ScreenState.Warning -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)

                UiUtils.showSnackBar(
                    getString(R.string.taxi_error_while_account_changing), this
                )
            }
            is ScreenState.Error -> {
                UiUtils.changeFullscreenDialogState(
                    fullscreen_dialog, "WARNING",
                    null, getString(R.string.taxi_error)
                )
            }
            else -> {
                UiUtils.changeFullscreenDialogState(fullscreen_dialog, "HIDDEN", null, null)

                UiUtils.showSnackBar(
                    when (screenState.action) {
                        // Action 1 counts as a successful save, which makes back navigation reopen
                        // the main screen.
                        1 -> {
                            isProfileUpdated = true
                            getString(R.string.taxi_saved_successfully)
                        }
                        else -> getString(R.string.taxi_error_while_account_changing)
                    }, this
                )
            }
        }
    }

    /**
     * Sets the profile before the groups are built, because initMaps and initScheme read it.
     * Filling the fields fires the text watchers, so an empty stored value shows the required
     * error straight away.
     */
    override fun initVars(profile: Profile) {
        this.profile = profile

        map = profile.map
        lang = preferencesHelper.getText("lang")

        et_tenant_id.setText(profile.tenantId)
        et_api.setText(profile.apiKey)
        et_app.setText(profile.appId)

        initMaps()
        initLang()
        initScheme()
    }

    /**
     * Creates a styled radio button whose default button drawable is removed and replaced by a
     * selector shown at the end. The tag holds whatever the caller needs, either an index or a
     * theme value. The padding is 15 raw pixels above and below, and the button is checked only
     * when isChecked is true.
     */
    private fun generateRadioButton(text: String, tag: Int, isChecked: Boolean): RadioButton {
        val conf = RadioButton(ContextThemeWrapper(this, R.style.CheckBoxStyle))
        conf.text = text
        conf.textSize = 16f
        conf.setTextColor(this.getColorFromAttr(R.attr.taxi_content_text))
        conf.tag = tag
        conf.buttonDrawable = null
        conf.background = null
        conf.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        conf.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0, R.drawable.selector_radiobutton, 0
        )
        conf.setPadding(0, 15, 0, 15)
        if (isChecked) {
            conf.isChecked = true
        }
        return conf
    }
}
