/*
 * Reads the EnumQrInfoType stored under "QR_INFO_EXTRA" in the fragment's arguments, as written by
 * QrInfoFragment.newInstance, and throws ClassCastException when the value has any other class.
 */
package app.qr.info

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType
import kotlin.reflect.KProperty

class QrInfoTypeDelegate(key: String, defaultValue: Any?) : (Fragment, KProperty<*>) -> EnumQrInfoType {
    override fun invoke(thisRef: Fragment, property: KProperty<*>): EnumQrInfoType {
        val arg = thisRef.arguments?.get("QR_INFO_EXTRA")
        if (arg == null || arg is EnumQrInfoType) {
            return arg as EnumQrInfoType
        }
        throw ClassCastException("Property for QR_INFO_EXTRA has different class type")
    }
}
