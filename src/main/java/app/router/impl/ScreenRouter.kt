package app.router.impl

import androidx.fragment.app.Fragment

/**
 * A registered host that exposes the fragment new screens replace.
 */
interface ScreenRouter {
    val navigator: Fragment
}
