/*
 * Wraps a fragment as the cafe list's navigation marker screen.
 */
package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.layout.CafeItemMarker

class CafeListScreen(val fragment: Fragment) : CafeItemMarker
