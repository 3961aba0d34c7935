/*
 * Shows the language picker. Every EnumLanguage is listed, and the one matching the current
 * locale's language is marked active. A tap asks the LanguagePresenter to change the language
 * inside a coroutine it launches. The presenter comes lazily from Koin's viewModel, and in init it
 * is handed, with this fragment, to a FragmentLifecycleObserver.
 */
package app.language.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.user.model.EnumLanguage
import veldalin.wallet.nambaone.R
import app.analytics.popFragment
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageFragment : BaseFragment(R.layout.fragment_language), LanguageView {

    private val viewModel: Lazy<LanguagePresenter> = viewModel()

    init {
        lifecycle.addObserver(FragmentLifecycleObserver(viewModel, this))
    }

    private val adapter = LanguageAdapter(
        onItemClickListener = { language ->

            val presenter = viewModel.value
            val resources = resources

            presenter.launch {
                presenter.changeLanguage(language, resources)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        with(actionBar.findViewById<Toolbar>(R.id.toolbar)) {
            title = getString(R.string.profile_settings_language)
            setNavigationOnClickListener { this@LanguageFragment.popFragment() }
        }
        with(actionBar) {
            findViewById<TextView>(R.id.toolbarTitle).text =
                findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        with(viewModel.value) {
            val languages = EnumLanguage.values().toList()
            // Marks the language of the current locale as the active one
            languages.forEach {
                // isActive lives on the enum constants themselves, so it is shared by every user
                // of EnumLanguage and recomputed each time the view is created.
                it.isActive = it.locale.language == localeInteractor.localeInternal.language
            }
            (this.view as LanguageFragment?)?.adapter?.submitItems(languages)
        }
    }

    /**
     * Needs a created view, because requireView throws otherwise.
     */
    fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.fullScreenProgressBar).isVisible = isLoading
    }
}
