/*
 * Handles taps in the tariff list and does nothing until the presenter holds a tariff. Tapping the
 * presenter's current tariff either clicks the action button for shop tariffs or opens a detail
 * dialog whose choice comes back into this method. Tapping any other tariff rebuilds the adapter
 * list with that tariff marked selected, reports it to the presenter and scrolls to it.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.view.View
import androidx.cardview.widget.CardView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.dialog.tariff_detail.TariffDetailDialog
import kg.nambaway.client.ui.main.taxi.list.TariffAdapter
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import kg.nambaway.client.util.ui.setVisibility

internal class MainFragmentTariffSelectedListener(private val fragment: MainFragment) : TariffAdapter.TariffSelectedListener {

    /**
     * Gives the adapter the number of route addresses the fragment holds.
     */
    override fun getAddressSize(): Int {
        return fragment.addressList.size
    }

    override fun onTariffSelected(selectedTariff: Tariff, position: Int) {

        if (fragment.presenter.tariff != null) {
            // The wishes entry is hidden only when the current tariff's option list is empty; a
            // null option list leaves it visible.
            if (fragment.presenter.tariff?.optionList?.isEmpty() == true) {
                fragment.view!!.findViewById<View>(R.id.tv_wishes).setVisibility(false)
            } else {
                fragment.view!!.findViewById<View>(R.id.tv_wishes).setVisibility(true)
            }
            if (selectedTariff == fragment.presenter.tariff) {
                if (selectedTariff.forShop) {
                    (fragment.view?.findViewById<CardView>(R.id.action_button)!!).performClick()
                } else if (fragment.tariffDetailDialog.isNotShowing()) {
                    // The dialog's choice calls back into this method with the same position and
                    // then dismisses the dialog; the isNotShowing check keeps a second dialog from
                    // opening over the first.
                    fragment.tariffDetailDialog = TariffDetailDialog(fragment.presenter.tariff, object : TariffDetailDialog.TariffSelectionListener {
                        override fun onTariffSelected(tariff: Tariff) {
                            this@MainFragmentTariffSelectedListener.onTariffSelected(tariff, position)
                            fragment.tariffDetailDialog?.dismiss()
                        }
                    })

                    fragment.tariffDetailDialog?.show(fragment.requireActivity().supportFragmentManager)
                }
            } else {
                fragment.tariffAdapter?.apply {
                    val tariffList = mutableListOf<Tariff>()

                    this.tariffList?.forEach { tariff ->
                        if (selectedTariff == tariff) {

                            // The tapped entry is replaced by its deepCopy() with isSelected set,
                            // and the presenter receives that copy; every other entry stays the
                            // same object and is cleared in place.
                            val item = tariff.deepCopy()
                            item.isSelected = true

                            tariffList.add(item)
                            fragment.presenter.onTariffSelected(item)

                            if (tariff.forShop) {
                                (fragment.view?.findViewById<CardView>(R.id.action_button)!!).performClick()
                            }
                        } else {
                            tariff.isSelected = false
                            tariffList.add(tariff)
                        }
                    }

                    fragment.tariffAdapter?.updateItems(tariffList)
                }

                fragment.scrollToPosition(position)
            }
        }
    }
}
