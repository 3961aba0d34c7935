package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.network.config.ApiConfig
import app.auth.enterphone.EnterPhoneNavigator

/**
 * Keeps an ApiConfig alongside the fragment for EnterPhoneNavigator routing.
 */
class EnvironmentFragmentRouter constructor(
    private val fragment: Fragment,
    private val environment: ApiConfig
) : EnterPhoneNavigator {

    /** The legal pages of the current environment: terms of use and the operating rules. */
    val links: Links
        get() = Links(environment.termsOfUseUrl, environment.operatingRulesUrl)

    /** The manager the phone screen's host shows its pages in. */
    val fragmentManager: FragmentManager
        get() = fragment.parentFragmentManager

    class Links(val termsUrl: String, val policyUrl: String)
}
