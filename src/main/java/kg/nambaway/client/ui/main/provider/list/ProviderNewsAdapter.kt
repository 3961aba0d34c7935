/*
 * Shows news items as cards with a date, a title and a photo, using a shimmer for fake items. Data
 * arrives through the constructor or through setItems, which replaces the list and redraws all
 * rows. Real items report clicks to the listener; fake items have no click handler.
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
import java.text.SimpleDateFormat
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.util.GlideApp
import kotlinx.android.synthetic.main.item_provider_news.view.*

class ProviderNewsAdapter: RecyclerView.Adapter<ProviderNewsAdapter.ViewHolder> {
    private var newsList: List<News> = emptyList()
    private var profile: Profile? = null
    private var listener: ProviderNewsListener? = null

    constructor()
    constructor(newsList: List<News>, profile: Profile?, listener: ProviderNewsListener) : this() {
        this.newsList = newsList
        this.profile = profile
        this.listener = listener
    }

    fun setItems(newsList: List<News>, profile: Profile) {
        this.profile = profile
        this.newsList = newsList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_provider_news, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news = newsList[position]
        // The result is discarded.
        "News $news"

        // Texts, the photo request and the click listener are cleared because the holder may have
        // shown a real item before.
        if (news.isFake) {
            holder.itemView.shimmer.startShimmer()

            holder.itemView.tv_date.text = null
            holder.itemView.tv_title.text = null
            GlideApp.with(holder.itemView.context).clear(holder.itemView.iv_photo)
            holder.itemView.iv_photo.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.shimmer.stopShimmer()

            holder.itemView.iv_photo.background = null
            holder.itemView.tv_date.background = null
            holder.itemView.tv_title.background = null

            // The timestamp is taken as seconds and turned into milliseconds for SimpleDateFormat,
            // so 1500 becomes 1,500,000 ms; the output is the day and full month name in the
            // device locale and time zone.
            val sdf = SimpleDateFormat("dd MMMM", Locale.getDefault())
            holder.itemView.tv_date.text = sdf.format(news.timestamp.toLong() * 1000)
            holder.itemView.tv_title.text = news.title

            // An empty logo gets the placeholder drawable set directly, without starting a Glide
            // load.
            if (news.logo.isEmpty()) {
                holder.itemView.iv_photo.setImageResource(
                    R.drawable.placeholder
                )
            } else {
                // The placeholder shows while loading and on failure; the image is center-cropped
                // and then given 16 px corners on all four sides.
                GlideApp.with(holder.itemView.context)
                    .load(Uri.parse(news.logo))
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .apply(RequestOptions().transform(CenterCrop(), GranularRoundedCorners(16f, 16f, 16f, 16f)))
                    .into(holder.itemView.iv_photo)
            }

            // The closure captures this news item, so each click reports the item bound to the
            // holder at that time.
            holder.itemView.setOnClickListener {
                listener?.onItemClick(news)
            }
        }
    }

    interface ProviderNewsListener {
        fun onItemClick(news: News)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
