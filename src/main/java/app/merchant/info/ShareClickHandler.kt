/*
 * Shares the merchant as a deep link. It builds the link from the base URL, the merchants path and
 * an id query, decodes it, and then sends it as plain text through a chooser that carries
 * calling-package and calling-activity extras.
 */
package app.merchant.info

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import app.deeplink.screens.DeepLinkType
import veldalin.wallet.nambaone.R
import java.net.URLDecoder

class ShareClickHandler(
    val fragment: MerchantInfoFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel

        // Merchant deep link: <baseUrl>/<path>?id=<merchant id>
        val baseUrl = viewModel.environmentManager.environment.baseUrl
        // appendPath treats its argument as one segment and percent-encodes slashes, so the
        // leading slash is removed; for example, a path of /m with id 42 gives <base>/m?id=42.
        val path = DeepLinkType.MERCHANTS.path.removePrefix("/")
        val query = arrayOf("id" to viewModel.id)
        val builder = Uri.parse(baseUrl).buildUpon().appendPath(path)
        for ((key, value) in query) {
            builder.appendQueryParameter(key, value)
        }
        val url = builder.build()
        // Turns the builder's percent-escapes back into plain characters for the shared text.
        val deepLink = URLDecoder.decode(url.toString(), "UTF-8")

        // Nothing is shared when no view is attached.
        viewModel.view?.let { view ->
            with(view as MerchantInfoFragment) {
                val context = requireContext()
                val intent = Intent().setAction(Intent.ACTION_SEND)
                // The calling package goes under both the AndroidX and the support-library keys,
                // so either kind of receiver can read it.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                // Walk the wrapper chain to the hosting activity, if any
                var current: Context = context
                var activity: Activity? = null
                // Unwraps ContextWrapper layers through baseContext; reaching a context that isn't
                // a wrapper leaves activity null.
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
                if (activity != null) {
                    val componentName = activity.componentName
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }

                intent.type = "text/plain"
                val chooserTitle = context.getString(R.string.action_share)
                intent.putExtra(Intent.EXTRA_TEXT, deepLink as CharSequence)
                // Resets the intent to a plain-text share with no stream, no clip data and no
                // read-URI grant.
                intent.action = Intent.ACTION_SEND
                intent.removeExtra(Intent.EXTRA_STREAM)
                intent.clipData = null
                intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

                context.startActivity(Intent.createChooser(intent, chooserTitle))
            }
        }
    }
}
