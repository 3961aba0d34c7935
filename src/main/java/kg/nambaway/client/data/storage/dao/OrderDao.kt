/*
 * Reads and writes cached orders plus their addresses and passengers, each reached by its own id
 * or by order_id. Orders with negative ids are treated as temporary, and those whose accepted
 * column is not '0' as active; upsertOrder combines insert and update into one transaction.
 */
package kg.nambaway.client.data.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger

@Dao
abstract class OrderDao {


    /**
     * IGNORE makes a conflicting insert return -1 instead of failing, which upsertOrder uses as
     * its signal that the row already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrder(order: Order): Long

    /**
     * A new order is inserted and its row id returned, while an existing one yields -1 and is
     * overwritten through updateOrder; both steps share one transaction, so the row is never left
     * half-written.
     */
    @Transaction
    open fun upsertOrder(order: Order) {
        val id = insertOrder(order)
        if (id == -1L) {
            updateOrder(order)
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOrder(order: Order)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOrderAsync(order: Order): Int

    @Query("update orders set accepted=:status where order_id=:orderId")
    abstract fun setOrderStatus(orderId: String, status: String): Int

    @Query("update orders set order_number=:orderNumber  where id=:id")
    abstract fun setOrderNumber(id: Long, orderNumber: String)

    @Delete
    abstract fun deleteOrder(order: Order)

    /**
     * Negative ids sorted descending put -1 before -2.
     */
    @Query(
        "select * from orders where id<0 order by id desc"
    )
    abstract fun getTempOrderList(): List<Order>

    @Query(
        "select * from orders where id<0 order by id desc limit 1"
    )
    /**
     * Takes the temporary order closest to zero, for example -1 out of -1 and -3.
     */
    abstract fun getTempOrder(): Order

    /**
     * Active means accepted holds any value but the text '0'; the newest ids come first.
     */
    @Query(
        "select * from orders where accepted!='0' order by id desc"
    )
    abstract fun getActiveOrderList(): List<Order>

    @Query(
        "select * from orders where accepted!='0' order by id desc limit 1"
    )
    abstract fun getActiveOrder(): Order

    @Query("select * from orders where  id=:id order by id desc limit 1")
    abstract fun getOrder(id: Long): Order

    @Query("select * from orders where  order_id=:orderId order by id desc limit 1")
    abstract fun getOrderById(orderId: String): Order

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAddress(address: Address)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAddress(address: Address)

    @Delete
    abstract fun deleteAddress(address: Address)

    /**
     * The overload without an argument clears address_list for every order.
     */
    @Query("delete from address_list where order_id=:orderId")
    abstract fun deleteAddressList(orderId: Long)

    @Query("delete from address_list")
    abstract fun deleteAddressList()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPassenger(passenger: Passenger)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePassenger(passenger: Passenger)

    @Delete
    abstract fun deletePassenger(passenger: Passenger)

    @Query(
        "SELECT * FROM address_list WHERE order_id=:orderId order by id"
    )
    abstract fun getAddresses(orderId: Long): List<Address>

    @Query(
        "SELECT * FROM address_list WHERE order_id=:orderId order by id limit 1"
    )
    abstract fun getFirstAddress(orderId: Long): Address

    @Query(
        "SELECT * FROM address_list WHERE order_id=:orderId order by id desc limit 1"
    )
    abstract fun getLastAddress(orderId: Long): Address

    @Query(
        "SELECT * FROM address_list WHERE id=:addressId limit 1"
    )
    abstract fun getAddress(addressId: Long): Address

    @Query(
        "SELECT * FROM passenger where id=:id order by id limit 1"
    )
    abstract fun getPassenger(id: Long): Passenger

    /**
     * Passengers are matched on order_id as a String, while addresses use a Long order id.
     */
    @Query("delete from passenger where order_id=:orderId")
    abstract fun deletePassenger(orderId: String)

    @Query("SELECT * from passenger where order_id=:orderId order by id limit 1")
    abstract fun getPassenger(orderId: String): Passenger


}
