package app.wallet.webapp.identity

import androidx.fragment.app.Fragment

/** Navigation of the partner web screen: features are opened from [fragment]'s activity. */
class WebScreenRouter(val fragment: Fragment) : WebScreenHost

/** Builds the web screen's navigator for [fragment] on first use. */
class WebScreenHostProvider(private val fragment: Fragment) : () -> WebScreenHost {
    override fun invoke(): WebScreenHost = WebScreenRouter(fragment)
}
