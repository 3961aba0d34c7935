/*
 * Callback contract for network requests. A request hands its RxJava Disposable to onPreExecute so
 * it can be disposed, reports completion through onPostExecute, and delivers either a result
 * through the onSuccess overload matching its type or a failure. Only onPreExecute, onPostExecute
 * and onError lack a default body, so implementers override just the overloads their requests
 * produce.
 */
package kg.nambaway.client.data.network

import kg.nambaway.client.data.network.response.AcceptAuthResult
import kg.nambaway.client.data.network.response.AcceptResult
import kg.nambaway.client.data.network.response.ClientBalancesResult
import kg.nambaway.client.data.network.response.CostingOrderResult
import kg.nambaway.client.data.network.response.base.BaseMeta
import kg.nambaway.client.data.network.response.base.Pager
import kg.nambaway.client.data.network.response.order.ClientProfile
import kg.nambaway.client.data.network.response.order.CostResult
import kg.nambaway.client.data.network.response.order.CreateOrderResult
import kg.nambaway.client.data.network.response.order.OrderInfo
import kg.nambaway.client.data.network.response.profile.UpdateProfileResult
import kg.nambaway.client.data.network.response.shop.ProviderItemResult
import kg.nambaway.client.data.network.response.shop.ProviderNewsResult
import kg.nambaway.client.data.network.response.tenant.Settings
import kg.nambaway.client.data.network.response.tenant.SmsPassResult
import kg.nambaway.client.data.network.response.trip.RejectTripResult
import kg.nambaway.client.data.network.response.trip.TripClient
import kg.nambaway.client.data.network.response.trip.TripInfoResult

import io.reactivex.disposables.Disposable

interface RequestCallbackListener {
    fun onPreExecute(d: Disposable)
    fun onPostExecute()
    /**
     * A call with a bare null argument resolves here, because this is the only single-parameter
     * overload taking a nullable type.
     */
    fun onSuccess(string: String?) {}
    fun onSuccess(value: Long){}
    fun onSuccess() {}
    fun onSuccess(value: String?, code: Int) {}
    fun onSuccess(result: AcceptResult, code: Int) {}
    fun onSuccess(result: SmsPassResult, code: Int) {}
    fun onSuccess(result: ClientProfile){}
    fun onSuccess(result: UpdateProfileResult) {}
    fun onSuccess(result: Settings) {}
    fun onSuccess(result: TripClient) {}
    fun onSuccess(result: OrderInfo) {}
    fun onSuccess(result: CreateOrderResult) {}
    fun onSuccess(result: ClientBalancesResult) {}
    /**
     * The three List<Any> overloads differ only in their second argument, and the items arrive
     * untyped, so implementers cast them.
     */
    fun onSuccess(list: List<Any>) {}
    fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {}
    fun onSuccess(list: List<Any>, pager: Pager) {}
    fun onSuccess(result: RejectTripResult) {}
    fun onSuccess(valueBool: Boolean) {}
    fun onSuccess(valueString1: String?, valueString2: String?) {}
    fun onSuccess(result: ProviderNewsResult) {}
    fun onSuccess(result: ProviderItemResult) {}
    fun onSuccess(result: CostingOrderResult) {}
    fun onSuccess(result: CostResult) {}
    fun onSuccess(result: AcceptAuthResult, code: Int) {}
    /**
     * An Int argument picks this overload over onSuccess(Long), so a literal 5 lands here while 5L
     * lands in the Long one.
     */
    fun onSuccess(result: Int) {}
    fun onSuccess(result: TripInfoResult) {}
    /**
     * Defaults to a no-op, unlike onError, which every implementer must provide.
     */
    fun onNetworkError(t: Throwable){}
    fun onError(throwable: Throwable)
}
