/*
 * Click callback that opens the child dialog for its bound fragment and ignores the clicked view.
 */
package app.agent

import android.view.View

internal class AvatarClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        ProfileFragment.showChildDialog(
            fragment = fragment
        )
    }
}
