/*
 * Drives the taxi tracking screen for one order, sending server data and user actions to a
 * TrackingTaxiView through Moxy's viewState. onFirstViewAttach has to run first, because it loads
 * the cached order, its addresses, the tariff and the city, and later calls rely on order being
 * set. requestOrderInfo fetches fresh data. handleOrder merges that data into the cached order,
 * saves the order and its addresses through OrderRepository, and pushes the addresses, route, car
 * and order to the view. Cancelling and editing the route go through OrderRepository callbacks
 * that show loading, warnings or a retry dialog on IOException. An edit returns a request id, and
 * updateOrderRequestResult later checks the outcome for that id.
 */
package kg.nambaway.client.ui.tracking.taxi

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.disposables.Disposable
import kg.nambaway.client.R
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Car
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.RequestStatusListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.order.CarData
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter

/**
 * The constructor's orderId keys the cache lookup and the callback, cancel and info requests, so
 * one presenter serves exactly one order.
 */
class TrackingTaxiPresenter(
  val context: Context,
  private val profileRepository: ProfileRepository,
  private val orderRepository: OrderRepository,
  private val tenantRepository: TenantRepository,
  private val addressItemToAddressMapper: AddressItemToAddressMapper,
  val orderId: String,
  val orderType: String
) : MvpPresenter<TrackingTaxiView>() {

  var isAdditionalInfoShown = false

  var city: City? = null
  /**
   * Set only by handleOrder when the server sends car data; prepareCall reads the driver phone
   * from it, so before the first response only the office number can be offered.
   */
  var carData: CarData? = null
  var order: Order? = null
  var tariff: Tariff? = null

  /**
   * Holds the addresses from the last handleOrder call, already numbered and hashed; it stays
   * empty until the first server response arrives.
   */
  var addressList = listOf<Address>()

  /**
   * Read from ProfileRepository on every access, so each request uses whatever profile the
   * repository holds at that moment.
   */
  val profile: Profile
    get() = profileRepository.profile

  /**
   * Collects the driver phone first and then the office phone as tagged pairs. Two numbers open a
   * choice dialog, one starts a call directly, and none does nothing.
   */
  fun prepareCall() {
    val numbers = ArrayList<Pair<String, String>>()

    // The driver entry needs both carData and a non-empty phone, which is what makes the non-null
    // assertion below hold.
    if (!(carData == null || carData?.driverPhone.isNullOrEmpty())) {
      carData?.also {
        numbers.add(Pair("CALL_DRIVER", it.driverPhone!!))
      }
    }

    if (!city?.phone.isNullOrEmpty()) {
      numbers.add(Pair("CALL_OFFICE", city?.phone!!))
    }

    if (numbers.size > 1) {

      viewState.showCallDialog(numbers)

    } else if (numbers.size == 1) {

      if (numbers[0].first == "CALL_DRIVER_BY_ATS") {
        getCallbackToWorkerRequest()
      } else {
        viewState.startCall(numbers[0])
      }

    }

  }

  private fun updateOrder(order: Order) {
    this.order = order
    orderRepository.updateOrder(order)
  }

  /**
   * Asks the server to have the driver call the user back. Success and failure both reach the view
   * as warning states; on success the warning carries the wait-for-a-call text.
   */
  fun getCallbackToWorkerRequest() {
    tenantRepository.getCallbackToWorker(
      profile,
      orderId,
      object : RequestCallbackListener {
        override fun onPreExecute(disposable: Disposable) {
        }

        override fun onError(throwable: Throwable) {
          viewState.showScreenState(
            ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable)))
          )
        }

        override fun onSuccess(value: Int) {
          viewState.showScreenState(
            ScreenState.Warning(context.getString(R.string.taxi_wait_for_a_call))
          )
        }

        override fun onPostExecute() {
        }
      }
    )
  }

  /**
   * Returns an empty string when no payment matches the id or the payment has no description.
   */
  fun getPaymentCompanyName(paymentId: String): String {
    return profileRepository.getPayment(paymentId)?.description.orEmpty()
  }

  /**
   * Merges server data into the cached order. If order is null, the whole block is skipped but
   * Success is still shown.
   */
  fun handleOrder(orderInfo: OrderInfo) {
    val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

    order?.apply {
      // These start as profile defaults. The payment block below overrides pan for CARD and
      // companyId for CORP_BALANCE whenever the server supplies a payment id.
      companyId = profile.company

      paymentType = orderInfo.payment?.type
      // Inside apply, this.orderId is the order's own field, not the presenter's constructor
      // property.
      this.orderId = orderInfo.orderId.toString()
      orderNumber = orderInfo.orderNumber
      // orderTime minus timeOffset is treated as seconds and multiplied by 1000 into milliseconds.
      // For example, 5000 and 200 give 4800 s, which is 4800000 ms, formatted in the device
      // locale. createTime keeps the same value unformatted.
      orderTime = dateFormat.format(Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000)
      createTime = (Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000)
      pan = profile.pan

      orderInfo.detailCostInfo?.also {
        summaryCost = it.summaryCost
      }

      this.status = orderInfo.statusGroup
      statusId = orderInfo.statusId.toString()
      // statusName must be non-null here, otherwise the assertion throws before anything reaches
      // the view.
      statusLabel = orderInfo.statusName!!
      statusDescription = orderInfo.statusDescription

      if (status == "rejected") {
        statusDescription = orderInfo.statusDescription
      } else if (status != "rejected" && status == "completed") {
        fixCost = orderInfo.predvPrice
      }

      orderInfo.tariff?.apply {
        tariffName = name
      }

      orderInfo.fines

      //Выбран метод оплаты на сервере
      orderInfo.payment?.also { payment ->
        paymentType = payment.type
        if (!payment.paymentId.isNullOrEmpty()) {
          if (payment.type == "CARD") {
            pan = payment.paymentId

          } else if (payment.type == "CORP_BALANCE") {
            companyId = payment.paymentId
          }
        }
      }

      // This local list shadows the field and is copied into it after every address has been
      // saved.
      val addressList = addressItemToAddressMapper.responseToCachedList(orderInfo.address)

      // Position follows the server's order, orderId links each address to the order's local id,
      // and the hash comes from concatenating street, house and label. Each address is saved
      // before the list is shown.
      for ((index, address) in addressList.withIndex()) {
        address.position = index
        address.orderId = id
        address.hash = HashMD5.getHash(address.street + address.house + address.label)
        orderRepository.updateAddress(address)
      }

      this@TrackingTaxiPresenter.addressList = addressList
      viewState.showAddressList(addressList)

      orderInfo.routeInfo?.also {
        val route = ArrayList<LatLng>()

        // Each route point is an array holding latitude at index 0 and longitude at index 1.
        it.route?.forEach {
          route.add(LatLng(it[0], it[1]))
        }

        viewState.showRouteLine(route)
      }

      orderInfo.carData?.also {

        this@TrackingTaxiPresenter.carData = it

        this@apply.car = it.carDescription.orEmpty()
        this@apply.driver = it.driverFio.orEmpty()

        // The shown photo source is fixed to the car photo
        when ("car_photo") {
          "driver_photo" -> photo = it.driverPhoto.orEmpty()
          "car_photo" -> photo = it.carPhoto.orEmpty()
        }

        // The car position is built only when the status group is not in
        // STATUSES_NOT_EXECUTING_BUT_ON_SERVER; otherwise null is passed to showCar. Missing
        // coordinates or heading become 0.
        val car = if (!BusinessConstants.STATUSES_NOT_EXECUTING_BUT_ON_SERVER.contains(orderInfo.statusGroup)) {
          Car(
            it.carLat ?: 0.0,
            it.carLon ?: 0.0,
            it.degree ?: 0f
          )
        } else {
          null
        }

        viewState.showCar(car)
      }

      // Saved to the repository before the view receives the order.
      updateOrder(this)

      // Cancelling is offered only for the statuses new, pre_order and car_assigned.
      viewState.showRejectButton(status == "new" || status == "pre_order" || status == "car_assigned")
      viewState.showOrder(this, orderInfo.carData, orderInfo.predvPrice)
    }

    viewState.showScreenState(ScreenState.Success())
  }

  /**
   * Falls back to an empty Order and an empty Tariff, so both are non-null afterwards.
   * updateOrderRequest's assertion on order depends on this having run.
   */
  override fun onFirstViewAttach() {
    order = orderRepository.getOrder(orderId) ?: Order()

    order?.also {
      val addresses = orderRepository.getAddresses(it.id)

      if (!addresses.isNullOrEmpty()) {
        viewState.showAddressList(addresses)
      }
    }

    tariff = order?.tariffId?.let { tenantRepository.getTariff(it) } ?: Tariff()

    city = tenantRepository.getCity(profile.cityId)

    viewState.initVars(profile, order, tariff)
  }

  fun rejectOrderRequest(
    statusId: String,
    comment: String?
  ) {
    orderRepository.rejectOrder(profile, statusId, comment, orderId, object : RequestCallbackListener {
      override fun onPreExecute(disposable: Disposable) {
        viewState.showScreenState(ScreenState.Loading)
      }

      override fun onError(throwable: Throwable) {
        Timber.e("onError ${throwable.message}")

        if (throwable is IOException) {
          viewState.showNetworkErrorDialog(object : RequestStatusListener {
            override fun onRepeat() {
              rejectOrderRequest(statusId, comment)
            }
          })
        } else {
          viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
        }

        // This runs after the warning above, so for QUEUE_IS_NOT_EXISTS the view ends on
        // Success(1), the same state a successful cancel produces.
        if (throwable is ResponseError && throwable.info == "QUEUE_IS_NOT_EXISTS") {
          viewState.showScreenState(ScreenState.Success(1))
        }
      }

      override fun onSuccess(value: Int) {
        order?.also {
          // Only 1 counts as accepted: the local status becomes rejected and is saved. Any other
          // value shows a warning, and nothing is shown if order is null.
          if (value == 1) {
            it.status = "rejected"
            updateOrder(it)
            viewState.showScreenState(ScreenState.Success(value))
          } else {
            viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_rejecting_order)))
          }
        }
      }

      override fun onPostExecute() {
      }
    })
  }

  fun requestOrderInfo() {
    // Failures are only logged here, so the view keeps its current data and state.
    orderRepository.requestOrderInfo(profile, false, true, orderId, object : RequestCallbackListener {
      override fun onPreExecute(disposable: Disposable) {
      }

      override fun onError(throwable: Throwable) {
        throwable.printStackTrace()

        Timber.e("onError ${throwable.message}")
      }

      override fun onSuccess(result: OrderInfo) {
        handleOrder(result)
      }

      override fun onPostExecute() {
      }

    })
  }

  fun updateOrderRequest(addressList: List<Address>) {
    orderRepository.updateOrder(profile, order!!, addressList, null, object : RequestCallbackListener {
      override fun onPreExecute(disposable: Disposable) {
        viewState.showScreenState(ScreenState.Loading)
      }

      override fun onError(throwable: Throwable) {
        Timber.e("onError ${throwable.message}")

        if (throwable is IOException) {
          viewState.showNetworkErrorDialog(object : RequestStatusListener {
            override fun onRepeat() {
              updateOrderRequest(addressList)
            }
          })
        } else {
          viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
        }
      }

      override fun onSuccess(requestId: String?) {
        // Hands the request id to the view to start checking; the server must return a non-null id
        // here.
        viewState.initCheckingUpdateOrder(true, requestId!!)
      }

      override fun onPostExecute() {
      }

    })
  }

  /**
   * Checks the outcome of an earlier route edit by the request id that updateOrderRequest handed
   * to the view.
   */
  fun updateOrderRequestResult(requestId: String) {
    orderRepository.updateOrderResult(profile, requestId, object : RequestCallbackListener {
      override fun onPreExecute(disposable: Disposable) {
        viewState.showScreenState(ScreenState.Loading)
      }

      // Network failures offer a retry. Other errors show a warning and end the checking.
      override fun onError(throwable: Throwable) {
        Timber.e("onError ${throwable.message}")

        if (throwable is IOException) {
          viewState.showNetworkErrorDialog(object : RequestStatusListener {
            override fun onRepeat() {
              updateOrderRequestResult(requestId)
            }
          })
        } else {
          viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
          viewState.initCheckingUpdateOrder(false, null)
        }
      }

      override fun onSuccess(value: Int) {
        // A result of 1 stops checking and shows success, while 0 and unknown codes show a warning
        // and also stop checking. A result of 300 does not call initCheckingUpdateOrder, so
        // checking stays active.
        when (value) {
          0 -> {
            viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_updating_order)))
            viewState.initCheckingUpdateOrder(false, null)
          }
          1 -> {
            viewState.initCheckingUpdateOrder(false, null)
            viewState.showScreenState(ScreenState.Success())
          }
          300 -> {
            // 300 leaves the screen state unchanged
          }
          else -> {
            viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_updating_order)))
            viewState.initCheckingUpdateOrder(false, null)
          }
        }
      }

      override fun onPostExecute() {
      }
    })
  }

}
