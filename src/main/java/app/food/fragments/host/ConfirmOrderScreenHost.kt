/*
 * Presents a fragment as the confirm order screen and adds no members of its own.
 */
package app.food.fragments.host

import androidx.fragment.app.Fragment
import app.cafe.order.picker.ConfirmOrderScreen

class ConfirmOrderScreenHost(
    fragment: Fragment
) : ConfirmOrderScreen
