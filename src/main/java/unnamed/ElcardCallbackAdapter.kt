/*
 * Forwards each non-cancelled result to the lambda as its result code and card data.
 */
package unnamed

import android.os.Bundle
import com.jallevan.elcard.sdk.api.ElcardResultCallback

internal class ElcardCallbackAdapter(
    private val callback: (Long, String) -> Unit
) : ElcardResultCallback {

    override fun onResult(resultCode: Long, data: Bundle, throwable: Throwable?, ) {
        val cancelled = data.getBoolean("cancelled")
        if (!cancelled) {
            val code = data.getString("card_data")
            // A missing card_data value is passed as an empty string.
            callback.invoke(resultCode, code.orEmpty())
        }
    }
}
