package com.jallevan.elcard.sdk.internal

import com.jallevan.elcard.sdk.ui.BindCardActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A field of the card form. Each new value turns on the field's error display ([showError]) and
 * validates the whole form again.
 */
class CardInputDelegate(
    private var value: String,
    private val activity: BindCardActivity,
    private val showError: BindCardActivity.() -> Unit
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        this.value = value
        activity.showError()
        activity.validateCardInput()
    }
}
