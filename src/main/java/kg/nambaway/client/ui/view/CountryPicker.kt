/*
 * Wraps the country code picker so that a tap on it posts a ChangeCountyEvent on the default
 * EventBus, and the picker's built-in selection dialog never opens.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.util.AttributeSet

import org.greenrobot.eventbus.EventBus

import kg.nambaway.client.data.event.ChangeCountyEvent

import com.hbb20.CountryCodePicker

class CountryPicker : CountryCodePicker {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Posts an event instead of opening the picker's own selection dialog
    override fun launchCountrySelectionDialog() {
        EventBus.getDefault().post(ChangeCountyEvent())
    }

    /**
     * The overload that takes a preset country code does nothing: it opens no dialog and posts no
     * event.
     */
    override fun launchCountrySelectionDialog(countryNameCode: String) {}
}
