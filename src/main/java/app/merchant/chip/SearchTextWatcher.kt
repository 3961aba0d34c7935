/*
 * After each edit, passes the whole current text to the presenter's updateList as searchText; the
 * other two TextWatcher callbacks do nothing.
 */
package app.merchant.chip

import android.text.Editable
import android.text.TextWatcher
import app.merchant.chip.updateList

internal class SearchTextWatcher(private val fragment: MerchantListFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.updateList(searchText = s.toString())
    }
}
