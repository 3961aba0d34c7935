/*
 * Declares the client's calls against the main backend for Retrofit to implement: tenant data and
 * settings, tariffs, cars, order costing, creation, update and rejection, saved addresses, cards,
 * phone and password confirmation, referral and bonus codes, shops and news, shared trips, ratings
 * and tips. Each method takes a header map first, then named query, form or multipart values, and
 * returns an RxJava Single that yields the parsed response type. Nothing here holds state; callers
 * supply the headers and a current_time value on every call.
 */
package kg.nambaway.client.data.network.interfaces

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

import kg.nambaway.client.data.network.response.AuthResponse
import kg.nambaway.client.data.network.response.ClientBalancesResponse
import kg.nambaway.client.data.network.response.ClientHistoryAddressesResponse
import kg.nambaway.client.data.network.response.ClientOwnAddressResponse
import kg.nambaway.client.data.network.response.ClientProfileResponse
import kg.nambaway.client.data.network.response.CostingOrderResponse
import kg.nambaway.client.data.network.response.GetCarsResponse
import kg.nambaway.client.data.network.response.SendSmsPasswordNewResponse
import kg.nambaway.client.data.network.response.cars.AccessibleCarsResponse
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
import kg.nambaway.client.data.network.response.profile.CardListResponse
import kg.nambaway.client.data.network.response.profile.CheckBankCardResponse
import kg.nambaway.client.data.network.response.profile.CreateCardResponse
import kg.nambaway.client.data.network.response.profile.DeleteCardResponse
import kg.nambaway.client.data.network.response.profile.UpdateProfileResponse
import kg.nambaway.client.data.network.response.profile.addresses.ClientOwnAddressUpdateResponse
import kg.nambaway.client.data.network.response.shop.ProviderItemResponse
import kg.nambaway.client.data.network.response.shop.ProviderItemsResponse
import kg.nambaway.client.data.network.response.shop.ProviderNewsListResponse
import kg.nambaway.client.data.network.response.shop.ProviderNewsResponse
import kg.nambaway.client.data.network.response.shop.ProviderSectionResponse
import kg.nambaway.client.data.network.response.shop.ProvidersResponse
import kg.nambaway.client.data.network.response.shop.SpecializationResponse
import kg.nambaway.client.data.network.response.tenant.CallbackToWorkerResponse
import kg.nambaway.client.data.network.response.tenant.CompanyInfoResponse
import kg.nambaway.client.data.network.response.tenant.DownloadLinksResponse
import kg.nambaway.client.data.network.response.tenant.PingResponse
import kg.nambaway.client.data.network.response.tenant.ReferralListResponse
import kg.nambaway.client.data.network.response.tenant.SendPhoneResponse
import kg.nambaway.client.data.network.response.tenant.SettingsResponse
import kg.nambaway.client.data.network.response.tenant.TenantCityResult
import kg.nambaway.client.data.network.response.tenant.bonuses.ActivateReferralSystemResponse
import kg.nambaway.client.data.network.response.tenant.bonuses.ReferralSystemResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.AgreementPageResponse
import kg.nambaway.client.data.network.response.tenant.info_pages.ConfidentialPageResponse
import kg.nambaway.client.data.network.response.tenant.tariff.TariffGroupListResponse
import kg.nambaway.client.data.network.response.tenant.tariff.TariffListResponse
import kg.nambaway.client.data.network.response.trip.AddClientToTripResponse
import kg.nambaway.client.data.network.response.trip.RejectTripResponse
import kg.nambaway.client.data.network.response.trip.TripInfoResponse
import kg.nambaway.client.data.network.response.trip.TripsListResponse

/**
 * With the RxJava call adapter each Single is cold: nothing is sent until subscription, and every
 * subscription or retry sends the request again. Retrofit drops a null query, form-field or
 * optional part value instead of sending it empty, so passing null omits the key. In most methods
 * the parameters follow the alphabetical order of their wire names; because nearly all are
 * String?, reordering a signature compiles yet silently shifts which value lands in which key at
 * positional call sites.
 */
interface ClientApi {
    /**
     * The request carries only headers and current_time, with no city or phone.
     */
    @GET("get_tenant_city_list")
    fun getTenantCityList(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?
    ): Single<TenantCityResult>

    /**
     * Sends nothing beyond headers and current_time, the smallest request in the interface.
     */
    @GET("ping")
    fun getPing(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?
    ): Single<PingResponse>

    /**
     * tariff_id narrows the query; a null tariffId removes the key from the URL entirely.
     */
    @GET("get_accessible_car_models")
    fun getAccessibleCarModelRequest(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("tariff_id") tariffId: String?
    ): Single<AccessibleCarsResponse>

    /**
     * No city or phone parameter is sent, unlike the tariff and balance calls below.
     */
    @GET("settings")
    fun getSettings(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?
    ): Single<SettingsResponse>

    /**
     * city_id and phone both travel as query parameters, so the phone number ends up in the
     * request URL.
     */
    @GET("get_tariffs_list")
    fun getTariffList(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<TariffListResponse>

    /**
     * Same three query keys as getTariffList, city_id, current_time and phone, but parsed into
     * ClientBalancesResponse.
     */
    @GET("get_client_balance")
    fun getClientBalance(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<ClientBalancesResponse>

    /**
     * Identifies the client by both client_id and phone; either may be null, and a null one is
     * left out of the URL.
     */
    @GET("get_client_cards")
    fun getClientCardList(
        @HeaderMap headers: Map<String, String>,
        @Query("client_id") clientId: String?,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<CardListResponse>

    /**
     * Keyed by city only; unlike getTariffList there is no phone parameter.
     */
    @GET("get_tariff_groups_list")
    fun getTariffGroupList(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?
    ): Single<TariffGroupListResponse>

    /**
     * Ten query keys, all strings, so callers format coordinates and radius themselves; a null
     * from_lat or from_lon is dropped on its own while the other is still sent.
     */
    @GET("get_cars")
    fun getCarsRequest(
        @HeaderMap headers: Map<String, String>,
        @Query("additional_options") clientOptions: String?,
        @Query("car_class_id") carClassId: String?,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("except_car_models") exceptCarModels: String?,
        @Query("from_lat") fromLat: String?,
        @Query("from_lon") fromLon: String?,
        @Query("payment") payment: String?,
        @Query("radius") radius: String?,
        @Query("worker_position") workerPosition: String?
    ): Single<GetCarsResponse>

    /**
     * Form POST: the seven named fields are written first, then every entry of params is appended
     * as an additional form field; an entry reusing a named key adds a second value rather than
     * replacing the first.
     */
    @FormUrlEncoded
    @POST("costing_order")
    fun costingOrder(
        @HeaderMap headers: Map<String, String>,
        @Field("additional_options") clientOptions: String?,
        @Field("address") address: String?,
        @Field("city_id") cityId: String?,
        @Field("current_time") currentTime: String?,
        @Field("need_route_line") needRouteLine: String?,
        @Field("order_time") orderTime: String?,
        @Field("phone") phone: String?,
        @FieldMap params: Map<String, String?>
    ): Single<CostingOrderResponse>

    /**
     * page and page_size are strings, so a caller paging forward formats the counter itself, for
     * example page "2" with page_size "20"; every filter passed as null is omitted from the query.
     */
    @GET("get_orders_list")
    fun getOrderList(
        @HeaderMap headers: Map<String, String>,
        @Query("client_id") clientId: String?,
        @Query("client_phone") clientPhone: String?,
        @Query("current_time") currentTime: String?,
        @Query("end_date") endDate: String?,
        @Query("need_car_photo") needCarPhoto: String?,
        @Query("need_driver_photo") needDriverPhoto: String?,
        @Query("need_route_line") needRouteLine: String?,
        @Query("page") page: String?,
        @Query("page_size") pageSize: String?,
        @Query("route_polyline") routePolyline: String?,
        @Query("start_date") startDate: String?,
        @Query("status_group") statusGroup: String?,
        @Query("time_type") timeType: String?
    ): Single<OrderListResponse>

    /**
     * The three need_* flags are plain strings with no fixed values in this interface, so whatever
     * text a caller passes is sent verbatim.
     */
    @GET("get_order_info")
    fun getOrderInfo(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("need_car_photo") needCarPhoto: String?,
        @Query("need_driver_photo") needDriverPhoto: String?,
        @Query("need_route_line") needRouteLine: String?,
        @Query("order_id") orderId: String?
    ): Single<OrderInfoResponse>

    /**
     * Only order_id identifies the target, so a null orderId sends the request without it.
     */
    @GET("callback_to_worker")
    fun getCallbackToWorker(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("order_id") orderId: String?
    ): Single<CallbackToWorkerResponse>

    /**
     * Form POST with four fields; comment and status_id are optional in the type, and a null field
     * is not written into the body at all.
     */
    @FormUrlEncoded
    @POST("reject_order")
    fun rejectOrder(
        @HeaderMap headers: Map<String, String>,
        @Field("comment") comment: String?,
        @Field("current_time") currentTime: String?,
        @Field("order_id") orderId: String?,
        @Field("status_id") statusId: String?
    ): Single<RejectOrderResponse>

    /**
     * Multipart POST: every named text part is a non-null RequestBody, so callers must build a
     * body even for unchanged values, while the unnamed image part is a prebuilt
     * MultipartBody.Part that may be null, in which case no file part is sent. Both old_phone and
     * new_phone are always present.
     */
    @Multipart
    @POST("update_client_profile")
    fun updateProfile(
        @HeaderMap headers: Map<String, String>,
        @Part("client_id") clientId: RequestBody,
        @Part("current_time") currentTime: RequestBody,
        @Part("email") email: RequestBody,
        @Part("name") name: RequestBody,
        @Part("new_phone") newPhone: RequestBody,
        @Part("old_phone") oldPhone: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part("surname") surname: RequestBody
    ): Single<UpdateProfileResponse>

    /**
     * Lookup is by phone alone, carried in the query string.
     */
    @GET("get_client_profile")
    fun getClientProfile(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<ClientProfileResponse>

    /**
     * The create, update and delete calls below use the same phone and current_time pair.
     */
    @GET("get_client_own_addresses")
    fun getClientOwnAddresses(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<ClientOwnAddressResponse>

    /**
     * Form POST of an address split into street, house, housing, porch and apt, with lat and lon
     * as strings; unlike updateClientOwnAddress there is no id field.
     */
    @FormUrlEncoded
    @POST("create_client_own_address")
    fun createClientOwnAddress(
        @HeaderMap headers: Map<String, String>,
        @Field("apt") apt: String?,
        @Field("city") city: String?,
        @Field("comment") comment: String?,
        @Field("current_time") currentTime: String?,
        @Field("house") house: String?,
        @Field("housing") housing: String?,
        @Field("label") label: String?,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("phone") phone: String?,
        @Field("porch") porch: String?,
        @Field("street") street: String?,
        @Field("type") type: String?
    ): Single<ClientOwnAddressUpdateResponse>

    /**
     * Only id and phone select the address; all three address-changing calls share
     * ClientOwnAddressUpdateResponse as their reply type.
     */
    @FormUrlEncoded
    @POST("delete_client_own_address")
    fun deleteClientOwnAddress(
        @HeaderMap headers: Map<String, String>,
        @Field("current_time") currentTime: String?,
        @Field("id") id: String?,
        @Field("phone") phone: String?
    ): Single<ClientOwnAddressUpdateResponse>

    /**
     * Same fields as createClientOwnAddress plus id, inserted between housing and label, so code
     * adapted from a create call must shift every later positional argument.
     */
    @FormUrlEncoded
    @POST("update_client_own_address")
    fun updateClientOwnAddress(
        @HeaderMap headers: Map<String, String>,
        @Field("apt") apt: String?,
        @Field("city") city: String?,
        @Field("comment") comment: String?,
        @Field("current_time") currentTime: String?,
        @Field("house") house: String?,
        @Field("housing") housing: String?,
        @Field("id") id: String?,
        @Field("label") label: String?,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("phone") phone: String?,
        @Field("porch") porch: String?,
        @Field("street") street: String?,
        @Field("type") type: String?
    ): Single<ClientOwnAddressUpdateResponse>

    /**
     * Sends no card data, only client_id, phone and current_time.
     */
    @FormUrlEncoded
    @POST("create_client_card")
    fun createPaymentCard(
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String?,
        @Field("current_time") currentTime: String?,
        @Field("phone") phone: String?
    ): Single<CreateCardResponse>

    /**
     * The card is selected by the pan field in the form body alongside client_id and phone.
     */
    @FormUrlEncoded
    @POST("delete_client_card")
    fun deleteClientCard(
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String?,
        @Field("current_time") currentTime: String?,
        @Field("pan") pan: String?,
        @Field("phone") phone: String?
    ): Single<DeleteCardResponse>

    /**
     * The only path with a version prefix, resolved relative to the Retrofit base URL; it also
     * sends the field name cityId where other calls use city_id. Retrofit does not care about the
     * annotation order.
     */
    @POST("v1/auth_external")
    @FormUrlEncoded
    fun authExternal(
        @HeaderMap headers: Map<String, String>,
        @Field("cityId") cityId: String?,
        @Field("current_time") currentTime: String?,
        @Field("token") token: String?

    ): Single<AuthResponse>

    /**
     * Posts the phone number alone; sendSmsCode posts a password together with a phone field to
     * accept_password.
     */
    @FormUrlEncoded
    @POST("send_password")
    fun sendPhone(
        @HeaderMap headers: Map<String, String>,
        @Field("current_time") currentTime: String?,
        @Field("phone") phone: String?
    ): Single<SendPhoneResponse>

    /**
     * Besides password and phone it sends device_token, city_id and an optional referral_code; a
     * null referralCode leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("accept_password")
    fun sendSmsCode(
        @HeaderMap headers: Map<String, String>,
        @Field("city_id") cityId: String?,
        @Field("current_time") currentTime: String?,
        @Field("device_token") deviceToken: String?,
        @Field("password") password: String?,
        @Field("phone") phone: String?,
        @Field("referral_code") referralCode: String?
    ): Single<SendSmsPasswordNewResponse>

    /**
     * The phone number goes in the query string; the reply is ReferralListResponse.
     */
    @GET("get_referral_system_list")
    fun getReferralSystemList(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?
    ): Single<ReferralListResponse>

    /**
     * Sends referral_id with phone; the reply is ActivateReferralSystemResponse, a different type
     * from the code-based call below.
     */
    @FormUrlEncoded
    @POST("activate_referral_system")
    fun activateReferralSystem(
        @HeaderMap headers: Map<String, String>,
        @Field("current_time") currentTime: String?,
        @Field("phone") phone: String?,
        @Field("referral_id") referralId: String?
    ): Single<ActivateReferralSystemResponse>

    /**
     * Takes a typed code instead of an id and replies with ReferralSystemResponse.
     */
    @FormUrlEncoded
    @POST("activate_referral_system_code")
    fun activateReferralSystemCode(
        @HeaderMap headers: Map<String, String>,
        @Field("code") code: String?,
        @Field("current_time") currentTime: String?,
        @Field("phone") phone: String?
    ): Single<ReferralSystemResponse>

    /**
     * Uses client_phone rather than phone, and the reply is declared as Any, so callers receive an
     * untyped value and must cast before reading anything from it.
     */
    @FormUrlEncoded
    @POST("activate_bonus_system")
    fun activateBonusSystem(
        @HeaderMap headers: Map<String, String>,
        @Field("current_time") currentTime: String?,
        @Field("client_phone") clientPhone: String?,
        @Field("promo_code") code: String?, //промо код
    ): Single<Any>

    /**
     * A GET whose order_id, status and worker_response_uuid ride in the query string;
     * updateOrderOfferResponseResult below takes a request_id and returns the matching Result
     * type.
     */
    @GET("update_order_offer_response")
    fun updateOrderOfferResponse(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("order_id") orderId: String?,
        @Query("phone") phone: String?,
        @Query("status") status: String?,
        @Query("worker_response_uuid") workerResponseUuid: String?,
    ): Single<UpdateWorkerOfferResponse>

    /**
     * The Kotlin parameter requestUUID maps to the wire key request_id; renaming either side does
     * not change the other.
     */
    @GET("update_order_offer_response_result")
    fun updateOrderOfferResponseResult(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?,
        @Query("request_id") requestUUID: String?,
    ): Single<UpdateWorkerOfferResponseResult>

    /**
     * Keyed by order_id only, with no phone, unlike the two update_order_offer calls above.
     */
    @GET("offer_order_worker_responses")
    fun getOfferOrderResponses(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("order_id") orderId: String?,
    ): Single<OfferWorkerListResponse>

    /**
     * Sends city_id and phone together as query keys.
     */
    @GET("get_client_history_address")
    fun getClientHistoryAddress(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?,
    ): Single<ClientHistoryAddressesResponse>

    /**
     * Form POST that sends order_id besides client_id and phone; a null orderId is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("check_client_card")
    fun checkCardBinding(
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String?,
        @Field("current_time") currentTime: String?,
        @Field("order_id") orderId: String?,
        @Field("phone") phone: String?,
    ): Single<CheckBankCardResponse>

    /**
     * Form POST with twenty-seven named fields, all String?, so structured values such as address
     * and delivery_info reach the server as whatever text the caller built. Kotlin names differ
     * from wire names here, for example bonus maps to bonus_payment and requirePayment to
     * require_prepayment. Retrying the returned Single resends the identical form with the same
     * idempotent_key, while calling createOrder again with a new key does not.
     */
    @FormUrlEncoded
    @POST("create_order")
    fun createOrder(
        @HeaderMap headers: Map<String, String>,
        @Field("additional_options") additionalOptions: String?,
        @Field("address") address: String?,
        @Field("bonus_payment") bonus: String?,
        @Field("city_id") cityId: String?,
        @Field("client_id") clientId: String?,
        @Field("client_offered_price") offeredPrice: String?,
        @Field("client_passenger_lastname") passengerLastname: String?,
        @Field("client_passenger_name") passengerName: String?,
        @Field("client_passenger_phone") passengerPhone: String?,
        @Field("client_passenger_secondname") passengerSecondname: String?,
        @Field("client_phone") clientPhone: String?,
        @Field("comment") comment: String?,
        @Field("company_id") companyId: String?,
        @Field("current_time") currentTime: String?,
        @Field("delivery_info") deliveryInfo: String?,
        @Field("device_token") deviceToken: String?,
        @Field("except_car_models") exceptCarModels: String?,
        @Field("idempotent_key") idempotentKey: String?,
        @Field("need_route_line") needRouteLine: String?,
        @Field("order_time") orderTime: String?,
        @Field("pan") pan: String?,
        @Field("pay_type") payType: String?,
        @Field("promo_code") promoCode: String?,
        @Field("require_prepayment") requirePayment: String?,
        @Field("tariff_id") tariffId: String?,
        @Field("type_request") typeRequest: String?,
        @Field("unit_quantity") unitQuantity: String?,
    ): Single<CreateOrderResponse>

    /**
     * Sends payment where createOrder sends pay_type, and phone where createOrder sends
     * client_phone; updateOrderResult below is queried by update_id with the same phone.
     */
    @FormUrlEncoded
    @POST("update_order")
    fun updateOrder(
        @HeaderMap headers: Map<String, String>,
        @Field("address") address: String?,
        @Field("client_offered_price") offeredPrice: String?,
        @Field("company_id") companyId: String?,
        @Field("current_time") currentTime: String?,
        @Field("need_route_line") needRouteLine: String?,
        @Field("order_id") orderId: String?,
        @Field("pan") pan: String?,
        @Field("payment") payment: String?,
        @Field("phone") phone: String?,
    ): Single<UpdateOrderResponse>

    /**
     * GET keyed by update_id plus phone, returning UpdateOrderResponseResult.
     */
    @GET("update_order_result")
    fun updateOrderResult(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("phone") phone: String?,
        @Query("update_id") updateId: String?,
    ): Single<UpdateOrderResponseResult>

    /**
     * This and the next three calls take only headers and current_time.
     */
    @GET("get_confidential_page")
    fun getConfidentialPage(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
    ): Single<ConfidentialPageResponse>

    /**
     * Same two inputs as getConfidentialPage, parsed into AgreementPageResponse.
     */
    @GET("get_agreement_page")
    fun getAgreementPage(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
    ): Single<AgreementPageResponse>

    /**
     * Requested under the path get_info_page but parsed into CompanyInfoResponse.
     */
    @GET("get_info_page")
    fun getInfoPage(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
    ): Single<CompanyInfoResponse>

    /**
     * No query beyond current_time, like the three page calls above.
     */
    @GET("get_download_links")
    fun getDownloadLinks(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
    ): Single<DownloadLinksResponse>

    /**
     * page is a string counter for paging within one city.
     */
    @GET("get_specializations")
    fun getSpecializations(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("page") page: String?,
    ): Single<SpecializationResponse>

    /**
     * provider_id, specialization_id and tariff_id are optional filters; passing all three as null
     * sends just city_id, current_time and page.
     */
    @GET("get_providers")
    fun getProviders(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("page") page: String?,
        @Query("provider_id") providerId: String?,
        @Query("specialization_id") specializationId: String?,
        @Query("tariff_id") tariffId: String?,
    ): Single<ProvidersResponse>

    /**
     * type is a free string sent as is; getSingleNews fetches one entry by id instead.
     */
    @GET("get_news")
    fun getNews(
        @HeaderMap headers: Map<String, String>,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
        @Query("page") page: String?,
        @Query("type") type: String?,
    ): Single<ProviderNewsListResponse>

    /**
     * id is the only non-null parameter here because Retrofit rejects a null path value; it is
     * URL-encoded into the {id} segment, while city_id and current_time stay in the query.
     */
    @GET("get_news/{id}")
    fun getSingleNews(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String,
        @Query("city_id") cityId: String?,
        @Query("current_time") currentTime: String?,
    ): Single<ProviderNewsResponse>

    /**
     * Returns the sections of one provider, chosen by provider_id.
     */
    @GET("get_provider_sections")
    fun getProviderSections(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("provider_id") providerId: String?,
    ): Single<ProviderSectionResponse>

    /**
     * Both provider_id and section_id are sent; a null section_id drops that key and leaves only
     * the provider.
     */
    @GET("get_provider_items")
    fun getProviderItems(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("provider_id") providerId: String?,
        @Query("section_id") sectionId: String?,
    ): Single<ProviderItemsResponse>

    /**
     * Fetches one item by item_id, with no provider or section sent.
     */
    @GET("get_item")
    fun getItem(
        @HeaderMap headers: Map<String, String>,
        @Query("current_time") currentTime: String?,
        @Query("item_id") itemId: String?,
    ): Single<ProviderItemResponse>

    /**
     * Trip calls send tenant_id as a query key, which no order call does.
     */
    @GET("get_trips_list")
    fun getTripList(
        @HeaderMap headers: Map<String, String>,
        @Query("client_id") clientId: String?,
        @Query("current_time") currentTime: String?,
        @Query("tenant_id") tenantId: String?,
    ): Single<TripsListResponse>

    /**
     * Adds trip_id to the keys of getTripList.
     */
    @GET("get_trip_info")
    fun getTripInfo(
        @HeaderMap headers: Map<String, String>,
        @Query("client_id") clientId: String?,
        @Query("current_time") currentTime: String?,
        @Query("tenant_id") tenantId: String?,
        @Query("trip_id") tripId: String?,
    ): Single<TripInfoResponse>

    /**
     * Form POST by client_id and trip_id, without the comment or status_id fields that rejectOrder
     * has.
     */
    @FormUrlEncoded
    @POST("reject_trip")
    fun rejectTrip(
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String?,
        @Field("current_time") currentTime: String?,
        @Field("trip_id") tripId: String?,
    ): Single<RejectTripResponse>

    /**
     * Returns the same TripsListResponse type as getTripList, but has no tenant_id and filters
     * through the bracketed key filter[status_id].
     */
    @GET("get_own_trips_list")
    fun getOwnTripList(
        @HeaderMap headers: Map<String, String>,
        @Query("client_id") clientId: String?,
        @Query("current_time") currentTime: String?,
        @Query("filter[status_id]") statusId: String?,
    ): Single<TripsListResponse>

    /**
     * client_data and taxi_client_data are plain strings, so any structured payload has to be
     * serialized by the caller first.
     */
    @FormUrlEncoded
    @POST("add_trip_client")
    fun addTripClient(
        @HeaderMap headers: Map<String, String>,
        @Field("client_data") clientData: String?,
        @Field("client_id") clientId: String?,
        @Field("current_time") currentTime: String?,
        @Field("taxi_client_data") taxiClientData: String?,
    ): Single<AddClientToTripResponse>

    /**
     * grade is a string, so a numeric rating is formatted by the caller; text is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("send_response")
    fun sendResponse(
        @HeaderMap headers: Map<String, String>,
        @Field("current_time") currentTime: String?,
        @Field("grade") grade: String?,
        @Field("order_id") orderId: String?,
        @Field("text") text: String?,
    ): Single<OrderRatingResponse>

    /**
     * value is a string, so an amount is sent exactly as the caller formatted it.
     */
    @FormUrlEncoded
    @POST("tip_for_worker")
    fun sendTipsForWorker(
        @HeaderMap headers: Map<String, String>,
        @Field("client_id") clientId: String?,
        @Field("client_phone") phone: String?,
        @Field("current_time") currentTime: String?,
        @Field("order_id") orderId: String?,
        @Field("type") type: String?,
        @Field("value") value: String?,
    ): Single<WorkerTipsResponse>

    /**
     * Posts to the same create_order path as createOrder with the same fields except
     * client_offered_price, idempotent_key and require_prepayment, and parses the reply as
     * PrepareOrderResponse; changing the path of either method leaves the other unchanged.
     */
    @FormUrlEncoded
    @POST("create_order")
    fun getOrderPrice(
        @HeaderMap headers: Map<String, String>,
        @Field("additional_options") additionalOptions: String?,
        @Field("address") address: String?,
        @Field("bonus_payment") bonus: String?,
        @Field("city_id") cityId: String?,
        @Field("client_id") clientId: String?,
        @Field("client_passenger_lastname") passengerLastname: String?,
        @Field("client_passenger_name") passengerName: String?,
        @Field("client_passenger_phone") passengerPhone: String?,
        @Field("client_passenger_secondname") passengerSecondname: String?,
        @Field("client_phone") clientPhone: String?,
        @Field("comment") comment: String?,
        @Field("company_id") companyId: String?,
        @Field("current_time") currentTime: String?,
        @Field("delivery_info") deliveryInfo: String?,
        @Field("device_token") deviceToken: String?,
        @Field("except_car_models") exceptCarModels: String?,
        @Field("need_route_line") needRouteLine: String?,
        @Field("order_time") orderTime: String?,
        @Field("pan") pan: String?,
        @Field("pay_type") payType: String?,
        @Field("promo_code") promoCode: String?,
        @Field("tariff_id") tariffId: String?,
        @Field("type_request") typeRequest: String?,
        @Field("unit_quantity") unitQuantity: String?,
    ): Single<PrepareOrderResponse>
}
