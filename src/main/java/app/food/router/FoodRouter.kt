package app.food.router

import androidx.fragment.app.Fragment

/**
 * Router of the food screens: gives the fragment whose container the next screen replaces.
 */
interface FoodRouter {
    val fragment: Fragment
}
