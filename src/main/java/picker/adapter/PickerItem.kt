/*
 * Picker entry whose id goes back to the caller and whose title is displayed; toString prints it
 * as AdapterItem.
 */
package picker.adapter

data class PickerItem(
    val id: String,
    val title: String
) {
    override fun toString() = "AdapterItem(id=$id, title=$title)"
}
