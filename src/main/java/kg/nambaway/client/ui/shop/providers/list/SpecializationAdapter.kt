/*
 * Binds a list of Specialization items to item_shop_specialization rows in a RecyclerView. Each
 * row shows the name, a checked mark taken from the model, and an icon. The icon is chosen in
 * order: a local drawable for the "all" entry, a remote logo, or a fallback drawable. Taps go to
 * SpecializationListener, and setItems replaces the data and redraws every row.
 */
package kg.nambaway.client.ui.shop.providers.list

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.GlideRequest

class SpecializationAdapter() : RecyclerView.Adapter<SpecializationAdapter.ViewHolder>() {
    private var specializationList: List<Specialization> = emptyList()
    private var profile: Profile? = null
    /**
     * Nullable, so an adapter built with the no-argument constructor ignores taps instead of
     * failing.
     */
    private var listener: SpecializationListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    constructor(
        specializationList: List<Specialization>,
        profile: Profile?,
        listener: SpecializationListener
    ) : this() {
        this.specializationList = specializationList
        this.profile = profile
        this.listener = listener
    }

    override fun getItemCount(): Int = specializationList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val specialization = specializationList[position]

        holder.itemView.findViewById<CheckedTextView>(R.id.tv_name).text = specialization.name

        // The check mark comes only from the model; a tap does not toggle it here, so a new
        // selection appears only after the list is passed in again.
        holder.itemView.findViewById<CheckedTextView>(R.id.tv_name)
            .isChecked = specialization.isChecked

        // The "all" entry is found by comparing its name with the localized string, so it gets the
        // bundled icon even if it has a logo.
        if (specialization.name == holder.itemView.context.getString(R.string.taxi_specialization_all)) {
            holder.itemView.findViewById<ImageView>(R.id.iv_icon).apply {
                setImageResource(R.drawable.specialization_all)
            }

        } else if (specialization.logo.isNotEmpty()) {

            // An empty logo skips loading; a non-empty one loads through Glide with
            // plholder_tariff as the placeholder and on error.
            val request: GlideRequest<Drawable> = GlideApp.with(holder.itemView.context)
                .load(Uri.parse(specialization.logo))
            request.placeholder(R.drawable.plholder_tariff)
                .error(R.drawable.plholder_tariff)
                .into(holder.itemView.findViewById<View>(R.id.iv_icon) as ImageView)
        } else {
            // This fallback is needed when the logo string is empty.
            holder.itemView.findViewById<ImageView>(R.id.iv_icon).apply {
                setImageResource(R.drawable.specialization_unknown)
            }
        }
        holder.itemView.setOnClickListener { listener?.onItemClick(specialization) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shop_specialization, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list wholesale and calls notifyDataSetChanged, which rebinds every row,
     * including checked states.
     */
    fun setItems(specializationList: List<Specialization>, profile: Profile) {
        this.profile = profile
        this.specializationList = specializationList
        notifyDataSetChanged()
    }

    interface SpecializationListener {
        fun onItemClick(specialization: Specialization)
    }
}
