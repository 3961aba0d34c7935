/*
 * Implements ScreenRouterContract around a fragment, declaring no members of its own.
 */
package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.dialog.cipher.second.ScreenRouterContract

class ScreenFragmentRouter constructor(
    private val fragment: Fragment
) : ScreenRouterContract
