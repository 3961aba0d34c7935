/*
 * DbTest opens a fresh in-memory Room database of the real AppDatabase schema before each test and
 * closes it after. Every DAO test class below extends it, so no rows carry over between tests. The
 * tests pin down query rules the app relies on: upsert replacing rows and which column keys a
 * status update. They also cover status filters, position ordering, inclusive time ranges,
 * cascading deletes, scoped cart deletes and profile insert conflicts.
 */
package kg.nambaway.client.data.storage

import androidx.room.Room
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.News
import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opens the real AppDatabase schema in memory for each test. */
abstract class DbTest {
    /**
     * Set in open before each test; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries is needed because the tests call the DAOs synchronously on the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDaoTest : DbTest() {

    /**
     * id is the local row key; orderId is the order's id as a string, which setOrderStatus matches
     * against.
     */
    private fun order(id: Long, orderId: String, status: String) =
        Order(status).also { it.id = id; it.orderId = orderId }

    private fun address(orderId: Long, position: Int) =
        Address().also { it.orderId = orderId; it.position = position }

    @Test
    fun upsertOrderUpdatesAnExistingRow() {
        val dao = db.getOrderDao()
        dao.insertOrder(order(5, "A", "new"))
        dao.upsertOrder(order(5, "A", "assigned"))
        assertEquals("assigned", dao.getOrder(5).status)
    }

    @Test
    fun setOrderStatusIsKeyedByServerOrderId() {
        val dao = db.getOrderDao()
        dao.insertOrder(order(5, "A", "new"))
        // The return value is the count of updated rows. "5" is only the local id, so it matches 0
        // rows; "A" is the orderId and matches 1.
        assertEquals(0, dao.setOrderStatus("5", "completed"))
        assertEquals(1, dao.setOrderStatus("A", "completed"))
        assertEquals("completed", dao.getOrder(5).status)
    }

    @Test
    fun activeOrdersExcludeTempEmptyCompletedAndRejected() {
        val dao = db.getOrderDao()
        // Rows get ids 1 to 5 and orderIds o0 to o4; of the five statuses, only "new" is expected
        // back.
        listOf("new", "temp", "empty", "completed", "rejected")
            .forEachIndexed { i, s -> dao.insertOrder(order(i + 1L, "o$i", s)) }
        assertEquals(listOf("new"), dao.getActiveOrderList().map { it.status })
    }

    @Test
    fun addressesComeBackInPositionOrderAndAreDeletedPerOrder() {
        val dao = db.getOrderDao()
        // Positions are inserted as 2 then 1, so the sorted result shows ordering by position, not
        // by insertion. Order 2's address checks that the delete is scoped to one order.
        dao.insertAddress(address(1, 2))
        dao.insertAddress(address(1, 1))
        dao.insertAddress(address(2, 1))
        assertEquals(listOf(1, 2), dao.getAddresses(1).map { it.position })
        dao.deleteAddressList(1)
        assertEquals(0, dao.getAddresses(1).size)
        assertEquals(1, dao.getAddresses(2).size)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TripDaoTest : DbTest() {

    private fun trip(tripId: String, time: Long) =
        Trip().also { it.tripId = tripId; it.departureTime = time }

    @Test
    fun tripRangeIncludesBothEnds() {
        val dao = db.getTripDao()
        // 99 and 201 sit just outside 100..200; the results are compared as a set, so their order
        // isn't checked.
        listOf(99L, 100L, 150L, 200L, 201L).forEach { dao.insertTrip(trip("t$it", it)) }
        assertEquals(setOf(100L, 150L, 200L), dao.getTripList(100, 200).map { it.departureTime }.toSet())
    }

    @Test
    fun deletingTripsCascadesToTheirPoints() {
        val dao = db.getTripDao()
        dao.insertTrip(trip("t1", 1))
        dao.insertPoint(TripPoint().also { it.pointId = "p1"; it.tripId = "t1" })
        assertEquals(1, dao.getPointList("t1").size)
        // Only trips are deleted, yet the point disappears, so points must go by a cascade on
        // tripId.
        dao.deleteTripList()
        assertEquals(0, dao.getPointList("t1").size)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TenantDaoTest : DbTest() {

    @Test
    fun upsertNewsUpdatesAnExistingRow() {
        val dao = db.getTenantDao()
        dao.insertNews(News().also { it.id = 3; it.newsId = "n"; it.title = "old" })
        // Both rows have id 3, so upsertNews replaces the first and the list holds one row titled
        // "new".
        dao.upsertNews(News().also { it.id = 3; it.newsId = "n"; it.title = "new" })
        assertEquals(listOf("new"), dao.getNewsList().map { it.title })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopDaoTest : DbTest() {

    private fun item(productId: String, tariffId: String) = CartItem().also {
        it.productId = productId; it.sectionId = "s"; it.typeId = "t"; it.tariffId = tariffId
    }

    @Test
    fun deletingOneTariffsCartKeepsTheOthers() {
        val dao = db.getShopDao()
        dao.insertCartItem(item("a", "1"))
        dao.insertCartItem(item("b", "2"))
        // Only items whose tariffId is "1" go; item "b" under tariff "2" stays.
        dao.deleteTariffCartList("1")
        assertEquals(listOf("b"), dao.getCartList().map { it.productId })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileDaoTest : DbTest() {

    @Test
    fun insertProfileIgnoresAnExistingIdAndUpdateRewritesIt() {
        val dao = db.getProfileDao()
        val profile = Profile(name = "Ann").also { it.id = 1 }
        // insertProfile returns the new row id, 1. A second insert with the same id returns -1,
        // meaning the conflict was ignored and Bob was never written. updateProfileAsync returns
        // the count of rows changed, 1. The raw query then confirms exactly one row, named Eve.
        assertEquals(1L, dao.insertProfile(profile))
        assertEquals(-1L, dao.insertProfile(Profile(name = "Bob").also { it.id = 1 }))
        profile.name = "Eve"
        assertEquals(1, dao.updateProfileAsync(profile))
        db.query("select name from profile", null).use {
            it.moveToFirst()
            assertEquals(1, it.count)
            assertEquals("Eve", it.getString(0))
        }
    }
}
