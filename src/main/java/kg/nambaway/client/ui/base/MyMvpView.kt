/*
 * Moxy view showing a profile; each showProfile call replaces the previously queued one.
 */
package kg.nambaway.client.ui.base

import kg.nambaway.client.data.model.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MyMvpView: MvpView {
    @AddToEndSingle
    fun showProfile(profile: Profile)
}
