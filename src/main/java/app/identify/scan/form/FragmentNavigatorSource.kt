/*
 * Wraps a fragment as an IdentifyPassportView so callers can replace screens from it.
 */
package app.identify.scan.form

import androidx.fragment.app.Fragment

internal class FragmentNavigatorSource(val fragment: Fragment) : IdentifyPassportView
