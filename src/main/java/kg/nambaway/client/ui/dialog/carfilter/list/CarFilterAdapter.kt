/*
 * Adapter for a list of car models, one row per item showing brand and model with a switch. Data
 * arrives through the four-argument constructor or through setItems. Tapping a row flips its
 * switch, writes the inverse of the switch into the item's checked flag, and reports the whole
 * list to the listener. The list is held by reference, so items changed here are the caller's own
 * objects.
 */
package kg.nambaway.client.ui.dialog.carfilter.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.CarModel
import kg.nambaway.client.data.model.Profile

/**
 * Suppresses the lint warning on the full-list refresh in setItems.
 */
@SuppressLint("NotifyDataSetChanged")
class CarFilterAdapter() : RecyclerView.Adapter<CarFilterAdapter.ViewHolder>() {

    private lateinit var listener: CarFilterListener
    private var modelList: List<CarModel> = listOf()
    private var profile: Profile? = null
    private var context: Context? = null

    constructor(
        context: Context,
        modelList: List<CarModel>,
        profile: Profile?,
        listener: CarFilterListener
    ) : this() {
        this.context = context
        this.modelList = modelList
        this.profile = profile
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val car = modelList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_car_model).text =
            "${car.brand} ${car.model}"

        // The switch shows the inverse of the model's checked flag
        holder.itemView.findViewById<SwitchCompat>(R.id.sw_car).isChecked = !car.checked

        // Flips the switch first, then stores the opposite of its new state: an item with checked
        // true shows its switch off, and a tap turns the switch on and sets checked to false.
        holder.itemView.setOnClickListener {
            holder.itemView.findViewById<SwitchCompat>(R.id.sw_car).isChecked =
                !holder.itemView.findViewById<SwitchCompat>(R.id.sw_car).isChecked

            car.checked =
                !holder.itemView.findViewById<SwitchCompat>(R.id.sw_car).isChecked
            // Sends every item, not just the changed one, so the listener sees the current flags
            // of the entire list.
            listener.onFilterUpdated(modelList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_car_filter, parent, false)
        return ViewHolder(root)
    }

    fun setItems(modelList: List<CarModel>, profile: Profile) {
        this.profile = profile
        this.modelList = modelList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CarFilterListener {
        fun onFilterUpdated(carList: List<CarModel>)
    }
}
