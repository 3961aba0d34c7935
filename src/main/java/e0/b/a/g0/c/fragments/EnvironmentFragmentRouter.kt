package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.network.config.ApiConfig
import app.auth.enterphone.EnterPhoneNavigator

/**
 * Keeps an ApiConfig alongside the fragment for EnterPhoneNavigator routing.
 */
class EnvironmentFragmentRouter constructor(
    private val fragment: Fragment,
    private val environment: ApiConfig
) : EnterPhoneNavigator
