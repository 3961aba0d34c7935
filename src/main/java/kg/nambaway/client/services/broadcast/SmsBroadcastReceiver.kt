/*
 * Receives SMS Retriever results and rebroadcasts, within the app, an "auth_broadcast_sms_code"
 * intent; on a successful retrieval it carries the message's first six-digit run as "sms_code".
 * extractDigits does the matching and can be called on its own.
 */
package kg.nambaway.client.services.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            val intentBroadcast = Intent("auth_broadcast_sms_code")
            // Limits delivery to receivers in this app's own package.
            intentBroadcast.setPackage(context.packageName)
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    intentBroadcast.putExtra("sms_code", extractDigits(message))
                }
            }
            // Sent for every status, so listeners see a failure as an intent without sms_code.
            context.sendBroadcast(intentBroadcast)
        }
    }

    companion object {
        fun extractDigits(input: String?): String {
            val pattern = Pattern.compile("(\\d{6})")
            val matcher = pattern.matcher(input)
            // Takes the first six consecutive digits, so "code 1234567" yields "123456"; no match
            // yields an empty string.
            return if (matcher.find()) {
                matcher.group(0)
            } else ""
        }
    }
}
