/*
 * Plain JUnit checks, without Robolectric, that map network response items into cached models.
 * Each test feeds one response object or list to a mapper and checks the fields it derives.
 * orderMapper is built with an AddressItemToAddressMapper because the order mapper takes one.
 */
package kg.nambaway.client.data.storage

import kg.nambaway.client.data.model.order.WorkerTipsType
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.order.AddressItem
import kg.nambaway.client.data.network.response.order.OrderListItem
import kg.nambaway.client.data.network.response.order.Payment
import kg.nambaway.client.data.network.response.trip.TripPointItem
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.data.storage.mappers.order.OrderListItemToOrderMapper
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper
import kg.nambaway.client.data.storage.mappers.trip.TripPointItemToTripPointMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaxiMapperTest {

    private val orderMapper = OrderListItemToOrderMapper(AddressItemToAddressMapper())

    /**
     * orderTime 1000 and timeOffset 100 feed the create-time test. predvPrice "120" and
     * statusDescription "why" feed the status test.
     */
    private fun listItem(status: String) = OrderListItem(
        statusGroup = status, statusDescription = "why", predvPrice = "120",
        orderTime = 1000, timeOffset = 100, payment = Payment("CASH")
    )

    @Test
    fun tipsParseMoneyAndPercentInOrderAndDropZeros() {
        // The input holds ";"-separated amounts, each with a money or percent suffix. The result
        // keeps input order, and the 0 money entry is left out.
        assertEquals(
            listOf(WorkerTipsType.MONEY to 50f, WorkerTipsType.PERCENT to 10f),
            TipsValuesToTipsMapper().responseToCached("50money;10percent;0money").map { it.first to it.second }
        )
    }

    @Test
    fun tripPointsAreNumberedFromOneInListOrder() {
        val items = listOf("a", "b", "c").map { TripPointItem(pointId = it, lat = "1", lon = "2") }
        val points = TripPointItemToTripPointMapper().responseToCachedList(items).map { it as TripPoint }
        // Positions start at 1 and follow list order: a, b, c become 1, 2, 3.
        assertEquals(listOf("a" to 1, "b" to 2, "c" to 3), points.map { it.pointId to it.position })
    }

    @Test
    fun addressLabelFallsBackToStreet() {
        // Only street is set on the item, and the resulting label equals it.
        val address = AddressItemToAddressMapper().responseToCached(AddressItem(street = "Main"))
        assertEquals("Main", address.label)
    }

    @Test
    fun orderCreateTimeSubtractsTheServerOffset() {
        // Offset first, then milliseconds: (1000 − 100) × 1000 = 900000.
        assertEquals(900_000L, orderMapper.responseToCached(listItem("new")).createTime)
    }

    @Test
    fun onlyRejectedOrdersGetADescriptionAndOnlyCompletedOnesAFixCost() {
        val rejected = orderMapper.responseToCached(listItem("rejected"))
        val completed = orderMapper.responseToCached(listItem("completed"))
        // A "rejected" order keeps statusDescription and no fixCost. A "completed" one gets
        // predvPrice as fixCost and no description. A "new" one gets no fixCost.
        assertEquals("why" to null, rejected.statusDescription to rejected.fixCost)
        assertEquals(null to "120", completed.statusDescription to completed.fixCost)
        assertNull(orderMapper.responseToCached(listItem("new")).fixCost)
    }
}
