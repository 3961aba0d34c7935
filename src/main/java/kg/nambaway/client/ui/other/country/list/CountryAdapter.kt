/*
 * Shows countries in a RecyclerView. Each row holds the name in Russian or English, with the mask
 * in small grey text below it, and a tap on a row is passed to a listener. Build the adapter with
 * the secondary constructor: the empty primary constructor leaves context and listener unset, and
 * tapping a row would then throw. setItems swaps the list and redraws every row.
 */
package kg.nambaway.client.ui.other.country.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Country
import kg.nambaway.client.util.ui.UiUtils

class CountryAdapter() : RecyclerView.Adapter<CountryAdapter.ViewHolder?>() {
    private var countryList = emptyList<Country>()

    private lateinit var context: Context
    private lateinit var listener: CountrySelectedListener
    private var isRussianLanguage = false

    /**
     * Stores the list by reference and the language flag. Without this constructor
     * isRussianLanguage stays false, so rows show nameEn.
     */
    constructor(context: Context, countryList: List<Country>, isRussianLanguage: Boolean, listener: CountrySelectedListener) : this() {
        this.context = context
        this.listener = listener
        this.countryList = countryList
        this.isRussianLanguage = isRussianLanguage
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countryList[position]


        // Builds one HTML string: the chosen name, a <br/>, then the mask inside small and #cccccc
        // font tags. UiUtils.fromHtml turns it into styled text for the single TextView.
        val hint = "${if (isRussianLanguage) countryList[position].nameRu else countryList[position].nameEn}" +
                "<br/><small><font color='#cccccc'>${countryList[position].mask}</font></small>"
        val tvCountry = holder.itemView.findViewById<TextView>(R.id.tv_country)
        tvCountry.text = UiUtils.fromHtml(hint)

        // The lambda captures the Country bound at this position, so a recycled row reports the
        // item it shows now.
        holder.itemView.setOnClickListener { listener.onCountrySelected(country) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return ViewHolder(itemView)
    }

    fun setItems(countryList: List<Country>) {
        this.countryList = countryList
        // Rebinds every visible row because no finer change is known.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface CountrySelectedListener {
        fun onCountrySelected(country: Country)
    }
}
