/*
 * Sends a phone number, and separately an SMS code with profile fields and the stored device
 * token, to the server. Each method builds a sorted parameter map and passes it with the profile
 * to getHeaders from the base class. It then calls the matching ClientApi method. The request runs
 * on a new thread, and its result reaches the listener on the Android main thread, through
 * handleResponse on success or onError on failure. Each subscription is added to the inherited
 * compositeDisposable.
 */
package kg.nambaway.client.data.repository.login

import android.content.Context

import java.util.Date
import java.util.TreeMap

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.BaseRepositoryImpl

class LoginRepositoryImpl(private val context: Context,
                          private val clientApi: ClientApi,
                          private val preferencesHelper: PreferencesHelper) :
        BaseRepositoryImpl(), LoginRepository {

    override fun sendPhone(phone: String, profile: Profile, listener: RequestCallbackListener) {
        // This is milliseconds since the epoch as a string. The same value goes into both the
        // header parameters and the request arguments, so both carry one timestamp.
        val currentDate = Date().time.toString()

        // A TreeMap iterates its keys in ascending order, whatever order they were put in.
        val params = TreeMap<String, String?>().apply {
            put("current_time", currentDate)
            put("phone", phone)
        }

        clientApi.sendPhone(
                getHeaders(context, profile, params),
                currentDate, phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    listener.onPreExecute(disposable)
                }
                .doFinally {
                    // Runs after the success or error callback has finished, and also if the
                    // subscription is disposed, so onPostExecute still runs on cancel.
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { error ->
                    listener.onError(error)
                }).let { compositeDisposable.add(it) }
    }

    override fun sendSmsCode(code: String, profile: Profile, listener: RequestCallbackListener) {
        // One timestamp string is shared by the header parameters and the current time argument of
        // the request below.
        val currentTime = Date().time.toString()
        val deviceToken = preferencesHelper.getText("device_token")

        val params = TreeMap<String, String?>().apply {
            put("city_id", profile.cityId)
            put("current_time", currentTime)
            put("device_token", preferencesHelper.getText("device_token"))
            put("password", code)
            put("phone", profile.phone)
            put("referral_code", "")
        }

        clientApi.sendSmsCode(
                getHeaders(context, profile, params),
                profile.cityId,
                currentTime,
                deviceToken,
                code,
                profile.phone,
                "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable ->
                    listener.onPreExecute(disposable)
                }
                .doFinally {
                    listener.onPostExecute()
                }
                .subscribe({ response ->
                    handleResponse(listener, response)
                }, { error ->
                    listener.onError(error)
                }).let { compositeDisposable.add(it) }
    }
}
