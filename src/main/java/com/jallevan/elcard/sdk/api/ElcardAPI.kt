package com.jallevan.elcard.sdk.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.jallevan.elcard.sdk.ui.BindCardActivity
import veldalin.wallet.nambaone.R
import com.jallevan.elcard.sdk.internal.ResultDispatcher
import com.jallevan.elcard.sdk.internal.SdkException

@Keep
object ElcardAPI {

    /**
     * Start SDK's activity to register new card
     * @param context context
     * @param callback callback with result
     * @param config [ElcardConfig]
     */
    @Keep
    @JvmStatic
    fun bindCard(context: Context?, callback: ElcardResultCallback, config: ElcardConfig = ElcardConfig()) {
        // Registered before the null check so the error dispatched below reaches this callback.
        setResultListener(callback)

        if (context == null) {
            ResultDispatcher.dispatch(ElcardCodes.ERROR_RUNTIME_SDK, Bundle(), SdkException("Empty context"))
            return
        }

        // Stored in the shared dispatcher before the activity starts; each call replaces the
        // previous config.
        ResultDispatcher.config = config

        context.startActivity(Intent(context, BindCardActivity::class.java))
    }

    /**
     * Helps to dispatch errors from [Throwable], from result callbacks by [ElcardResultCallback]
     */
    @Keep
    @JvmStatic
    fun dispatchError(context: Context?, error: Throwable): String? {
        // Null context gives null; SdkException maps to the internal-error text, any other
        // Throwable to the undefined one.
        return context?.run {
            when (error) {
                is SdkException -> {
                    getString(R.string.ec_error_internal)
                }
                else -> {
                    getString(R.string.ec_error_undefined)
                }
            }
        }
    }

    /**
     * Set callback for [ElcardAPI.bindCard]
     */
    @Keep
    @JvmStatic
    fun setResultListener(callback: ElcardResultCallback) {
        // Replaces the earlier listener, so a second bindCard call does not also reach the first
        // call's callback.
        ResultDispatcher.listeners.clear()
        ResultDispatcher.listeners.add { code, data, throwable ->
            callback.onResult(code, data, throwable)
        }
    }

}
