/*
 * Binds news items as banners in a RecyclerView, showing a shimmer for fake items and a rounded
 * image with a click callback for real ones. Items and profile come from the constructor or from
 * setItems, which redraws the whole list. The activity, when given, is used only to size each
 * banner to the screen width.
 */
package kg.nambaway.client.ui.main.provider.list

import android.app.Activity
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.util.GlideApp
import kotlinx.android.synthetic.main.item_provider_banner.view.*

class ProviderBannerAdapter : RecyclerView.Adapter<ProviderBannerAdapter.ViewHolder> {
    private var newsList: List<News> = emptyList()
    private var activity: Activity? = null
    private var profile: Profile? = null
    private var listener: ProviderBannerListener? = null

    constructor()
    // The no-argument constructor leaves activity and listener null, so banners keep their layout
    // width and clicks do nothing.
    constructor(activity: Activity, bannerList: List<News>, profile: Profile?, listener: ProviderBannerListener) : this() {
        this.newsList = bannerList
        this.activity = activity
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
            .inflate(R.layout.item_provider_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = newsList[position]

        // Holders are reused, so a fake item clears any image request and click listener left by a
        // real item bound earlier.
        if (banner.isFake) {
            holder.itemView.shimmer.startShimmer()
            GlideApp.with(holder.itemView.context).clear(holder.itemView.iv_banner)
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.shimmer.stopShimmer()

            holder.itemView.iv_banner.background = null

            GlideApp.with(holder.itemView.context)
                .load(Uri.parse(banner.logo))
                .apply(RequestOptions().transform(GranularRoundedCorners(16f, 16f, 16f, 16f)))
                .into(holder.itemView.iv_banner)

            // Width is the screen width divided by 1.15, minus the space_large_s dimension: on a
            // 1080 px screen 1080 / 1.15 = 939.13, truncated to 939 before the dimension is
            // subtracted.
            activity?.let { activity ->
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels / 1.15
                holder.itemView.layoutParams.width = width.toInt() - activity.resources.getDimensionPixelSize(R.dimen.space_large_s)
            }

            // The listener is read at click time; with none set, the click is ignored.
            holder.itemView.setOnClickListener {
                listener?.onItemClick(banner)
            }
        }
    }

    interface ProviderBannerListener {
        fun onItemClick(banner: News)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
