/*
 * Clickable text span that opens a fixed web address through an ACTION_VIEW intent when tapped.
 * The intent is started from the owning fragment's activity.
 */
package app.auth.blocked

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class BranchMapLinkSpan(private val fragment: TemporaryBlockFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://2gis.kg/bishkek/branches/70000001019372262")
        ).let { fragment.requireActivity().startActivity(it) }
    }
}
