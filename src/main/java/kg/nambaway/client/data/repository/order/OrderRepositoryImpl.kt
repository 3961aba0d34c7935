/*
 * Sends the client's order requests to ClientApi and reads and writes locally stored orders,
 * addresses and passengers through OrderDao. Network methods collect the request's values in a
 * TreeMap and pass that map to getHeaders to build the headers, then pass the same values to the
 * matching ClientApi call. Most of them subscribe on a new thread, deliver on the Android main
 * thread and send the outcome through handleResponse to a RequestCallbackListener. Costing and
 * price-estimate calls sit in their own CompositeDisposable containers so they can be cancelled
 * separately from the others, and dispose releases both before delegating to the base class. The
 * methods that build orders also read the selected tariff options and checked car models from
 * TenantDao and the device token from PreferencesHelper.
 */
package kg.nambaway.client.data.repository.order

import android.content.Context
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.Passenger
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.network.response.CostingOrderResponse
import kg.nambaway.client.data.network.response.base.BaseResponse
import kg.nambaway.client.data.network.response.order.CreateOrderResponse
import kg.nambaway.client.data.network.response.order.OrderInfoResponse
import kg.nambaway.client.data.network.response.order.OrderListResponse
import kg.nambaway.client.data.network.response.order.OrderRatingResponse
import kg.nambaway.client.data.network.response.order.PrepareOrderResponse
import kg.nambaway.client.data.network.response.order.RejectOrderResponse
import kg.nambaway.client.data.network.response.order.UpdateOrderResponse
import kg.nambaway.client.data.network.response.order.UpdateOrderResponseResult
import kg.nambaway.client.data.network.response.order.WorkerTipsResponse
import kg.nambaway.client.data.network.response.order.price_offering.OfferWorkerListResponse
import kg.nambaway.client.data.network.response.order.price_offering.UpdateWorkerOfferResponse
import kg.nambaway.client.data.network.response.order.price_offering.UpdateWorkerOfferResponseResult
import kg.nambaway.client.data.network.response.profile.UpdateProfileResponse
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.data.storage.dao.OrderDao
import kg.nambaway.client.data.storage.dao.TenantDao
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context field is used for getHeaders by the methods that take no Context argument.
 * getOrderList, getOfferOrderResponses, getOrderPrice and createOrderRequest declare their own
 * context parameter, which shadows this field inside them.
 */
class OrderRepositoryImpl(private val clientApi: ClientApi,
                          private val tenantDao: TenantDao,
                          private val orderDao: OrderDao,
                          private val context: Context,
                          private val helper: PreferencesHelper
) : BaseRepositoryImpl(), OrderRepository {

    /**
     * Holds only the subscriptions made by costingOrderRequest. cancelCostingOrderRequest clears
     * it, which disposes those requests but leaves the container usable. After dispose() has
     * disposed the container, RxJava disposes any later addition at once, so a costing request
     * started then is cancelled immediately.
     */
    var costingOrderDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the subscriptions made by getOrderPrice. It follows the same clear and dispose
     * rules as costingOrderDisposable, through cancelOrderPriceRequest and dispose().
     */
    var orderPriceDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Fetches one page of the client's orders between startDate and endDate for a status group.
     * The same values go into params for getHeaders and into the positional arguments of
     * clientApi.getOrderList, so the two lists must stay in step when a field is added or renamed.
     */
    override fun getOrderList(context: Context, profile: Profile,
                              endDate: Long, page: Int, pageSize: Int,
                              startDate: Long, statusGroup: String,
                              listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        // Milliseconds since the epoch as a decimal string. It is computed once and the same text
        // is used in params and in the query.
        val currentTime = System.currentTimeMillis().toString()
        // A pageSize of zero or less gives null here, and the page_size key is left out of params
        // further down, so both the headers and the query omit the page size. For example,
        // pageSize 20 gives "20" in both places.
        val onPageValue = if (pageSize > 0) pageSize.toString() else null
        // Route line, car photo, driver photo and polyline are always requested as "0" for order
        // lists.
        val needRouteLineValue = "0"
        val needCarPhotoValue = "0"
        val needDriverPhotoValue = "0"
        val routePolylineValue = "0"
        val clientPhone = profile.phone
        // The status group is URL-encoded once here, and that encoded text is both stored in
        // params and passed to the API call.
        val statusGroupValue = URLEncoder.encode(statusGroup, "UTF-8")

        val clientId = profile.clientId
        val timeType = "order"

        params["client_id"] = clientId
        params["client_phone"] = clientPhone
        params["current_time"] = currentTime
        params["end_date"] = endDate.toString()
        params["need_car_photo"] = needCarPhotoValue
        params["need_driver_photo"] = needDriverPhotoValue
        params["need_route_line"] = needRouteLineValue
        params["page"] = page.toString()
        // This condition matches onPageValue, so params and the query either both carry page_size
        // or both leave it out.
        if (pageSize > 0)  params["page_size"] = pageSize.toString()
        params["route_polyline"] = routePolylineValue
        params["start_date"] = startDate.toString()
        params["status_group"] = statusGroupValue
        params["time_type"] = timeType

        // A TreeMap iterates its keys in ascending string order, so getHeaders always receives the
        // parameters sorted by name, whatever order they were put in.
        val headers = getHeaders(context, profile, params)
        // This pipeline is shared by most request methods below. It subscribes on a fresh thread
        // and observes on the main thread. It calls onPreExecute with the Disposable when the
        // subscription starts and onPostExecute after success, error or disposal. Responses go to
        // handleResponse and throwables go directly to onError.
        val disposable = clientApi.getOrderList(headers, clientId,
                clientPhone,
                currentTime,
                endDate.toString(),
                needRouteLineValue,
                needCarPhotoValue,
                needDriverPhotoValue,
                page.toString(),
                onPageValue,
                routePolylineValue,
                startDate.toString(),
                statusGroupValue,
                timeType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response)}, {listener.onError(it)})
        // The subscription is added to the base class's compositeDisposable.
        // cancelCostingOrderRequest and cancelOrderPriceRequest do not affect it.
        compositeDisposable.add(disposable)
    }

    /**
     * Requests the worker offers for one order. Only current_time and order_id enter params, and
     * they are passed to the API in the same order.
     */
    override fun getOfferOrderResponses(context: Context, profile: Profile,
                                        orderId: String,
                                        listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params["current_time"] = currentTime
        params["order_id"] = orderId

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.getOfferOrderResponses(headers,
                currentTime,
                orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response)}, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Loads one order's details, either once or repeatedly while the subscription lives. Unlike
     * the other request methods, it does not call the listener's onPreExecute or onPostExecute.
     */
    override fun requestOrderInfo(profile: Profile, isPeriodic: Boolean, withRouteLine: Boolean,
                                  orderId: String, listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        var needCarPhoto = ""
        var needDriverPhoto = ""
        // the requested photo type is fixed to the car photo
        if ("car_photo" == "driver_photo") {
            needCarPhoto = "false"
            needDriverPhoto = "true"
        } else if ("car_photo" == "car_photo") {
            needCarPhoto = "true"
            needDriverPhoto = "false"
        }
        val currentTime = System.currentTimeMillis().toString()
        // withRouteLine true gives "1", otherwise "0".
        val needRouteLine = if (withRouteLine) "1" else "0"

        params["current_time"] = currentTime
        params["need_car_photo"] = needCarPhoto
        params["need_driver_photo"] = needDriverPhoto
        params["need_route_line"] = needRouteLine
        params["order_id"] = orderId

        // periodic requests fire immediately and then every 5 seconds
        val requestObservable = if (isPeriodic) {
            // startWith(0L) places an immediate emission ahead of the interval ticks. Because
            // interval never completes, polling continues until the Disposable is disposed or
            // until an error ends the chain.
            Observable.interval(5, TimeUnit.SECONDS)
                    .startWith(0L)
                    .flatMap {
                        // Headers are rebuilt on every tick from the same params map. The
                        // currentTime captured before the observable was built is reused on every
                        // poll.
                        clientApi.getOrderInfo(getHeaders(context, profile, params),
                                currentTime, needCarPhoto, needDriverPhoto, needRouteLine, orderId).toObservable()
                    }
        } else {
            clientApi.getOrderInfo(getHeaders(context, profile, params),
                    currentTime, needCarPhoto, needDriverPhoto, needRouteLine, orderId).toObservable()
        }
        // This runs on the io scheduler rather than a new thread. Any error reaches onError and
        // terminates the chain, so a failed poll stops periodic polling.
        val disposable = requestObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleResponse(listener, response) }, { throwable -> listener.onError(throwable) })
        compositeDisposable.add(disposable)
    }

    /**
     * Sends a grade and comment for an order. The params map carries the comment URL-encoded and
     * trimmed under the key text, while the API call receives the comment argument as given.
     */
    override fun sendResponseOfOrderRequest(profile: Profile, grade: String, orderId: String,
                                            comment: String, listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params["current_time"] = currentTime
        params["grade"] = grade
        params["order_id"] = orderId
        val textEncoded = URLEncoder.encode(comment, "UTF-8")
        params["text"] = textEncoded.trim()

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.sendResponse(headers,
                currentTime,
                grade,
                orderId,
                comment)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response)}, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Requests the result of an earlier order update. The request id is stored under update_id,
     * and the phone is taken from the profile.
     */
    override fun updateOrderResult(profile: Profile, requestId: String, listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params.put("current_time", currentTime)
        params.put("phone", profile.phone)
        params.put("update_id", requestId)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.updateOrderResult(headers,
                currentTime,
                profile.phone,
                requestId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Same shape as updateOrderResult, except that the id is stored under request_id for the
     * offer-response result.
     */
    override fun updateOrderOfferResponseResult(profile: Profile, requestId: String,
                                                listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params.put("current_time", currentTime)
        params.put("phone", profile.phone)
        params.put("request_id", requestId)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.updateOrderOfferResponseResult(headers,
                currentTime,
                profile.phone,
                requestId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Uploads the client's profile as multipart form parts, with an optional photo. oldPhone
     * identifies the phone number being replaced by profile.phone.
     */
    override fun updateProfileRequest(profile: Profile, oldPhone: String, photo: File?,
                                      listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()
        val clientId = profile.clientId
        val newPhone = profile.phone
        var nameEncoded = ""
        var surnameEncoded = ""
        var emailEncoded = ""

        params.put("client_id", clientId.trim())
        params.put("current_time", currentTime)
        // The params map gets URL-encoded, trimmed email and name. If encoding threw, the key
        // would simply be missing while the multipart bodies below would still be sent.
        try {
            emailEncoded = URLEncoder.encode(profile.email, "UTF-8")
            params.put("email", emailEncoded.trim())
            nameEncoded = URLEncoder.encode(profile.name, "UTF-8")
            params.put("name", nameEncoded.trim())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        params.put("new_phone", newPhone.trim().replace("\\D+", ""))
        params.put("old_phone", oldPhone.trim().replace("\\D+", ""))
        try {
            surnameEncoded = URLEncoder.encode(profile.surname, "UTF-8")
            params.put("surname", surnameEncoded.trim())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // The multipart bodies carry the raw, unencoded profile text as text/plain. Only the
        // params map sees the encoded forms.
        val clientIdBody = clientId.toRequestBody("text/plain".toMediaTypeOrNull())
        val currentTimeBody = currentTime.toRequestBody("text/plain".toMediaTypeOrNull())
        val emailBody = profile.email.toRequestBody("text/plain".toMediaTypeOrNull())
        val nameBody = profile.name.toRequestBody("text/plain".toMediaTypeOrNull())
        val phoneBody = profile.phone.toRequestBody("text/plain".toMediaTypeOrNull())
        val oldPhoneBody = oldPhone.toRequestBody("text/plain".toMediaTypeOrNull())
        var photoPart: MultipartBody.Part? = null
        val surnameBody = profile.surname.toRequestBody("text/plain".toMediaTypeOrNull())

        // Without a photo the part stays null and is passed to updateProfile as null. With one,
        // the file is streamed as image/jpeg under form field photo, using the file's own name.
        if (photo != null) {
            val reqFile = photo.asRequestBody("image/jpeg".toMediaTypeOrNull())
            photoPart = MultipartBody.Part.createFormData("photo", photo.name, reqFile)
        }

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.updateProfile(headers,
                clientIdBody,
                currentTimeBody,
                emailBody,
                nameBody,
                phoneBody,
                oldPhoneBody,
                photoPart,
                surnameBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Sends an edited route, and optionally a client-offered price, for an existing order. Empty
     * addresses are dropped before the route is encoded.
     */
    override fun updateOrder(profile: Profile, order: Order, addressList: List<Address>, offeredPrice: String?, listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()
        val addressOrder = JSONObject()
        val jsonArray = JSONArray()
        var addressOrderEncoded = ""
        try {
            for (address in addressList) {
                // Addresses whose isEmpty flag is set contribute nothing to the JSON array, so the
                // sent route can be shorter than addressList.
                if (!address.isEmpty) {
                    try {
                        val json = JSONObject()
                        json.put("city_id", profile.cityId)
                        json.put("city", address.city)
                        // Only addresses of type house send their street. All other types send
                        // their label in the street field.
                        json.put("street", if (address.type == "house") address.street else address.label)
                        json.put("house", address.house)
                        json.put("housing", address.housing)
                        json.put("porch", address.porch)
                        json.put("apt", address.apt)
                        json.put("lat", address.lat)
                        json.put("lon", address.lon)
                        jsonArray.put(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
            // The array is wrapped as an address field of one JSON object, then URL-encoded.
            addressOrder.put("address", jsonArray)
            addressOrderEncoded = URLEncoder.encode(addressOrder.toString(), "UTF-8")
            // URLEncoder writes spaces as plus signs. Replacing them with %20 turns, for example,
            // Main St into Main%20St in the encoded text.
            addressOrderEncoded = addressOrderEncoded.replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var companyId = ""
        var pan = ""
        // CORP_BALANCE sends the order's companyId and CARD sends the order's pan, each defaulting
        // to an empty string when null. Any other payment type sends both as empty strings.
        if (profile.paymentType == "CORP_BALANCE")
            companyId = order.companyId ?: ""
        else if (profile.paymentType == "CARD")
            pan = order.pan ?: ""

        params.put("address", addressOrderEncoded)
        // client_offered_price goes into params only when a price is given. The same possibly null
        // value is passed to the API.
        if (offeredPrice != null) params.put("client_offered_price", offeredPrice)
        params.put("company_id", companyId)
        params.put("current_time", currentTime)
        params.put("order_id", order.orderId)
        params.put("need_route_line", "0")
        params.put("pan", pan)
        params.put("payment", profile.paymentType)
        params.put("phone", profile.phone)

        val headers = getHeaders(context, profile, params)
        // The literal "0" here matches need_route_line in params.
        val disposable = clientApi.updateOrder(headers,
                addressOrderEncoded,
                offeredPrice,
                companyId,
                currentTime,
                "0",
                order.orderId,
                pan,
                profile.paymentType,
                profile.phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Sets the client's status for one worker response, identified by order id and
     * worker_response_uuid.
     */
    override fun updateOrderOfferResponse(profile: Profile, status: String, orderId: String,
                                          responseUUID: String, listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params.put("order_id", orderId)
        params.put("current_time", currentTime)
        params.put("worker_response_uuid", responseUUID)
        params.put("status", status)
        params.put("phone", profile.phone)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.updateOrderOfferResponse(headers,
                currentTime,
                orderId,
                profile.phone,
                status,
                responseUUID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Sends a tip for an order's worker. type and value are passed on exactly as received.
     */
    override fun sendTipForWorker(profile: Profile, orderId: String, type: String, value: String,
                                  listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        params.put("client_id", profile.clientId)
        params.put("client_phone", profile.phone)
        params.put("current_time", currentTime)
        params.put("order_id", orderId)
        params.put("type", type)
        params.put("value", value)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.sendTipsForWorker(headers,
                profile.clientId,
                profile.phone,
                currentTime,
                orderId,
                type,
                value)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Rejects an order with a status id and an optional comment. A null comment leaves the comment
     * key out of params and passes null to the API.
     */
    override fun rejectOrder(profile: Profile, statusId: String, comment: String?, orderId: String,
                             listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()

        if (comment != null) {
            // The params map stores the URL-encoded comment, while rejectOrder receives the
            // comment text as given.
            val commentEncoded = URLEncoder.encode(comment, "UTF-8")
            params.put("comment", commentEncoded)
        }
        params.put("current_time", currentTime)
        params.put("order_id", orderId)
        params.put("status_id", statusId)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.rejectOrder(headers,
                comment,
                currentTime,
                orderId,
                statusId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe({response -> handleResponse(listener, response) }, {listener.onError(it)})
        compositeDisposable.add(disposable)
    }

    /**
     * Asks for cost estimates for the route across every tariff in tariffList. The subscription is
     * kept in costingOrderDisposable, so cancelCostingOrderRequest can stop it without touching
     * other requests.
     */
    override fun costingOrderRequest(profile: Profile, order: Order,
                                     addressList: List<Address>,
                                     tariffList: List<Tariff>,
                                     listener: RequestCallbackListener) {
        val params = TreeMap<String, String?>()
        val currentTime = System.currentTimeMillis().toString()
        val addressOrder = JSONObject()
        val jsonArray = JSONArray()

        var needRouteLine: String? = null
        // The size counts every entry, including empty addresses that the loop below skips. Two
        // entries give "1", while one or zero give "0".
        if (addressList.size > 1) {
            needRouteLine = "1"
        } else {
            needRouteLine = "0"
        }

        // orderTime is read from the order before the address and option JSON is built.
        val orderTime = order.orderTime
        var addressOrderEncoded = ""
        try {
            for (address in addressList) {
                // As in updateOrder, empty addresses are skipped and the street field falls back
                // to the label for every address not of type house.
                if (!address.isEmpty) {
                    try {
                        val json = JSONObject()
                        json.put("city_id", profile.cityId)
                        json.put("city", address.city)
                        json.put("street", if (address.type == "house") address.street else address.label)
                        json.put("house", address.house)
                        json.put("housing", address.housing)
                        json.put("porch", address.porch)
                        json.put("apt", address.apt)
                        json.put("lat", address.lat)
                        json.put("lon", address.lon)
                        jsonArray.put(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
            addressOrder.put("address", jsonArray)
            addressOrderEncoded = URLEncoder.encode(addressOrder.toString(), "UTF-8")
            addressOrderEncoded = addressOrderEncoded.replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val tariffListQuery = TreeMap<String, String?>()
        // Each tariff becomes an indexed key. Tariffs A and B give tariff_id[0]=A and
        // tariff_id[1]=B. Within the TreeMap these keys sort as strings, so tariff_id[10] comes
        // before tariff_id[2].
        for (index in tariffList.indices) {
            tariffListQuery["tariff_id[$index]"] = tariffList[index].tariffId
        }
        var additionOptions = ""
        try {
            // The selected options of the order's tariff become a JSON array of objects with
            // option_id and quantity, where quantity is sent as a string.
            val optionOrder = tenantDao.getSelectedTariffOptionList(order.tariffId)
            val optionList = optionOrder ?: emptyList()

            val optionJsonArray = JSONArray()
            for (tariffOption in optionList) {
                val jsonOption = JSONObject()
                jsonOption.put("option_id", tariffOption.optionIdSecondary)
                jsonOption.put("quantity", tariffOption.selectedCount.toString())
                optionJsonArray.put(jsonOption)
            }

            // With no selected options, additional_options stays an empty string rather than an
            // encoded empty array.
            if (optionJsonArray.length() > 0) {
                try {
                    additionOptions = URLEncoder.encode(optionJsonArray.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    additionOptions = ""
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            additionOptions = ""
            e.printStackTrace()
        }

        params.put("additional_options", additionOptions)
        params.put("address", addressOrderEncoded)
        params.put("city_id", profile.cityId)
        params.put("current_time", currentTime)
        params.put("need_route_line", needRouteLine)
        try {
            params.put("order_time", URLEncoder.encode(orderTime, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        params.put("phone", profile.phone)

        // The indexed tariff keys are merged into params so they take part in the headers, and the
        // same map is passed to costingOrder as its tariff query.
        params.putAll(tariffListQuery)

        val headers = getHeaders(context, profile, params)
        val disposable = clientApi.costingOrder(headers, additionOptions, addressOrderEncoded,
                profile.cityId, currentTime, needRouteLine, orderTime, profile.phone, tariffListQuery)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe( {response -> handleResponse(listener, response) }, {listener.onError(it)})
        // Stored apart from compositeDisposable so that only costing requests are cancelled by
        // cancelCostingOrderRequest and by the first part of dispose.
        costingOrderDisposable.add(disposable)
    }

    /**
     * Requests a price estimate for the order about to be created. It builds nearly the same
     * parameters as createOrderRequest but sends type_request 2, with no idempotent key, offered
     * price, prepayment flag or unit quantity, and keeps the subscription in orderPriceDisposable.
     */
    override fun getOrderPrice(context: Context, order: Order,
                               profile: Profile, addressList: List<Address>,
                               promoCode: String?,
                               passenger: Passenger?,
                               cartList: List<CartItem>?,
                               cartCost: String?,
                               deliveryType: String?,
                               addressId: String?,
                               withIntercom: Boolean?,
                               listener: RequestCallbackListener) {
        // SHOP orders send the order's own bonus. Other orders send the trimmed profile bonus
        // value when paymentBonus is 1, and "0" otherwise. For example, a taxi order with
        // paymentBonus 0 sends "0".
        val bonus = if (order.orderType == "SHOP") order.bonus else if (profile.paymentBonus == 1) profile.bonusValue.trim() else "0"
        val params = TreeMap<String, String?>()
        val addressOrder = JSONObject()
        val jsonArray = JSONArray()
        var additionOptions: String? = null
        try {
            val optionOrder = tenantDao.getSelectedTariffOptionList(order.tariffId)
            val optionList = optionOrder ?: emptyList()

            val optionJsonArray = JSONArray()
            for (tariffOption in optionList) {
                val jsonOption = JSONObject()
                jsonOption.put("option_id", tariffOption.optionIdSecondary)
                jsonOption.put("quantity", tariffOption.selectedCount.toString())
                optionJsonArray.put(jsonOption)
            }

            if (optionJsonArray.length() > 0) {
                try {
                    additionOptions = URLEncoder.encode(optionJsonArray.toString(), "UTF-8")
                    // additional_options enters params only when at least one option was encoded.
                    // Otherwise the key is absent and null is passed to the API.
                    params["additional_options"] = additionOptions
                } catch (e: UnsupportedEncodingException) {
                    additionOptions = null
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            additionOptions = null
            e.printStackTrace()
        }

        // Unlike the costing and update paths, this loop keeps every address, empty ones included.
        // It also adds a label and a floor field.
        for (address in addressList) {
            try {
                val json = JSONObject()
                json.put("city_id", profile.cityId)
                json.put("city", address.city)
                json.put("label", address.label)
                // An empty street falls back to the label, so an address chosen by name still has
                // a street value.
                json.put("street", if (address.street.length == 0) address.label else address.street)
                json.put("house", address.house)
                json.put("housing", address.housing)
                json.put("porch", address.porch)
                json.put("apt", address.apt)
                json.put("lat", address.lat)
                json.put("lon", address.lon)
                // The intercom flag is written only when withIntercom is exactly true. Both null
                // and false leave it out.
                if (withIntercom == true) {
                    json.put("intercom", address.hasIntercom)
                }
                json.put("floor", address.floor)
                jsonArray.put(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        var addressOrderEncoded = ""
        try {
            addressOrder.put("address", jsonArray)
            addressOrderEncoded = URLEncoder.encode(addressOrder.toString(), "UTF-8")
            addressOrderEncoded = addressOrderEncoded.replace("+", "%20")
            // Only the backslash org.json writes before a slash (%5C%2F) is removed; the escapes of
            // quotes, backslashes and line breaks stay, so the sent address is still valid JSON.
            addressOrderEncoded = addressOrderEncoded.replace("%5C%2F".toRegex(), "%2F")
        } catch (e: Exception) {
            addressOrderEncoded = ""
            e.printStackTrace()
        }

        // A non-empty order comment is URL-encoded, trimmed and has plus signs turned into %20. An
        // empty comment, or an encoding failure, gives an empty string, never null.
        val comment: String? = if (order.comment.length > 0) {
            try {
                val commentEncoded = URLEncoder.encode(order.comment, "UTF-8")
                commentEncoded.trim().replace("+", "%20")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }

        val phone = profile.phone
        val clientId = profile.clientId
        val tariffId = order.tariffId
        val currentTime = System.currentTimeMillis().toString()
        val cityId = profile.cityId

        val token = helper.getText("device_token")
        // TextUtils.isEmpty is true for both null and empty strings, so a missing stored token is
        // sent as the literal emptyToken.
        val deviceToken = if (TextUtils.isEmpty(token)) "emptyToken" else token

        val orderTime = if (order.orderTime.length > 0) order.orderTime else ""
        val paymentType = profile.paymentType

        // Here the card pan and company come from the profile, not from the order as in
        // updateOrder. Payment types other than CARD and CORP_BALANCE send both as empty strings.
        var pan = ""
        if (paymentType == "CARD") pan = profile.pan
        var companyId = ""
        if (paymentType == "CORP_BALANCE") companyId = profile.company

        var jsonCart = ""
        // A null cartList leaves delivery_info empty. A non-null list, even an empty one, produces
        // an object with address_id, the cart array, cart_cost and delivery_type.
        if (cartList != null) {
            val json = JSONObject()
            try {

                json.put("address_id", addressId)
                val jsonArray2 = JSONArray()
                for (cartItem in cartList) {
                    try {
                        val jsonCartOption = JSONObject()
                        jsonCartOption.put("additive_array", cartItem.additiveIds)
                        jsonCartOption.put("product_id", cartItem.productId)
                        jsonCartOption.put("quantity", cartItem.quantity)
                        // Each cart item needs a non-null providerId and numeric providerId and
                        // typeId. Otherwise the NullPointerException or NumberFormatException is
                        // not one of the caught types and leaves the method before any request is
                        // sent.
                        jsonCartOption.put("shop_provider", cartItem.providerId!!.toInt())
                        jsonCartOption.put("type_id", cartItem.typeId.toInt())
                        jsonArray2.put(jsonCartOption)
                        "jsonCartItem $jsonCartOption"
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }

                }
                try {
                    json.put("cart", jsonArray2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                json.put("cart_cost", cartCost)
                json.put("delivery_type", deliveryType)

                jsonCart = URLEncoder.encode(json.toString(), "UTF-8")
                jsonCart = jsonCart.replace("+", "%20")
                // After encoding, every %5C, which is an encoded backslash, is removed from the
                // cart text. For example, %5C%2F becomes %2F.
                jsonCart = jsonCart.replace("%5C".toRegex(), "")
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }

        var name = ""
        var phoneTrim = ""
        // Passenger name and phone are trimmed, and the phone keeps only its digits, so +996 555
        // 123 456 becomes 996555123456. Without a passenger, both stay empty.
        if (passenger != null) {
            name = passenger.name.trim()
            phoneTrim = passenger.phone.trim()
            phoneTrim = phoneTrim.replace("\\D+".toRegex(), "")
        }

        params.put("address", addressOrderEncoded)
        params.put("bonus_payment", bonus)
        params.put("city_id", cityId)
        params.put("client_id", clientId)
        try{
            // The passenger last name and second name are always the encoding of an empty string.
            // The matching API arguments are literal empty strings.
            params.put("client_passenger_lastname", URLEncoder.encode("", "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        try{
            params.put("client_passenger_name", URLEncoder.encode(name, "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        params.put("client_passenger_phone", phoneTrim)
        try{
            params.put("client_passenger_secondname", URLEncoder.encode("", "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        params.put("client_phone", phone)
        params.put("comment", comment)
        params.put("company_id", companyId)
        params.put("current_time", currentTime)
        params.put("delivery_info", jsonCart)
        params.put("device_token", deviceToken)

        var models: String? = null
        // Car models checked for the tariff are joined with commas and sent as except_car_models.
        // Ids 5 and 7 give 5,7, which encodes to 5%2C7.
        val carModelsObservable = tenantDao.getCheckedModelList(order.tariffId)
        val carModelsList = (carModelsObservable ?: emptyList())

        if (carModelsList.isNotEmpty()) {
            val sb = StringBuilder()
            for ((index, model) in carModelsList.withIndex()) {
                sb.append(model.modelId)
                // A comma is appended after every id except the last one.
                if (index < carModelsList.size - 1)
                    sb.append(",")
            }

            try{
                models = URLEncoder.encode(sb.toString(), "UTF-8")
                params.put("except_car_models", models)
            } catch(e: UnsupportedEncodingException) {
                e.printStackTrace()
                models = null
            }
        }
        // Route line "1" and type_request "2" are sent both in params and as literals in the API
        // call below.
        params.put("need_route_line", "1")
        try{
            params.put("order_time", URLEncoder.encode(orderTime, "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}

        params.put("pan", pan)
        params.put("pay_type", paymentType)
        // promo_code enters params only when given. The same nullable value is passed to the API.
        if (promoCode != null)
            params.put("promo_code", promoCode)
        params.put("tariff_id", tariffId)
        params.put("type_request", "2")

        val headers = getHeaders(context, profile, params)
        // The arguments are positional and must follow the ClientApi.getOrderPrice parameter
        // order. The two literal empty strings stand for the passenger last name and second name.
        val disposable = clientApi.getOrderPrice(headers,
                additionOptions,
                addressOrderEncoded,
                bonus,
                profile.cityId,
                clientId,
                "",
                name,
                phoneTrim,
                "",
                phone,
                comment,
                companyId,
                currentTime,
                jsonCart,
                deviceToken,
                models,
                "1",
                orderTime,
                pan,
                paymentType,
                promoCode,
                tariffId,
                "2",
                null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe( {response -> handleResponse(listener, response) }, {listener.onError(it)})
        // Kept in orderPriceDisposable so that cancelOrderPriceRequest cancels only price
        // estimates.
        orderPriceDisposable.add(disposable)
    }

    /**
     * Creates the order on the server. It shares the price-estimate parameter building, and adds
     * the client-offered price, the order's uuid as idempotent_key, an optional require_prepayment
     * flag and an optional unit quantity, with type_request 1.
     */
    override fun createOrderRequest(context: Context, order: Order,
                                    profile: Profile, addressList: List<Address>,
                                    promoCode: String?,
                                    isPrepaymentRequired: Boolean,
                                    passenger: Passenger?,
                                    cartList: List<CartItem>?,
                                    cartCost: String?,
                                    deliveryType: String?,
                                    addressId: String?,
                                    unitQuantity: Int,
                                    withIntercom: Boolean?,
                                    offeredPrice: String?,
                                    listener: RequestCallbackListener) {

        // The bonus rule is the same as in getOrderPrice: the order's bonus for SHOP, otherwise
        // the profile bonus when paymentBonus is 1, otherwise "0".
        val bonus = if (order.orderType == "SHOP") order.bonus else if (profile.paymentBonus == 1) profile.bonusValue.trim() else "0"
        val params = TreeMap<String, String?>()

        val addressOrder = JSONObject()
        val jsonArray = JSONArray()
        var additionOptions: String? = null

        try {
            val optionOrder = tenantDao.getSelectedTariffOptionList(order.tariffId)
            val optionList = optionOrder ?: emptyList()

            val optionJsonArray = JSONArray()
            for (tariffOption in optionList) {
                val jsonOption = JSONObject()
                jsonOption.put("option_id", tariffOption.optionIdSecondary)
                jsonOption.put("quantity", tariffOption.selectedCount.toString())
                optionJsonArray.put(jsonOption)
            }

            if (optionJsonArray.length() > 0) {
                try {
                    additionOptions = URLEncoder.encode(optionJsonArray.toString(), "UTF-8")
                    params.put("additional_options", additionOptions)
                } catch (e: UnsupportedEncodingException) {
                    additionOptions = null
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            additionOptions = null
            e.printStackTrace()
        }

        for (address in addressList) {
            try {
                val json = JSONObject()
                json.put("city_id", profile.cityId)
                json.put("city", address.city)
                // An empty label is rebuilt from the street, with the house appended after a comma
                // when present. Street Lenin with house 12 gives Lenin, 12, and with no house just
                // Lenin.
                json.put("label", if (address.label.isEmpty()) if (address.house.isEmpty()) address.street else address.street + ", "+address.house else address.label)
                json.put("street", if (address.street.isEmpty()) address.label else address.street)
                json.put("house", address.house)
                json.put("housing", address.housing)
                json.put("porch", address.porch)
                json.put("apt", address.apt)
                json.put("lat", address.lat)
                json.put("lon", address.lon)
                // As in getOrderPrice, intercom is written only when withIntercom is true.
                if (withIntercom != null && withIntercom) {
                    json.put("intercom", address.hasIntercom)
                }
                json.put("floor", address.floor)
                jsonArray.put(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        var addressOrderEncoded = ""
        try {
            addressOrder.put("address", jsonArray)
            addressOrderEncoded = URLEncoder.encode(addressOrder.toString(), "UTF-8")
            addressOrderEncoded = addressOrderEncoded.replace("+", "%20")
            // Encoded backslashes placed before slashes are dropped, so %5C%2F becomes %2F. Other
            // escapes are kept.
            addressOrderEncoded = addressOrderEncoded.replace("%5C%2F".toRegex(), "%2F")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Unlike getOrderPrice, the comment here starts as an empty string and is replaced only
        // when encoding succeeds.
        var comment = ""
        try {
            if (order.comment.length > 0) {
                comment = URLEncoder.encode(order.comment, "UTF-8")
                comment = comment.trim().replace("+", "%20")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val phone = profile.phone
        val clientId = profile.clientId
        val tariffId = order.tariffId
        val currentTime = System.currentTimeMillis().toString()
        val cityId = profile.cityId

        val token = helper.getText("device_token")
        val deviceToken = if (TextUtils.isEmpty(token)) "emptyToken" else token

        var orderTime = ""
        if (order.orderTime.length > 0)
            orderTime = order.orderTime

        val paymentType = profile.paymentType

        var pan = ""
        if (paymentType == "CARD") pan = profile.pan
        var companyId = ""
        if (paymentType == "CORP_BALANCE") companyId = profile.company

        var jsonCart = ""
        if (cartList != null) {
            val json = JSONObject()
            try {

                json.put("address_id", addressId)
                val jsonArray2 = JSONArray()
                for (cartItem in cartList) {
                    try {
                        val jsonCartOption = JSONObject()
                        jsonCartOption.put("additive_array", cartItem.additiveIds)
                        jsonCartOption.put("product_id", cartItem.productId)
                        jsonCartOption.put("quantity", cartItem.quantity)
                        jsonCartOption.put("shop_provider", cartItem.providerId!!.toInt())
                        jsonCartOption.put("type_id", cartItem.typeId.toInt())
                        jsonArray2.put(jsonCartOption)
                        "jsonCartItem $jsonCartOption"
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }

                }
                try {
                    json.put("cart", jsonArray2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                json.put("cart_cost", cartCost)
                json.put("delivery_type", deliveryType)

                jsonCart = URLEncoder.encode(json.toString(), "UTF-8")
                jsonCart = jsonCart.replace("+", "%20")
                jsonCart = jsonCart.replace("%5C".toRegex(), "")
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }

        var name = ""
        var phoneTrim = ""
        if (passenger != null) {
            name = passenger.name.trim()
            phoneTrim = passenger.phone.trim()
            phoneTrim = phoneTrim.replace("\\D+".toRegex(), "")
        }

        params.put("address", addressOrderEncoded)
        params.put("bonus_payment", bonus)
        params.put("city_id", cityId)
        params.put("client_id", clientId)
        if (offeredPrice != null) params.put("client_offered_price", offeredPrice)
        try{
            params.put("client_passenger_lastname", URLEncoder.encode("", "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        try{
            params.put("client_passenger_name", URLEncoder.encode(name, "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        params.put("client_passenger_phone", phoneTrim)
        try{
            params.put("client_passenger_secondname", URLEncoder.encode("", "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}
        params.put("client_phone", phone)
        params.put("comment", comment)
        params.put("company_id", companyId)
        params.put("current_time", currentTime)
        params.put("delivery_info", jsonCart)
        params.put("device_token", deviceToken)

        var models: String? = null

        val carModelsObservable = tenantDao.getCheckedModelList(order.tariffId)
        val carModelsList = carModelsObservable ?: emptyList()

        if (carModelsList.isNotEmpty()) {
            val sb = StringBuilder()
            for ((index, model) in carModelsList.withIndex()) {
                sb.append(model.modelId)
                if (index < carModelsList.size - 1)
                    sb.append(",")
            }

            try{
                models = URLEncoder.encode(sb.toString(), "UTF-8")
                params.put("except_car_models", models)
            } catch(e: UnsupportedEncodingException) {
                e.printStackTrace()
                models = null
            }
        }

        // The order's uuid is sent as idempotent_key both in params and in the call. Sending the
        // same Order object again therefore repeats the same key.
        params.put("idempotent_key", order.uuid.toString())
        params.put("need_route_line", "1")
        try{
            params.put("order_time", URLEncoder.encode(orderTime, "UTF-8"))
        } catch(e: UnsupportedEncodingException) {e.printStackTrace()}

        params.put("pan", pan)
        params.put("pay_type", paymentType)
        if (promoCode != null)
            params.put("promo_code", promoCode)
        // require_prepayment is added only when prepayment is required, and the call receives "1"
        // or null to match.
        if (isPrepaymentRequired)
            params.put("require_prepayment", "1")
        params.put("tariff_id", tariffId)
        params.put("type_request", "1")

        val headers = getHeaders(context, profile, params)

        // Positional arguments must follow ClientApi.createOrder. unitQuantity is sent only when
        // greater than zero, and only as an argument, since it is not put in params.
        val disposable = clientApi.createOrder(headers,
                additionOptions,
                addressOrderEncoded,
                bonus,
                profile.cityId,
                clientId,
                offeredPrice,
                "",
                name,
                phoneTrim,
                "",
                phone,
                comment,
                companyId,
                currentTime,
                jsonCart,
                deviceToken,
                models,
                order.uuid.toString(),
                "1",
                orderTime,
                pan,
                paymentType,
                promoCode,
                if (isPrepaymentRequired) "1" else null,
                tariffId,
                "1",
                if (unitQuantity > 0) unitQuantity.toString() else null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listener.onPreExecute(it) }
                .doFinally { listener.onPostExecute() }
                .subscribe( {response -> handleResponse(listener, response) }, {listener.onError(it)})
        // Creation requests go into the shared compositeDisposable, so neither cancel method can
        // abort them.
        compositeDisposable.add(disposable)
    }

    /**
     * clear disposes every pending costing request but keeps the container open for the next
     * costingOrderRequest.
     */
    override fun cancelCostingOrderRequest() {
        costingOrderDisposable.clear()
    }

    /**
     * Cancels pending price estimates and leaves orderPriceDisposable reusable.
     */
    override fun cancelOrderPriceRequest() {
        orderPriceDisposable.clear()
    }

    /**
     * A response code of 0 selects a success branch by the response's runtime type. Any other code
     * reports ResponseError with the server's info and code. The when takes the first matching
     * branch, so if one listed type extends another, the earlier branch wins.
     */
    override fun handleResponse(listener: RequestCallbackListener, response: BaseResponse) {
        if (response.code == 0) {
            when (response) {
                is OrderInfoResponse -> if (response.result != null) {
                    // With a non-null result, orderInfo is forced non-null and passed on. A null
                    // result is reported as an error even though the code is 0.
                    listener.onSuccess(response.result!!.orderInfo!!)
                } else {
                    listener.onError(ResponseError(response.info, response.code))
                }
                is UpdateProfileResponse -> if (response.result != null) {
                    listener.onSuccess(response.result!!)
                } else {
                    listener.onError(ResponseError(response.info, response.code))
                }
                is OrderListResponse -> if (response.result != null) {
                    // The listener receives the orders list from the result.
                    listener.onSuccess(response.result!!.orders)
                } else {
                    listener.onError(ResponseError(response.info, response.code))
                }
                is CostingOrderResponse -> listener.onSuccess(response.result!!)
                is PrepareOrderResponse -> if (response.result != null) {
                    // The listener receives the costResult inside the result, not the whole
                    // result.
                    listener.onSuccess(response.result!!.costResult!!)
                } else {
                    listener.onError(ResponseError(response.info, response.code))
                }
                is CreateOrderResponse -> if (response.result != null) {
                    listener.onSuccess(response.result!!)
                } else {
                    listener.onError(ResponseError(response.info, response.code))
                }
                is RejectOrderResponse -> listener.onSuccess(response.result!!.rejectResult)
                is UpdateWorkerOfferResponseResult -> listener.onSuccess(response.result)
                is UpdateWorkerOfferResponse -> listener.onSuccess(response.result)
                is OfferWorkerListResponse -> listener.onSuccess(response.result)
                is WorkerTipsResponse -> listener.onSuccess(response.result?.tipForWorker ?: 0)
                is OrderRatingResponse -> listener.onSuccess(response.result?.responseResult ?: 0)
                is UpdateOrderResponseResult -> listener.onSuccess(response.result)
                is UpdateOrderResponse -> listener.onSuccess(response.result)
                else -> {
                }
            }
        } else {
            // Non-zero codes never reach the type branches. A response type that matches no branch
            // gets neither onSuccess nor onError, and the listener only sees onPostExecute from
            // doFinally.
            listener.onError(ResponseError(response.info, response.code))
        }
    }

    /**
     * Looks up an order by its string id. The Long overload below uses OrderDao.getOrder instead.
     */
    override fun getOrder(orderId: String): Order {
        return orderDao.getOrderById(orderId)
    }

/*------------------------------------------------------------- store ---------------------------------------------------*/

    override val tempOrder: Order
        get() {
        // The temporary order is read, and when one exists its addresses are loaded by the order's
        // id and attached before it is returned.
        val order = orderDao.getTempOrder()
        if (order != null) {
            order.addresses = getAddresses(order.id)
        }
        return order
    }

    /**
     * The list comes directly from the DAO, without attaching addresses.
     */
    override val tempOrderList: List<Order>
        get() = orderDao.getTempOrderList()

    override val activeOrder: Order
        get() {
        // Same as tempOrder, but for the active order: its addresses are attached when an order is
        // found.
        val order = orderDao.getActiveOrder()
        if (order != null) order.addresses = getAddresses(order.id)
        return order
    }

    override val activeOrderList: List<Order>
        get() {
        // A null result from the DAO is turned into an empty list.
        return orderDao.getActiveOrderList() ?: emptyList()
    }

    /**
     * Looks up an order by its numeric local id.
     */
    override fun getOrder(orderId: Long): Order {
        return orderDao.getOrder(orderId)
    }

    override fun getAddress(addressId: Long): Address {
        return orderDao.getAddress(addressId)
    }

    /**
     * getFirstAddress and getLastAddress leave the choice of first and last to OrderDao.
     */
    override fun getFirstAddress(orderId: Long): Address {
        return orderDao.getFirstAddress(orderId)
    }

    override fun getAddresses(orderId: Long): List<Address> {
        return orderDao.getAddresses(orderId)
    }

    override fun getLastAddress(orderId: Long): Address {
        return orderDao.getLastAddress(orderId)
    }

    override fun updateOrder(order: Order) {
        orderDao.updateOrder(order)
    }

    /**
     * Returns whatever Int OrderDao.updateOrderAsync returns, unchanged.
     */
    override fun updateOrderAsync(order: Order): Int {
        return orderDao.updateOrderAsync(order)
    }

    override fun updateAddress(address: Address) {
        orderDao.updateAddress(address)
    }

    /**
     * Stores an order number against the local numeric order id.
     */
    override fun setOrderNumber(orderId: Long, orderNumber: String) {
        orderDao.setOrderNumber(orderId, orderNumber)
    }
    /**
     * Passenger lookup by numeric id. The overload below looks up by string order id.
     */
    override fun getPassenger(id: Long): Passenger {
        return orderDao.getPassenger(id)
    }

    override fun getPassenger(orderId: String): Passenger {
        return orderDao.getPassenger(orderId)
    }

    /**
     * Passes through the Int result of OrderDao.setOrderStatus.
     */
    override fun setOrderStatus(orderId: String, status: String): Int {
        return orderDao.setOrderStatus(orderId, status)
    }

    override fun insertAddress(address: Address) {
        orderDao.insertAddress(address)
    }

    override fun insertOrder(order: Order): Long {
        return orderDao.insertOrder(order)
    }

    override fun insertPassenger(passenger: Passenger) {
        orderDao.insertPassenger(passenger)
    }

    override fun deleteAddressList(orderId: Long) {
        orderDao.deleteAddressList(orderId)
    }

    override fun deleteAddress(address: Address) {
        orderDao.deleteAddress(address)
    }

    override fun deletePassenger(passenger: Passenger) {
        orderDao.deletePassenger(passenger)
    }

    override fun deletePassenger(orderId: String) {
        orderDao.deletePassenger(orderId)
    }

    override fun updatePassenger(passenger: Passenger) {
        orderDao.updatePassenger(passenger)
    }

    /**
     * Delegates the insert-or-update choice for orders to OrderDao.
     */
    override fun upsertOrder(order: Order) {
        orderDao.upsertOrder(order)
    }

    /**
     * Calls getPassenger with orderId, which resolves to the Long overload. It updates the
     * passenger when that lookup returns non-null and inserts it otherwise.
     */
    override fun upsertPassenger(passenger: Passenger, orderId: Long) {
        if (getPassenger(orderId) != null)
            orderDao.updatePassenger(passenger)
        else
            orderDao.insertPassenger(passenger)
    }

    /**
     * Both dedicated containers are cleared and then disposed, each only if not already disposed,
     * so calling dispose twice does no extra work here. super.dispose() runs last for the shared
     * container.
     */
    override fun dispose() {
        if (!orderPriceDisposable.isDisposed) {
            orderPriceDisposable.clear()
            orderPriceDisposable.dispose()
        }
        if (!costingOrderDisposable.isDisposed) {
            costingOrderDisposable.clear()
            costingOrderDisposable.dispose()
        }

        // After this point, any later costing or price request added to these disposed containers
        // is cancelled as soon as it is added.
        super.dispose()
    }
}
