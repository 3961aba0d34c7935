/*
 * Handles a tap on a tariff group. It rebuilds the adapter's group list with only the groups equal
 * to the tapped one flagged as selected, reports that group to the presenter, and asks the
 * presenter to reload the tariffs for the tapped group's id.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import kg.nambaway.client.data.model.tariff.TariffGroup
import kg.nambaway.client.ui.main.taxi.list.TariffGroupAdapter

internal class MainFragmentTariffGroupSelectedListener(private val fragment: MainFragment) : TariffGroupAdapter.GroupSelectedListener {

    override fun onGroupSelected(tariffGroup: TariffGroup, position: Int) {
        val groupList = fragment.tariffGroupList.map { pair ->
            if (tariffGroup == pair.second) {
                fragment.presenter.onTariffGroupSelected(pair.second)
            }
            Pair(tariffGroup == pair.second, pair.second)
        }.toMutableList()
        fragment.tariffGroupAdapter.setItems(groupList, fragment.profile!!)

        fragment.presenter.refreshTariffList(tariffGroup.groupId)
    }
}
