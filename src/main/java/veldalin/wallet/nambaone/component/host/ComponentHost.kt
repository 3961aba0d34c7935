package veldalin.wallet.nambaone.component.host

import androidx.fragment.app.Fragment

/**
 * A registered screen component that also exposes the fragment it navigates through; new screens
 * replace [navigator].
 */
interface ComponentHost {
    val navigator: Fragment
}
