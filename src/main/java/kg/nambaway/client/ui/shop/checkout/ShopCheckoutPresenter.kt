/*
 * Runs the shop checkout screen. On first attach it loads the pending order, the cart, the tariff
 * and the profile. It works out when the order can arrive from the provider point's working hours,
 * keeps the customer's payment choice in line with freshly loaded balances, and submits the order.
 * State lives in mutable fields, most of them lateinit, so onFirstViewAttach must run before any
 * other method reads them. Each change to the order goes through updateOrder, which stores it and
 * pushes it to the view. checkProviderAddress fills minOrderTime, and prepareOrderTime reads it
 * later to decide how a user-picked time is checked.
 */
package kg.nambaway.client.ui.shop.checkout

import android.content.Context
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.ClientBalancesResult
import kg.nambaway.client.data.network.response.order.CostResult
import kg.nambaway.client.data.network.response.order.CreateOrderResult
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressToAddressMapper
import kg.nambaway.client.util.DateUtils
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class ShopCheckoutPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val shopRepository: ShopRepository,
    private val tenantRepository: TenantRepository,
    private val preferencesHelper: PreferencesHelper,
    private val providerAddressToAddressMapper: ProviderAddressToAddressMapper
) : MvpPresenter<ShopCheckoutView>() {

    /**
     * Set in onFirstViewAttach and replaced by refreshPaymentList and updateProfile; reading it
     * before onFirstViewAttach throws UninitializedPropertyAccessException, like the other
     * lateinit fields here.
     */
    lateinit var profile: Profile
    lateinit var order: Order
    lateinit var currentAddress: Address
    lateinit var tariff: Tariff
    lateinit var deliveryType: String
    lateinit var providerId: String
    /**
     * Loaded from the order repository on attach and passed to createOrderRequest; the view is
     * told whether it is null through the first flag of showPassenger.
     */
    var passengerFriend: Passenger? = null
    /**
     * Filled only by refreshBonusCount from the bonus stored on the temporary order.
     */
    var paymentBonuses = 0.0
    var tariffId: String = ""
    var currency: String? = null
    var deliveryCost = 0.0
    /**
     * Provider address id copied from order.providerAddressId on attach; checkProviderAddress and
     * prepareOrderTime look the point and its hours up by it.
     */
    var addressId: String = ""
    /**
     * Empty means checkProviderAddress found the point able to serve the order now. Otherwise it
     * holds the earliest allowed order time in dd.MM.yyyy HH:mm:ss, and prepareOrderTime treats it
     * as the floor.
     */
    var minOrderTime: String = ""
    val promo: String = ""

    var cartList: List<CartItem> = ArrayList()

    /**
     * Two fixed slots: index 0 is the provider point and index 1 is the customer's address, both
     * written by prepareAddresses. It starts with two blank Address values so those index writes
     * never go out of range. For any delivery type other than "delivery" only slot 0 is sent.
     */
    var addressList = mutableListOf(Address(), Address())

    var payments = listOf<PaymentType>()

    fun getCountry(code: String) = profileRepository.getCountryByCode(code)

    fun getProviderAddresses(): List<ProviderAddress> {
        return shopRepository.getProviderAddressList(providerId)
    }

    /**
     * The !! throws NullPointerException when the repository has no provider for providerId.
     */
    fun getProvider(): Provider {
        return shopRepository.getProvider(providerId)!!
    }

    /**
     * Needs order.providerAddressId to be set; both that id and the repository lookup are forced
     * with !!.
     */
    fun getSelectedProviderAddress(): ProviderAddress {
        return shopRepository.getProviderAddress(providerId, order.providerAddressId!!)!!
    }

    fun getSummaryCost(tariffId: String) = shopRepository.getCartSummaryCost(tariffId)

    // Открытое время точки
    fun getWorkingHours(address: ProviderAddress) =
        shopRepository.getWorkingHours(address)

    /**
     * Picks the order time from the point's schedule. It maps the chosen point into slot 0 of
     * addressList and computes the earliest arrival as now plus cooking plus delivery. It then
     * either accepts that time or moves the order to the next opening. A non-empty minOrderTime
     * after this call tells prepareOrderTime that an earliest time applies.
     */
    fun checkProviderAddress() {
        //Проверки адреса: Текущее время позже открытия? Точка сейчас работает ? Попадает ли время заказа сейчас в работу?
        val provider = shopRepository.getProvider(providerId)!!
        val selectedAddress = shopRepository.getProviderAddress(addressId)!!
        val timeSchedule = shopRepository.getWorkingHours(selectedAddress)
        val addresses = shopRepository.getProviderAddressList(providerId)

        // Empty provider address list aborts with IndexOutOfBoundsException before the order is
        // touched.
        if (addresses.isEmpty())
            throw IndexOutOfBoundsException("Provider should have at least one address")

        val providerAddress =
            shopRepository.getProviderAddress(providerId, addressId)!!
        addressList[0] = providerAddressToAddressMapper.responseToCached(providerAddress)

        order.providerAddressId = providerAddress.addressId

        // The provider times are in minutes, and multiplying by 60000 turns them into
        // milliseconds. For example, 30 minutes of delivery and 20 of cooking add 3,000,000 ms, so
        // at 12:00 timeOrderNow falls at 12:50.
        val averageDelivery: Long = provider.averageDeliveryTime.toLong() * 60000
        val averageCooking: Long = provider.averageCookingTime.toLong() * 60000
        val timeOrderNow = Date().time + averageDelivery + averageCooking

        // The full date-time pattern is the stored form of order.orderTime and minOrderTime. HH:mm
        // is used both for the comparisons with the schedule strings and for display.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeInOrderNow = dateFormat.format(Date(timeOrderNow))
        val time = timeFormat.format(timeOrderNow)
        val currentTime = timeFormat.format(Date(Date().time))

        val startWork = timeSchedule.first
        val endWork = timeSchedule.second

        // The comparison is flipped depending on DateUtils.compareTime(startWork, endWork), so the
        // same "still working" check can handle both orders of opening and closing time.
        val isAddressStillWorking =
            if (!DateUtils.compareTime(startWork, endWork))
                DateUtils.compareTime(endWork, time)
            else
                DateUtils.compareTime(time, endWork)

        val currentTimeIsBeforeAddressOpening = DateUtils.compareTime(currentTime, startWork)

        // The time is moved when the point is not marked as working now, or is past its hours for
        // the computed arrival, or has not opened yet. Only when none of these holds is the plain
        // "now plus preparation" time kept.
        if (!(selectedAddress.isWorkingNow && isAddressStillWorking) || currentTimeIsBeforeAddressOpening) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()

            var isWorkingNow = false

            // A closed point rolls the calendar to tomorrow, and the view is told the time is not
            // for today; otherwise the opening stays on today.
            if (!isAddressStillWorking) {
                isWorkingNow = false
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            } else
                isWorkingNow = true

            // The opening string is split on ":" into hour and minute. For example, "09:30" sets
            // 09:30:00.000 on the chosen day, and seconds and milliseconds are zeroed so the
            // result is exact.
            calendar[Calendar.HOUR_OF_DAY] = startWork.split(":".toRegex()).toTypedArray()[0].toInt()
            calendar[Calendar.MINUTE] = startWork.split(":".toRegex()).toTypedArray()[1].toInt()
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // В ином случае время опоздало
            val currentAddressArrivalTime = if (isAddressStillWorking)
                if (currentTimeIsBeforeAddressOpening)
                    dateFormat.format(Date(calendar.time.time + averageDelivery + averageCooking))
                else
                    dateFormat.format(Date(timeOrderNow))
            else
                dateFormat.format(Date(calendar.time.time + averageDelivery + averageCooking))

            // Setting minOrderTime here switches prepareOrderTime into its branch that enforces
            // this earliest time.
            minOrderTime = currentAddressArrivalTime

            order.orderTime = minOrderTime

            // The stored date-time string is parsed back so only HH:mm reaches the view.
            val assumedArrivalTime = timeFormat.format(dateFormat.parse(currentAddressArrivalTime).time)
            viewState.showOrderTime(assumedArrivalTime, isWorkingNow)
        } else {
            // Clearing the field marks that no earliest time applies, so later picks are checked
            // only against the schedule.
            minOrderTime = ""

            order.orderTime = timeInOrderNow

            val assumedArrivalTime = timeFormat.format(dateFormat.parse(timeInOrderNow).time)
            viewState.showOrderTime(assumedArrivalTime, true)
        }

        // Persists the new providerAddressId and orderTime and refreshes the view.
        updateOrder(order)
    }

    /**
     * Validates a time chosen by the user, in dd.MM.yyyy HH:mm:ss, or an empty string for "as soon
     * as possible". It stores the result in order.orderTime and shows it. It depends on
     * minOrderTime from an earlier checkProviderAddress call, and it needs profile set for the
     * fallback time.
     */
    fun prepareOrderTime(orderTime: String) {
        val provider = shopRepository.getProvider(providerId)!!
        val selectedAddress = shopRepository.getProviderAddress(addressId)!!
        val timeSchedule = shopRepository.getWorkingHours(selectedAddress)

        val averageDelivery: Long = provider.averageDeliveryTime.toLong() * 60000
        val averageCooking: Long = provider.averageCookingTime.toLong() * 60000
        val timeOrderNow = Date().time + averageDelivery + averageCooking

        val startWork = timeSchedule.first
        val endWork = timeSchedule.second
        // Same test as in checkProviderAddress, but here true is the case that the inline comments
        // link to a change of day.
        var isAddressStillWorking = !DateUtils.compareTime(startWork, endWork)

        val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateMonth = SimpleDateFormat("dd.MM", Locale.getDefault())

        // No earliest time is in force, so the pick is checked only against the schedule, with now
        // plus ten minutes as the fallback.
        if (minOrderTime.isEmpty()) {
            val currentArrivalTime: Date
            var isItToday: Boolean
            if (orderTime.isNotEmpty()) {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                // Fallback time ten minutes from now; at 14:05 it is 14:15, and its date also
                // decides isItToday.
                calendar.add(Calendar.MINUTE, 10)
                val calendarTime = calendar.time.time

                val calendarStr = timeFormat.format(calendarTime)

                // The date-time pattern throws ParseException if orderTime is not in dd.MM.yyyy
                // HH:mm:ss.
                val proposedTime = dateFormat.parse(orderTime).time
                val proposedTimeStr = timeFormat.format(proposedTime)

                val dateOfProposedTimeStr = dateFormat.format(dateFormat.parse(orderTime))
                val currentDateStr = dateFormat.format(Date(calendarTime))

                isItToday = DateUtils.compareDate(dateOfProposedTimeStr, currentDateStr)

                // A pick is allowed when it lies on either side of the day change. With only one
                // side checked otherwise, a pick inside allowed hours can still be refused by the
                // threshold test below.
                var proposedTimeIsAllowed = if (isAddressStillWorking) {
                    //смена дня
                    DateUtils.compareTime(startWork, proposedTimeStr)
                                || DateUtils.compareTime(
                        proposedTimeStr,
                        endWork
                    )
                } else {
                    DateUtils.compareTime(proposedTimeStr, endWork)
                }

                // Marks picks that fall before opening; both flags must agree before a pick is
                // accepted.
                var isTimeBelowThreshold = false
                if (isAddressStillWorking)
                    isTimeBelowThreshold = DateUtils.compareTime(proposedTimeStr, startWork) &&
                            DateUtils.compareTime(endWork, proposedTimeStr)
                else
                    isTimeBelowThreshold = DateUtils.compareTime(proposedTimeStr, startWork)


                //Если время заказа попадает в интервал рабочего времени ресторана
                if (proposedTimeIsAllowed && !isTimeBelowThreshold) {
                    currentArrivalTime = Date(proposedTime)

                    order.orderTime = dateFormat.format(proposedTime)

                    val assumedArrivalTime = timeFormat.format(proposedTime)
                    viewState.showOrderTime(assumedArrivalTime, isItToday)
                } else {        //В ином случае время опоздало
                    //Устанавливаем следущее время заказа
                    order.orderTime = dateFormat.format(calendarTime)
                    // A refused pick is replaced by the ten-minute fallback, and a warning names
                    // the earliest acceptable time.
                    currentArrivalTime = DateUtils.getFakeTimeFromString(
                        dateFormat.format(calendarTime),
                        profile
                    )
                    viewState.showWarning(
                        context.getString(
                            R.string.taxi_required_order_time_from,
                            timeFormat.format(currentArrivalTime)
                        )
                    )
                    // The fallback lies within ten minutes of now, so it is shown as today
                    // regardless of the compareDate result above.
                    isItToday = true
                }
            } else {
                //Время не установлено
                currentArrivalTime = Date(timeOrderNow)

                // No pick was made, so the order goes out at now plus preparation time, as in the
                // open case of checkProviderAddress.
                order.orderTime = dateFormat.format(timeOrderNow)
                //Время заказа сейчас
                isItToday = true
            }
            // Both sub-branches end here, so the shown time always matches currentArrivalTime.
            viewState.showOrderTime(timeFormat.format(currentArrivalTime), isItToday)
        } else {
            // An earliest time is in force, so an empty pick takes it unchanged and any other pick
            // must pass the schedule tests or fall back to it.
            val minimumOrderTime = dateFormat.parse(minOrderTime).time

            //Перезапись
            if (orderTime.isEmpty()) {
                val time = timeFormat.format(minimumOrderTime)

                order.orderTime = minOrderTime
                // isItToday is the negation of compareDateTime applied to today's full date and
                // the dd.MM day of minOrderTime.
                val isItToday = !DateUtils.compareDateTime(
                    dateFormat.format(Date()),
                    dateMonth.format(dateFormat.parse(minOrderTime))
                )
                viewState.showOrderTime(time, isItToday)
            } else {
                // The pick goes through the same allowed and threshold tests as in the first
                // branch.
                val proposedTime = dateFormat.parse(orderTime).time
                val parseProposedTime = timeFormat.format(proposedTime)

                // следующий день
                var proposedTimeIsAllowed = if (isAddressStillWorking) {
                    //смена дня
                    DateUtils.compareTime(startWork, parseProposedTime)
                            || DateUtils.compareTime(
                        parseProposedTime,
                        endWork
                    )
                } else {
                    DateUtils.compareTime(parseProposedTime, endWork)
                }

                var isTimeBelowThreshold = false
                if (isAddressStillWorking) {
                    isTimeBelowThreshold = DateUtils.compareTime(parseProposedTime, startWork) &&
                            DateUtils.compareTime(endWork, parseProposedTime)
                } else {
                    isTimeBelowThreshold = DateUtils.compareTime(parseProposedTime, startWork)
                }

                val isItToday: Boolean

                //Предпочтительное время позже минимального и попадает в интервал рабочего времени
                if (proposedTimeIsAllowed && !isTimeBelowThreshold) {
                    // Accepted picks are compared by date with the minimum to set the today flag
                    // shown next to the time.
                    val proposedDate = dateFormat.format(proposedTime)
                    val minimalDate = dateFormat.format(minimumOrderTime)
                    isItToday = DateUtils.compareDate(proposedDate, minimalDate)


                    order.orderTime = dateFormat.format(proposedTime)

                    viewState.showOrderTime(timeFormat.format(proposedTime), isItToday)
                } else {
                    //В ином случае выдает минимальное время заказа
                    val proposedDate = dateFormat.format(Date())
                    val minimalDate = dateFormat.format(minimumOrderTime)
                    // On refusal the order reverts to minOrderTime. The warning names that
                    // earliest time only when it is today and the pick fell before opening;
                    // otherwise a generic "choose another time" warning is shown.
                    isItToday = DateUtils.compareDate(minimalDate, proposedDate)

                    order.orderTime = minOrderTime

                    val currentArrivalTime = DateUtils.getFakeTimeFromString(minOrderTime, profile)
                    if (isItToday && isTimeBelowThreshold) {
                        viewState.showWarning(
                            context.getString(
                                R.string.taxi_required_order_time_from,
                                timeFormat.format(currentArrivalTime)
                            )
                        )
                    } else {
                        viewState.showWarning(context.getString(R.string.taxi_error_choose_other_time))
                    }

                    viewState.showOrderTime(
                        timeFormat.format(dateFormat.parse(order.orderTime).time),
                        isItToday
                    )
                }
            }
        }

        // Saves and shows order.orderTime as left by whichever branch ran.
        updateOrder(order)
    }

    /**
     * Fetches balances and rebuilds the cached payment list, then repairs the profile's payment
     * choice if its target no longer exists. The view sees Loading, then Success with or without
     * an argument.
     */
    private fun getClientBalance(currentProfile: Profile) {
        tenantRepository.getClientBalance(currentProfile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showBonusUpdateState(ScreenState.Loading)
            }

            override fun onSuccess(result: ClientBalancesResult) {
                val updatedProfile = profileRepository.profile
                // The list is wiped before re-adding, so entries from the previous fetch do not
                // linger.
                profileRepository.deletePaymentList()

                updatedProfile.balanceCurrency = result.currency?.code ?: ""
                updatedProfile.balanceValue = result.personalBalance?.value ?: "0"
                // A credit limit of "500" is stored as "-500"; without one in the response, the
                // old value is kept.
                updatedProfile.creditLimit = result.personalBalance?.creditLimit?.let { "-$it" } ?: updatedProfile.creditLimit
                updatedProfile.bonusValue = result.personalBonus?.value ?: "0"
                // The bonus system id and active flag fall back to 0 when the response has no
                // bonus system.
                updatedProfile.bonusId = result.clientBalancesBonusSystem?.id ?: 0
                updatedProfile.bonusUdsState = result.clientBalancesBonusSystem?.active ?: 0

                // CASH is added first, so it always exists as a fallback. The personal account is
                // keyed by the profile phone, and each company balance is keyed by its companyId,
                // which throws if null.
                profileRepository.addPaymentType("CASH", "CASH", null, null, null)
                profileRepository.addPaymentType(
                    updatedProfile.phone,
                    "PERSONAL_ACCOUNT",
                    null,
                    result.personalBalance?.value ?: "0",
                    updatedProfile.balanceCurrency
                )
                result.companyBalance.forEach { companyBalanceItem ->
                    profileRepository.addPaymentType(
                        companyBalanceItem.companyId!!, "CORP_BALANCE",
                        companyBalanceItem.companyName, companyBalanceItem.value,
                        updatedProfile.balanceCurrency
                    )
                }
                // The card terminal option appears only when the DISPLAY_CARD_TERMINAL preference
                // is enabled.
                if (preferencesHelper.isPrefEnabled("DISPLAY_CARD_TERMINAL"))
                    profileRepository.addPaymentType("CARD_TERMINAL", "CARD_TERMINAL", null, null, null)

                // Cards already in the list are skipped to avoid duplicates.
                result.cards.forEach { card ->
                    if (profileRepository.getPaymentByType(card) == null)
                        profileRepository.addPaymentType(card, "CARD", null, null, null)
                }

                // Each stored choice is checked against the new list. A missing card resets the
                // type to "INDEFINED", while a missing company or phone only blanks that field.
                if (updatedProfile.paymentType == "CARD") {
                    if (profileRepository.getPayment(updatedProfile.pan) == null) {
                        updatedProfile.paymentType = "INDEFINED"
                        updatedProfile.pan = ""
                    }
                } else if (updatedProfile.paymentType == "CORP_BALANCE") {
                    if (profileRepository.getPayment(updatedProfile.company) == null) {
                        updatedProfile.company = ""
                    }
                } else if (updatedProfile.paymentType == "PERSONAL_ACCOUNT") {
                    if (profileRepository.getPayment(updatedProfile.phone) == null) {
                        updatedProfile.phone = ""
                    }
                } else {
                    // An unknown type falls back to CASH; a known one is kept.
                    if (profileRepository.getPayment(updatedProfile.paymentType) == null) {
                        updatedProfile.paymentType = "CASH"
                    } else if (profileRepository.getPaymentList().none { it.paymentType == updatedProfile.paymentType }) {
                        val payments1 = profileRepository.getPaymentList()
                        if (payments1.isNotEmpty()) {
                            updatedProfile.paymentType = payments1[0].paymentType
                            if (payments1[0].paymentType == "CARD") {
                                updatedProfile.pan = payments1[0].paymentId
                            } else if (payments1[0].paymentType == "CORP_BALANCE") {
                                updatedProfile.company = payments1[0].paymentId
                            }
                        } else {
                            updatedProfile.pan = ""
                            updatedProfile.company = ""
                            updatedProfile.paymentType = "INDEFINED"
                        }
                    }
                }

                // The repaired profile is saved before the view is refreshed, so both see the same
                // payment state.
                profileRepository.updateProfile(updatedProfile)
                viewState.showProfile(updatedProfile)

                viewState.showBonusUpdateState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                // Errors still end the loading state, reported as Success(0), and the profile and
                // payments stay unchanged.
                viewState.showBonusUpdateState(ScreenState.Success(0))
            }

            override fun onPostExecute() {}
        })
    }

    fun getOrderPrice() {
        // Requests a price with the same address, cart and summary-cost inputs that createOrder
        // sends.
        orderRepository.getOrderPrice(
            context,
            order,
            profile,
            if (deliveryType != "delivery") addressList.subList(0, 1) else addressList,
            null,
            order.passenger,
            shopRepository.getCartList(tariffId),
            getSummaryCost(order.tariffId).toString() + "",
            deliveryType,
            this.addressId,
            false,
            object : RequestCallbackListener {
                override fun onSuccess(result: CostResult) {}

                override fun onError(throwable: Throwable) {}

                override fun onPreExecute(disposable: Disposable) {}

                override fun onPostExecute() {}
            }
        )
    }


    /**
     * Submits the cached cart as a SHOP order. Non-delivery orders send only the provider address,
     * and the intercom flag is passed through. The current passengerFriend goes in place of
     * order.passenger.
     */
    fun createOrder(withIntercom: Boolean) {
        order.orderType = "SHOP"

        orderRepository.createOrderRequest(
            context,
            order,
            profile,
            if (deliveryType != "delivery") addressList.subList(0, 1) else addressList,
            null,
            tariff.prepaymentRequired,
            passengerFriend,
            shopRepository.getCartList(tariffId),
            getSummaryCost(order.tariffId).toString(),
            deliveryType, this.addressId,
            0,
            withIntercom,
            null,
            object : RequestCallbackListener {
                override fun onSuccess(result: CreateOrderResult) {
                    order.orderId = result.orderId.toString() + ""
                    orderRepository.setOrderNumber(order.id, result.orderId.toString() + "")
                    // A waitingForPrepayment of exactly 1 leaves the order open and asks the view
                    // to start checking. Any other value, including null, finalises it at once:
                    // order saved, shop cache cleared, tracking started.
                    if (result.waitingForPrepayment == null || result.waitingForPrepayment != 1) {
                        order.status = result.type
                        order.orderNumber = result.orderNumber
                        order.orderType = "SHOP"
                        updateOrder(order)
                        clearShopData()

                        viewState.startTracking(
                            order.orderId, order.orderNumber,
                            "SHOP"
                        )
                    } else {
                        // The order id is already saved, so requestOrderInfo can later look this
                        // order up.
                        viewState.initCheckingOrderInfo(true, false)
                    }
                }

                // The message comes from the string resource that ErrorUtils selects for the
                // throwable.
                override fun onError(throwable: Throwable) {
                    viewState.showScreenState(
                        ScreenState.Warning(
                            context.getString(ErrorUtils.getErrorDescription(throwable))
                        )
                    )
                }

                override fun onPreExecute(disposable: Disposable) {}
                override fun onPostExecute() {}
            })
    }

    /**
     * Follow-up for an order that was waiting for prepayment. Rejection stops checking and warns,
     * and waitingPrepayment 0 finalises the order as createOrder does. Any other state changes
     * nothing, so another call is needed.
     */
    fun requestOrderInfo() {
        orderRepository.requestOrderInfo(
            profile, false, false, order.orderId,
            object : RequestCallbackListener {
                override fun onSuccess(result: OrderInfo) {
                    if (result.statusGroup == "rejected") {
                        viewState.initCheckingOrderInfo(false, false)
                        viewState.showOrderCreationWarning()
                    } else {
                        if (result.waitingPrepayment == 0) {
                            order.status = result.statusGroup
                            order.orderId = result.orderId.toString()
                            order.orderNumber = result.orderNumber
                            order.orderType = "SHOP"
                            updateOrder(order)
                            clearShopData()
                            viewState.initCheckingOrderInfo(false, true)
                        }
                    }
                }

                // Network errors are only logged, and the checking state in the view is left as it
                // was.
                override fun onError(throwable: Throwable) {
                    Timber.e("onError ${throwable.message}")
                }

                override fun onPreExecute(disposable: Disposable) {}
                override fun onPostExecute() {}
            })
    }

    fun updateCurrentAddress(address: Address) {
        currentAddress = address
    }

    /**
     * Reloads the profile and payments. For a CARD type the specific card is resolved by pan, and
     * when nothing matches the view gets an "INDEFINED" placeholder.
     */
    fun refreshPaymentList() {
        profile = profileRepository.profile
        payments = profileRepository.getPaymentList()

        var currentPayment = profileRepository.getPaymentByType(profile.paymentType)

        if (currentPayment != null && currentPayment.paymentType == "CARD")
            currentPayment = profileRepository.getPayment(profile.pan)

        viewState.showProfile(profile)
        viewState.showPayment(currentPayment ?: PaymentType("INDEFINED", "INDEFINED"))
    }

    fun refreshBonusCount() {
        // Reloads the order from the repository's temporary order, so edits made elsewhere replace
        // the in-memory copy.
        order = orderRepository.tempOrder!!
        paymentBonuses = order.bonus.toDouble()
    }

    /**
     * Deletes the cart for this tariff and all cached catalogue and provider data. It is called
     * only after an order is confirmed, because the cart and provider lookups here read from this
     * cache.
     */
    fun clearShopData() {
        shopRepository.deleteCartList(tariffId)
        shopRepository.deleteSectionList()
        shopRepository.deleteProductList()
        shopRepository.deleteProviderList()
        shopRepository.deleteSpecializationList()
        shopRepository.deleteProviderAddressList()
    }

    /**
     * Fills both addressList slots: the provider point from order.providerAddressId and the
     * customer's currentAddress. It throws if the provider has no addresses or providerAddressId
     * is null.
     */
    fun prepareAddresses() {
        val addresses = getProviderAddresses()
        if (addresses.isEmpty())
            throw IndexOutOfBoundsException("Provider should have at least one address")

        val providerAddress =
            shopRepository.getProviderAddress(order.providerAddressId!!)!!
        addressList[0] = providerAddressToAddressMapper.responseToCached(providerAddress)
        addressList[1] = currentAddress


        order.providerAddressId = providerAddress.addressId

        updateOrder(order)
    }

    fun updateProfile(profile: Profile) {
        this.profile = profile

        profileRepository.updateProfile(profile)
    }

    fun updatePassenger(passenger: Passenger?) {
        passengerFriend = passenger
        viewState.showPassenger(passengerFriend == null, passengerFriend)
    }

    fun refreshPassengers() {
        viewState.showPassenger(passengerFriend == null, passengerFriend)
    }

    /**
     * The single place where the order is adopted, persisted and shown, so the field, the
     * repository and the view stay in step.
     */
    private fun updateOrder(order: Order) {
        this.order = order

        orderRepository.updateOrder(order)

        viewState.showOrder(order)
    }

    /**
     * Sets the shared state the other methods rely on, then loads balances and the passenger.
     */
    override fun onFirstViewAttach() {
        //Всегда изначально показывается адрес заказа
        currentAddress = orderRepository.getLastAddress(orderRepository.tempOrder!!.id)
        // The order, tariff id, delivery type and provider address are all read from the temporary
        // order, which must exist; a missing tariff throws.
        order = orderRepository.tempOrder!!
        tariffId = order.tariffId
        tariff = tenantRepository.getTariff(tariffId)!!
        profile = profileRepository.profile
        deliveryCost = order.deliveryCost
        val deliveryType = order.deliveryType!!
        this.deliveryType = deliveryType
        cartList = mutableListOf<CartItem>().apply {
            addAll(shopRepository.getCartList(tariffId))
        }
        // The provider is taken from the first cart item, so an empty cart throws
        // IndexOutOfBoundsException here.
        providerId = cartList[0].providerId!!
        payments = profileRepository.getPaymentList()
        addressId = order.providerAddressId!!
        // The tariff is looked up again from the temporary order's tariff id rather than reusing
        // the tariff field.
        viewState.initVars(
            profile, order, currentAddress,
            tenantRepository.getTariff(orderRepository.tempOrder!!.tariffId)!!
        )
        viewState.showDeliveryType(deliveryType)
        getClientBalance(profile)
        passengerFriend = orderRepository.getPassenger(
            order.id
        )
        viewState.showPassenger(passengerFriend == null, passengerFriend)
    }
}
