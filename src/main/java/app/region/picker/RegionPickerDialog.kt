package app.region.picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lists [items] by name; picking one hands its id and name to [onRegionSelected] and closes the
 * dialog.
 */
class RegionPickerDialog(
    private val onRegionSelected: (String, String) -> Unit = { _, _ -> }
) : DialogFragment() {

    var items: List<RegionItem> = emptyList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system without the caller's items and callback; nothing to pick.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val names = items.map { it.name }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(names) { _, which ->
                val item = items[which]
                onRegionSelected(item.id, item.name)
                dismiss()
            }
            .create()
    }
}
