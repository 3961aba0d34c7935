/*
 * Shows shop sections as checkable category names, colours the checked ones with the theme accent,
 * and reports taps to a SectionListener. The four-argument constructor is the only place that sets
 * context, listener and both colours, so adapters should be built with it. The DiffCallback
 * overload of setItems refills the same list instance and dispatches animated updates. The Profile
 * overload swaps in a new list without notifying the RecyclerView.
 */
package kg.nambaway.client.ui.shop.catalog.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.ui.view.DiffCallback

class SectionAdapter() : RecyclerView.Adapter<SectionAdapter.ViewHolder>() {

    /**
     * Kept mutable so setItems can clear and refill the same instance that getItems hands out.
     */
    private var sectionList: MutableList<Section> = ArrayList()
    private lateinit var context: Context
    private var profile: Profile? = null
    private lateinit var listener: SectionListener

    /**
     * Both colours stay 0 until the constructor resolves them from the theme.
     */
    private var primaryColor = 0
    private var secondaryColor = 0

    @SuppressLint("ResourceType")
    constructor(
        context: Context,
        sectionList: List<Section>,
        profile: Profile?,
        listener: SectionListener
    ) : this() {
        this.context = context
        this.sectionList = sectionList.toMutableList()
        this.profile = profile
        this.listener = listener
        // The attributes are read by index: 0 is taxi_accent_text and 1 is taxi_content_stroke.
        // getResourceId falls back to R.color.textColorBlack when an attribute does not resolve to
        // a resource.
        context.obtainStyledAttributes(
            intArrayOf(
                R.attr.taxi_accent_text,
                R.attr.taxi_content_stroke,
                R.attr.taxi_content_bg
            )
        ).apply {
            try {
                primaryColor = context.resources.getColor(
                    getResourceId(0, R.color.textColorBlack),
                    context.theme
                )
                secondaryColor = context.resources.getColor(
                    getResourceId(1, R.color.textColorBlack),
                    context.theme
                )
            } finally {
                // Recycling in finally returns the TypedArray even if getColor throws, for example
                // when a resource id is not found.
                recycle()
            }
        }
    }

    /**
     * The diff must be calculated before clear, because the callback holds this very list as its
     * old side and would otherwise see it empty. With detectMoves true, old [A,B] and new [B,C]
     * dispatch a removal of A and an insertion of C.
     */
    fun setItems(sectionList: List<Section>, diff: DiffCallback<Section>) {
        diff.setItems(this.sectionList, sectionList)
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diff, true)
        this.sectionList.clear()
        this.sectionList.addAll(sectionList)
        // Updates are dispatched only after the contents are replaced, so the notifications agree
        // with getItemCount.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it bypass any change
     * notification.
     */
    fun getItems() = sectionList

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sectionList[position]
        // Checked sections use the accent colour and unchecked ones the stroke colour.
        val color = if (section.isChecked) primaryColor else secondaryColor
        holder.itemView.apply {
            findViewById<CheckedTextView>(R.id.tv_category_name).setTextColor(color)
            findViewById<CheckedTextView>(R.id.tv_category_name).text = section.name
            findViewById<CheckedTextView>(R.id.tv_category_name).isChecked = section.isChecked
        }

        // The listener is set again on every bind, so a recycled row reports the section it
        // currently shows.
        holder.itemView.setOnClickListener {
            listener.onItemClick(section)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_catalog_category_name, parent, false
                )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Replaces the list reference without any notify call, so the caller must refresh the
     * RecyclerView. Later diffs then start from this new list.
     */
    fun setItems(sectionList: List<Section>, profile: Profile) {
        this.profile = profile
        this.sectionList = sectionList.toMutableList()
    }

    interface SectionListener {
        fun onItemClick(section: Section)
    }
}
