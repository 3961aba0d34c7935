/*
 * Row click handler that reports the picked item's id and title through the dialog callback, then
 * dismisses the dialog.
 */
package picker.adapter

class DismissOnSelect(
    private val dialog: PickerDialog
) : Function1<PickerItem, Unit> {
    override fun invoke(item: PickerItem) {
        dialog.callback(item.id, item.title)
        dialog.dismissAllowingStateLoss()
    }
}
