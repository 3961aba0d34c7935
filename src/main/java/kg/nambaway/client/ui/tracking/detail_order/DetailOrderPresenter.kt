/*
 * Loads one order from the local repository, then refreshes it from the network and pushes the
 * result to a Moxy view. onFirstViewAttach must run first: it fills the profile, order and city
 * fields that every later request and callback reads. Every network call goes through a
 * RequestCallbackListener that shows Loading first, then Success or Warning. handleOrder merges
 * the server data into the cached order, saves its addresses and the order, and chooses which
 * buttons, rating, tips or tracking to show. Reject and tip requests reuse the profile and
 * orderId.
 */
package kg.nambaway.client.ui.tracking.detail_order

import android.content.Context
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.const_.BusinessConstants
import kg.nambaway.client.data.model.City
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.order.AddressItemToAddressMapper
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper
import kg.nambaway.client.util.ErrorUtils
import kg.nambaway.client.util.HashMD5
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class DetailOrderPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    private val addressItemToAddressMapper: AddressItemToAddressMapper,
    private val tipsValuesToTipsMapper: TipsValuesToTipsMapper,
    private val preferencesHelper: PreferencesHelper,
    val orderId: String,
    val orderType: String,
    val withShowTips: Boolean
) : MvpPresenter<DetailOrderView>() {
  /**
   * Both lateinit fields are set in onFirstViewAttach; any method called before it fails on
   * access.
   */
  lateinit var profile: Profile
  lateinit var order: Order
  var city: City? = null
  /**
   * Records whether the cached order was a pre-order before the refresh, so later status changes
   * can be compared against it.
   */
  var isPreOrderInitially: Boolean = false

  public override fun onFirstViewAttach() {
    // Falls back to an empty Order when nothing is cached, so the order field is always
    // initialized before the request starts.
    order = orderRepository.getOrder(orderId) ?: Order()
    profile = profileRepository.profile
    city = tenantRepository.getCity(profile.cityId)
    if (order.status == "pre_order") {
      isPreOrderInitially = true
    }
    viewState.initVars(profile)
    requestOrderInfo()
  }

  private fun requestOrderInfo() {
    orderRepository.requestOrderInfo(
        profile,
        isPreOrderInitially,
        true,
        orderId,
        object : RequestCallbackListener {
          override fun onPreExecute(disposable: Disposable) {
            viewState.showScreenState(ScreenState.Loading)
          }

          // Logs the error and replaces the Loading state set in onPreExecute with a warning.
          override fun onError(throwable: Throwable) {
            Timber.e("onError ${throwable.message}")
            viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
          }

          override fun onSuccess(result: OrderInfo) {
            handleOrder(result)
          }

          override fun onPostExecute() {
          }
        })
  }

  /**
   * Disposes the repository's pending requests when the view detaches, so callbacks stop arriving
   * after that point.
   */
  override fun detachView(view: DetailOrderView) {
    super.detachView(view)
    orderRepository.dispose()
  }

  /**
   * Returns an empty string when no city was found for the profile's cityId.
   */
  fun getDispatcherPhone(): String {
    return city?.phone ?: ""
  }

  fun handleOrder(orderInfo: OrderInfo) {
    // The pattern gives day.month.year hour:minute:second in the device's default locale.
    val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    order.apply {
      this.orderId = orderInfo.orderId.toString()
      this.orderNumber = orderInfo.orderNumber
      // The offset-adjusted time is treated as seconds and multiplied by 1000 to get milliseconds:
      // for example, orderTime 1000 and timeOffset 100 give 900, which becomes 900000 ms before
      // formatting.
      this.orderTime = simpleDateFormat.format(Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000)
      this.createTime = Date((orderInfo.orderTime - orderInfo.timeOffset).toLong()).time * 1000
      this.status = orderInfo.statusGroup
      this.statusId = orderInfo.statusId.toString()
      // The double-bang throws if the server sends no status name.
      this.statusLabel = orderInfo.statusName!!
      this.statusDescription = orderInfo.statusDescription
      if (status != "rejected") {
        if (status == "completed") {
          fixCost = orderInfo.predvPrice
        } else if (isPreOrderInitially && status != "pre_order") {
          viewState.startTracking(this@DetailOrderPresenter.order.orderId, this@DetailOrderPresenter.order.orderNumber, "TAXI")
        }
      } else {
        statusDescription = orderInfo.statusDescription
      }
      // The prepaid price sets the summary first; a detailed summary cost, when present, replaces
      // it on the next line.
      orderInfo.predvPrice?.let { this.summaryCost = orderInfo.predvPrice }
      orderInfo.detailCostInfo?.let { detailCostInfo -> detailCostInfo.summaryCost?.let { this.summaryCost = it } }
      orderInfo.tariff?.let { this.tariffName = it.name }
      if (status == "completed") {
        orderInfo.orderReportLink?.let { viewState.showReportButton(it) }
      }
      // A rating is shown for every status group listed in BusinessConstants.STATUSES_FINISHED,
      // not only for completed.
      if (orderInfo.statusGroup in BusinessConstants.STATUSES_FINISHED) {
        viewState.showRating(orderInfo.rating)
      }
      orderInfo.fines
      orderInfo.payment?.let { this.paymentType = it.type }
      // Tips are offered only if all of these hold: the order was not initially a pre-order, the
      // DISPLAY_TIPS preference is on, the presenter was created with withShowTips, the order is
      // completed and the payment type is CARD. A car must also be assigned.
      if (!isPreOrderInitially
          && preferencesHelper.isPrefEnabled("DISPLAY_TIPS")
          && withShowTips
          && (status == "completed")
          && (paymentType == "CARD"))
      {
        if (orderInfo.carData != null) {
          val tipsList =
              tipsValuesToTipsMapper.responseToCached(preferencesHelper.getText("TIPS_VALUES"))
          // A missing summary cost is passed as "0".
          viewState.showTips(tipsList, summaryCost ?: "0")
        }
      }
    }

    var position = 0
    // Each address is stored with its zero-based index in server order, the local order id, and an
    // MD5 hash of street, house and label joined without separators.
    addressItemToAddressMapper.responseToCachedList(orderInfo.address).forEach {
      it.orderId = order.id
      it.position = position
      it.hash = HashMD5.getHash("${it.street}${it.house}${it.label}")
      orderRepository.updateAddress(it)
      position++
    }
    viewState.showAddressList(addressItemToAddressMapper.responseToCachedList(orderInfo.address), order)
    orderInfo.carData?.let { carData ->
      order.car = carData.carDescription ?: ""
      order.driver = carData.driverFio ?: ""
      // the photo source is fixed to the car photo
      if ("car_photo" == "driver_photo") {
        order.photo = carData.driverPhoto ?: ""
      } else if ("car_photo" == "car_photo") {
        order.photo = carData.carPhoto ?: ""
      }
    }
    // Persists the merged order before the view is updated, so the stored copy matches what is
    // displayed.
    updateOrder(order)
    // Rejection is offered only while the order is new, a pre-order or has a car assigned.
    viewState.showRejectButton(order.status == "new" || order.status == "pre_order" || order.status == "car_assigned")
    viewState.showOrder(order, orderInfo.carData)
    // Success replaces the Loading state that was set in onPreExecute.
    viewState.showScreenState(ScreenState.Success())
  }

  /**
   * Uses the profile loaded in onFirstViewAttach and the presenter's orderId, not the order
   * field's id.
   */
  fun rejectOrderRequest(statusId: String, comment: String) {
    orderRepository.rejectOrder(
        profile,
        statusId,
        comment,
        orderId,
        object : RequestCallbackListener {
          override fun onPreExecute(disposable: Disposable) {
            viewState.showScreenState(ScreenState.Loading)
          }

          override fun onError(throwable: Throwable) {
            // A QUEUE_IS_NOT_EXISTS error saves the order's current status locally. The view then
            // gets Success(1) if at least one row changed, or a warning if none did.
            if ((throwable as? ResponseError)?.info == "QUEUE_IS_NOT_EXISTS") {
              if (orderRepository.setOrderStatus(order.orderId, order.status) > 0) {
                  viewState.showScreenState(ScreenState.Success(1))
              } else {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
              }
            } else {
              viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }
          }

          override fun onSuccess(result: Int) {
            // Only a result of 1 counts as a successful rejection. The status is then set to
            // rejected and saved locally before Success is shown.
            if (result == 1) {
              order.status = "rejected"
              if (orderRepository.setOrderStatus(order.orderId, order.status) > 0) {
                viewState.showScreenState(ScreenState.Success(result))
              }
            } else {
              viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_rejecting_order)))
            }
          }

          override fun onPostExecute() {
          }
        })
  }

  fun sendTipForWorker(
      type: String,
      value: String
  ) {
    orderRepository.sendTipForWorker(
        profile,
        orderId,
        type.lowercase(Locale.getDefault()),
        value,
        object : RequestCallbackListener {
          override fun onPreExecute(disposable: Disposable) {
            viewState.showScreenState(ScreenState.Loading)
          }

          override fun onError(throwable: Throwable) {
            viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
          }

          override fun onSuccess(result: Int) {
            // The view is told the outcome before the screen state changes. Only a result of 1
            // counts as sent.
            viewState.onTipsSent(result == 1)
            if(result == 1){
              viewState.showScreenState(ScreenState.Success())
            } else {
              viewState.showScreenState(ScreenState.Warning(context.getString(R.string.taxi_error_unknown)))
            }
          }

          override fun onPostExecute() {
          }
        })
  }

  /**
   * Replaces the presenter's order and writes it to the repository.
   */
  private fun updateOrder(order: Order) {
    this.order = order
    orderRepository.updateOrder(this.order)
  }
}
