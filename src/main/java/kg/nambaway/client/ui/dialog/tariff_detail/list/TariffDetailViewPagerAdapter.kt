/*
 * Shows each tariff as one page built from item_detail_dialog, with its name, description, a
 * planting price and a further rate followed by a currency symbol, and its icon loaded through
 * Glide. The profile field is set from outside and only read inside onBindViewHolder, so a profile
 * assigned after pages are bound shows up only when those pages are bound again. tariffList is
 * read by index on every bind, so replacing it needs the adapter to be notified.
 */
package kg.nambaway.client.ui.dialog.tariff_detail.list

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.ui.setVisibility

class TariffDetailViewPagerAdapter(var tariffList: List<Tariff>) :
        RecyclerView.Adapter<TariffDetailViewPagerAdapter.PagerViewHolder>() {
    var profile : Profile? = null

    override fun getItemCount(): Int {
        return tariffList.size
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {

        // Only an icon string longer than one character is used; anything shorter becomes empty,
        // which skips the Glide load below.
        val tariffIcon = if (tariffList[position].tariffIcon.length > 1)
            tariffList[position].tariffIcon else ""

        // Null when either the profile or its balanceCurrency is null; otherwise the symbol for
        // that currency.
        val cc = profile?.let {
            it.balanceCurrency?.let {
                BusinessUtils.getCurrencySymbol(
                    holder.itemView.context,
                    it
                )
            }
        }

        // A zero fractional part ("150.00") is shown without its decimals
        holder.tariffPlantingCost.text =
                "${if (tariffList[position].plantingPrice.substringAfter('.') == "00") {
                    tariffList[position].plantingPrice.substringBefore('.')
                } else {
                    tariffList[position].plantingPrice
                }} $cc"

        holder.tariffPerKmCost.text = "${tariffList[position].furtherRates} $cc"
        // Lowercases the whole name and then uppercases its first letter, so "ECONOMY" becomes
        // "Economy".
        holder.tariffName.text = tariffList[position].tariffName.lowercase(Locale.getDefault()).capitalize()
        holder.tariffDescription.text = tariffList[position].description
        
        // The hint label is visible only when the description is not the empty string.
        holder.tariffDescriptionHint.setVisibility(tariffList[position].description != "")

        val viewAmenity = holder.image

        if (tariffIcon.isNotEmpty()) {
            GlideApp.with(viewAmenity)
                    .load(Uri.parse(tariffIcon))
                    .into(viewAmenity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_detail_dialog, parent, false)
        return PagerViewHolder(view)
    }

    /**
     * Looks up its views once when the holder is created, so binding only sets their contents.
     */
    inner class PagerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val tariffName: TextView = item.findViewById(R.id.tv_tariff_name)
        val tariffDescription: TextView = item.findViewById(R.id.tv_description)
        val tariffPerKmCost: TextView = item.findViewById(R.id.tv_cost_km)
        val tariffPlantingCost: TextView = item.findViewById(R.id.tv_cost)
        val tariffDescriptionHint : TextView = item.findViewById(R.id.tv_description_hint)
        val image: ImageView = item.findViewById(R.id.iv_logotype)
    }
}
