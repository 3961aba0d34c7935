/*
 * Turns the inflated search field into a stream of queries. Each edit writes the text to
 * queryState, and searchFlow hands collectors that state with a 300 ms debounce, so they only see
 * a value once typing pauses. The toolbar's navigation button calls clearAndHide, which empties
 * the field, hides the keyboard and hides the view.
 */
package veldalin.wallet.nambaone.ui.food.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.analytics.addTextWatcher
import app.analytics.findActivity
import app.analytics.hideKeyboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar

class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Starts as null, so collectors can tell "nothing typed yet" apart from an empty query. As a
     * StateFlow, it does not emit again when the same text is assigned twice in a row.
     */
    val queryState: MutableStateFlow<String?> = MutableStateFlow(null)

    val searchFlow: Flow<String?>
        get() = queryState.debounce(300)

    init {
        View.inflate(context, R.layout.widget_search_view, this)

        findViewById<EditText>(R.id.editText).addTextWatcher { queryState.value = it }

        findViewById<VeldalinToolbar>(R.id.backButton).apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { clearAndHide() }
            // The title is shown in the custom title view instead of the toolbar's own one
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            // This must run after the title is copied, or the custom title view would receive the
            // empty string.
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }
    }


    fun clearAndHide() {
        findViewById<EditText>(R.id.editText).setText("")
        findActivity().hideKeyboard()
        isVisible = false
    }


}
