/*
 * Shows a preview of FAQ entries in a RecyclerView inside an expandable widget. Callers assign the
 * two click listener properties and pass data through setData, which keeps a full copy and gives
 * the adapter only the leading slice. Item clicks and the expand view's action go through handler
 * objects that are given this view.
 */
package veldalin.wallet.nambaone.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.help.model.Faq
import app.profile.faq.FaqAdapter
import app.profile.faq.FaqItemClickHandler
import app.profile.faq.ShowAllClickHandler
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinExpandView

class FaqView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var onFaqItemClickListener: ((Faq) -> Unit)? = null
    var onShowAllClickListener: (() -> Unit)? = null

    private val adapter: FaqAdapter = FaqAdapter(
        listener = FaqItemClickHandler(this)
    )

    private var items: MutableList<Faq> = mutableListOf()

    init {
        inflate(context, R.layout.widget_profile_faq, this)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<VeldalinExpandView>(R.id.expandView).onActionClickListener = ShowAllClickHandler(this)
    }

    /**
     * Replaces the stored list, then submits a slice: eight entries give subList(0, 5), three give
     * subList(0, 3), and an empty list submits an empty slice.
     */
    fun setData(items: List<Faq>) {
        this.items.clear()
        this.items.addAll(items)

        // At most the first five entries are shown
        adapter.submitItems(this.items.subList(0, minOf(5, this.items.size)))
    }
}
