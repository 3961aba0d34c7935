/*
 * Builds the header maps sent with requests and turns parsed responses into calls on a
 * RequestCallbackListener. Subclasses add their request subscriptions to a shared
 * CompositeDisposable, which dispose() releases. The header builders read tenant, language and app
 * id from the Profile and a device id from GenUDID; the signed variant adds a signature over the
 * request parameters in key order. handleResponse chooses the success payload by response type and
 * result code. Every path that does not return early ends in one onError call carrying the
 * response's info and code.
 */
package kg.nambaway.client.data.repository

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.SendSmsPasswordNewResponse
import kg.nambaway.client.data.network.response.base.BaseResponse
import kg.nambaway.client.data.network.response.profile.CardListResponse
import kg.nambaway.client.data.network.response.profile.CheckBankCardResponse
import kg.nambaway.client.data.network.response.profile.CreateCardResponse
import kg.nambaway.client.data.network.response.profile.DeleteCardResponse
import kg.nambaway.client.data.network.response.shop.ProviderItemResponse
import kg.nambaway.client.data.network.response.shop.ProviderItemsResponse
import kg.nambaway.client.data.network.response.shop.ProviderSectionResponse
import kg.nambaway.client.data.network.response.shop.ProvidersResponse
import kg.nambaway.client.data.network.response.shop.SpecializationResponse
import kg.nambaway.client.data.network.response.tenant.SendPhoneResponse
import kg.nambaway.client.util.GenUDID
import kg.nambaway.client.util.HashMD5
import java.util.TreeMap

open class BaseRepositoryImpl : BaseRepository {

    /**
     * Subclasses add each listener-based request here. Because it is a var, a new container can be
     * assigned after dispose() has finished this one.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * The isDisposed guard makes a second call a no-op. clear() disposes the held subscriptions,
     * then dispose() finishes the container, so RxJava disposes anything added to it later
     * straight away.
     */
    override fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
            compositeDisposable.dispose()
        }
    }

    /**
     * These headers carry fixed client and app version strings but no signature; the
     * three-argument overload adds one.
     */
    override fun getHeaders(context: Context, profile: Profile): Map<String, String> {
        return mapOf(
            "typeclient" to "android",
            "tenantid" to profile.tenantId,
            "lang" to profile.language,
            "deviceid" to GenUDID.getUDID(context),
            "versionclient" to "2.2.2",
            "appid" to profile.appId,
            "appversion" to "3.0.24"
        )
    }

    /**
     * A reduced set for authorization requests: it leaves out versionclient, appversion and the
     * signature.
     */
    override fun getHeadersForAuthorize(context: Context, profile: Profile): Map<String, String> {
        return mapOf(
            "typeclient" to "android",
            "tenantid" to profile.tenantId,
            "lang" to profile.language,
            "deviceid" to GenUDID.getUDID(context),
            "appid" to profile.appId
        )
    }

    /**
     * TreeMap orders the parameters by natural String key order and LinkedHashMap keeps that
     * order. Caller map order therefore never changes the hash: keys {tenant_id, city_id} are fed
     * in as city_id, then tenant_id.
     */
    override fun getHeaders(
        context: Context,
        profile: Profile,
        requestParams: Map<String, String?>
    ): Map<String, String> {
        return mapOf(
            // Signature over the sorted request parameters, keyed with the profile's API key
            "signature" to HashMD5.getSignature(LinkedHashMap(TreeMap(requestParams)), profile.apiKey),
            "typeclient" to "android",
            "tenantid" to profile.tenantId,
            "lang" to profile.language,
            "deviceid" to GenUDID.getUDID(context),
            "versionclient" to "2.2.2",
            "appid" to profile.appId,
            "appversion" to "3.0.24"
        )
    }

    /**
     * Branches that deliver a success return at once. All others assign error, and Kotlin's
     * definite-assignment check guarantees error is set before the final onError call.
     */
    override fun handleResponse(listener: RequestCallbackListener, response: BaseResponse) {
        val error: ResponseError
        when (response) {
            is CheckBankCardResponse -> {
                // Codes 0, 1 and 20 all count as success, and the code itself is the payload: code
                // 20 calls onSuccess(20), while code 3 becomes an error.
                if (response.code == 0 || response.code == 1 || response.code == 20) {
                    listener.onSuccess(response.code)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            }
            is SendSmsPasswordNewResponse -> {
                // Success here depends only on result being non-null, not on the code, so a
                // nonzero code still reaches onSuccess with the result.
                if (response.result != null) {
                    listener.onSuccess(response.result!!, response.code)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            }
            is SendPhoneResponse -> {
                // Codes 0 and 19 are accepted. result is asserted with !!, so a null result throws
                // NullPointerException instead of reaching onError.
                if (response.code == 0 || response.code == 19) {
                    listener.onSuccess(response.result!!.passwordResult)
                    return
                } else {
                    error = ResponseError(response.info, response.code)
                }
            }
            else -> {
                // Every other type succeeds only with code 0. Any other code skips the type checks
                // and falls to the error below.
                if (response.code == 0) {
                    if (response is CreateCardResponse) {
                        if (response.result != null) {
                            listener.onSuccess(response.result!!.orderId, response.result!!.url)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is SpecializationResponse) {
                        if (response.result != null) {
                            // meta is asserted with !! as well, so a result without meta throws
                            // instead of producing an error.
                            listener.onSuccess(response.result!!.items, response.result!!.meta!!)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is ProvidersResponse) {
                        if (response.result != null) {
                            listener.onSuccess(response.result!!.items, response.result!!.meta!!)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is ProviderItemsResponse) {
                        if (response.result != null) {
                            listener.onSuccess(response.result!!.sections)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is ProviderItemResponse) {
                        if (response.result != null) {
                            listener.onSuccess(response.result!!)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is DeleteCardResponse) {
                        if (response.result != null) {
                            listener.onSuccess(response.result!!)
                            return
                        } else {
                            error = ResponseError(response.info, response.code)
                        }
                    } else if (response is CardListResponse) {
                        // The result is passed on as it is, without a null check.
                        listener.onSuccess(response.result)
                        return
                    } else {
                        // Any other type with code 0 returns without calling the listener, apart
                        // from ProviderSectionResponse, which delivers its items and meta.
                        if (response is ProviderSectionResponse) {
                            listener.onSuccess(response.result!!.items, response.result!!.meta!!)
                        }
                        return
                    }
                } else {
                    error = ResponseError(response.info, response.code)
                }
            }
        }
        listener.onError(error)
    }
}
