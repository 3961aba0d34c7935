/*
 * Implements DialogRouterContract around a fragment, declaring no members of its own.
 */
package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.dialog.confirm.DialogRouterContract

class DialogFragmentRouter constructor(
    private val fragment: Fragment
) : DialogRouterContract
