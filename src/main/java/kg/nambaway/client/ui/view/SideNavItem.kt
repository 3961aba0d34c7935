/*
 * Holds one side-navigation entry's id, title and subtitle as a mutable data class, with ID_
 * constants 1 to 13 naming the ids an entry can carry.
 */
package kg.nambaway.client.ui.view

data class SideNavItem( var id:Int, var title: String, var subTitle: String){
    companion object {
        const val ID_PAYMENT = 1
        const val ID_ADDRESSES = 2
        const val ID_ORDERS = 3
        const val ID_TRIPS = 4
        const val ID_SETTINGS = 5
        const val ID_DISCOUNTS = 6
        const val ID_ABOUT = 7
        const val ID_COUPON = 8
        const val ID_WEB_INFO = 9
        const val ID_BECOME_DRIVER = 10
        const val ID_REFERRAL = 11
        const val ID_SHARE = 12
        const val ID_NEWS = 13
    }
}
