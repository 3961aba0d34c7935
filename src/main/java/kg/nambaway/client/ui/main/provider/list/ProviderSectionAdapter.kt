/*
 * Lists shop sections as tiles with a name and a photo, using a shimmer and no frame for fake
 * items. The constructor with arguments sets the list and listener, plus one RequestOptions with
 * cropping and rounded top corners that every photo load reuses. setItems swaps the list and
 * redraws all rows.
 */
package kg.nambaway.client.ui.main.provider.list

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.util.DebouncingOnClickListener
import kg.nambaway.client.util.GlideApp
import kotlinx.android.synthetic.main.item_provider_section.view.*

class ProviderSectionAdapter: RecyclerView.Adapter<ProviderSectionAdapter.ViewHolder> {
    private var sectionList: List<Section> = emptyList()
    private var profile: Profile? = null
    private var listener: ProviderSectionListener? = null
    // Public and mutable; the no-argument constructor leaves it as plain RequestOptions with no
    // crop or corners.
    var requestOptions = RequestOptions()

    constructor()
    constructor(sectionList: List<Section>, profile: Profile?, listener: ProviderSectionListener) : this() {
        this.sectionList = sectionList
        this.profile = profile
        this.listener = listener
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded, by 16 px each.
        this.requestOptions = this.requestOptions.transforms(CenterCrop(), GranularRoundedCorners(16f, 16f, 0f, 0f))
    }

    fun setItems(sectionList: List<Section>, profile: Profile) {
        this.profile = profile
        this.sectionList = sectionList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_provider_section, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sectionList[position]

        // A fake item drops the click listener and the frame background that a recycled holder may
        // still carry.
        if (section.isFake) {
            holder.itemView.shimmer.startShimmer()
            holder.itemView.setOnClickListener(null)
            holder.itemView.container.background = null
        } else {
            holder.itemView.shimmer.stopShimmer()
            // The frame is set again for real items because the fake branch removes it.
            holder.itemView.container.background = holder.itemView.context.getDrawable(R.drawable.frame_product)

            holder.itemView.iv_photo.background = null
            holder.itemView.tv_specialization.background = null

            holder.itemView.tv_specialization.text = section.name

            GlideApp.with(holder.itemView.context)
                .load(Uri.parse(section.logo))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .apply(requestOptions)
                .into(holder.itemView.iv_photo)

            // Clicks go through DebouncingOnClickListener, whose doClick passes the section to the
            // listener if one is set.
            holder.itemView.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    listener?.onItemClick(section)
                }
            })
        }
    }

    interface ProviderSectionListener {
        fun onItemClick(section: Section)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
