/*
 * Binds a list of provider and address pairs to item_shop_provider rows for a RecyclerView. The
 * secondary constructor stores the data and listener and resolves theme colours once.
 * onBindViewHolder fills the name, logo, description and a working-time line, and it reports row
 * taps through ProviderListener. setItems swaps the data and redraws every row.
 */
package kg.nambaway.client.ui.shop.providers.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.GlideRequest

class ProviderAdapter() : RecyclerView.Adapter<ProviderAdapter.ViewHolder>() {
    private var providerList: List<Pair<Provider, ProviderAddress?>> = emptyList()
    /**
     * These lateinit fields are set only by the secondary constructor, so a no-argument instance
     * must not be bound or tapped.
     */
    private lateinit var context: Context
    private lateinit var listener: ProviderListener
    private var profile: Profile? = null
    private var textColor = 0
    /**
     * strokeColor colours the working time of providers that are open now; it is read from the
     * theme rather than hard-coded.
     */
    private var strokeColor = 0
    private lateinit var currentAddress: Address

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        )

    @SuppressLint("ResourceType")
    constructor(
        context: Context, providerList: List<Pair<Provider, ProviderAddress?>>,
        profile: Profile?, listener: ProviderListener, currentAddress: Address
    ) : this() {
        this.context = context
        this.providerList = providerList
        this.profile = profile
        this.listener = listener
        this.currentAddress = currentAddress

        /**
         * Indices 0 and 1 below follow this array's order; if an attribute is missing,
         * getResourceId falls back to textColorBlack.
         */
        val typedArray =
            context.obtainStyledAttributes(
                intArrayOf(
                    R.attr.taxi_content_text,
                    R.attr.taxi_content_stroke
                )
            )
        try {
            textColor = context.resources.getColor(
                typedArray.getResourceId(
                    0,
                    R.color.textColorBlack
                ), context.theme
            )
            strokeColor = context.resources.getColor(
                typedArray.getResourceId(
                    1,
                    R.color.textColorBlack
                ), context.theme
            )
        } finally {
            // Recycling in finally returns the TypedArray even when getColor throws.
            typedArray.recycle()
        }
    }

    interface ProviderListener {
        fun onItemClick(provider: Provider)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val provider = providerList[position].first
        val providerAddress = providerList[position].second
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = provider.name
        // The logo string is parsed as a URI; Glide shows plholder_tariff while loading and on a
        // failed load.
        val request: GlideRequest<Drawable> = GlideApp.with(holder.itemView.context)
            .load(Uri.parse(provider.logo))
        request.placeholder(R.drawable.plholder_tariff)
            .error(R.drawable.plholder_tariff)
            .into(holder.itemView.findViewById<View>(R.id.iv_photo) as ImageView)

        holder.itemView.findViewById<TextView>(R.id.tv_description)
            .setText(provider.description)


        // There are three cases. With no address the line is blank. If the provider is open, the
        // text uses strokeColor, the start label and the end hour. If it is closed, the text is
        // red and uses the closed label and the start hour. For a period of "09:00-18:00", an open
        // row shows the start label then 18:00, and a closed row shows the closed label then
        // 09:00.
        if (providerAddress != null) {
            if (providerAddress.isWorkingNow) {
                holder.itemView.findViewById<TextView>(R.id.tv_working_time)
                    .setTextColor(strokeColor)
                holder.itemView.findViewById<TextView>(R.id.tv_working_time).text = String.format(
                    "%s %s",
                    context.getString(R.string.taxi_provider_working_start),
                    getWorkingHours(
                        providerAddress
                    ).second
                )
            } else {
                holder.itemView
                    .findViewById<TextView>(R.id.tv_working_time)
                    .setTextColor(context.resources.getColor(R.color.textColorRed))
                holder.itemView.findViewById<TextView>(R.id.tv_working_time)
                    .setText(
                        String.format(
                            "%s %s",
                            context.getString(R.string.taxi_provider_working_closed), getWorkingHours(
                                providerAddress
                            ).first
                        )
                    )
            }
        } else {
            // Rows are recycled, so clearing the text keeps another provider's hours from showing
            // here.
            holder.itemView.findViewById<TextView>(R.id.tv_working_time).text = ""
        }

        // The listener is set again on each bind so that a tap reports the provider now in this
        // row.
        holder.itemView.setOnClickListener {
            listener.onItemClick(provider)
        }
    }

    // Splits the "start-end" period into its start and end parts
    private fun getWorkingHours(providerAddress: ProviderAddress): Pair<String, String> {
        // "09:00-18:00" gives ("09:00", "18:00"). A period with no "-" gives the whole period
        // for both parts.
        val start = providerAddress.period
            .substringBefore("-")
        // If there is no "-", indexOf returns -1, and -1 + 1 = 0 makes substring return the whole
        // period.
        val end =
            providerAddress.period.substring(providerAddress.period.indexOf("-") + 1)


        return Pair(start, end)
    }

    override fun getItemCount(): Int = providerList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_shop_provider, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the whole list and redraws all rows; no per-item diff is computed.
     */
    fun setItems(providerList: List<Pair<Provider, ProviderAddress?>>, profile: Profile) {
        this.profile = profile
        this.providerList = providerList
        notifyDataSetChanged()
    }



}
