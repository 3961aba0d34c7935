/*
 * Status of a response, which Gson reads from the JSON strings OK and ERROR.
 */
package app.wallet.converter

import com.google.gson.annotations.SerializedName

enum class ResponseStatus {
    @SerializedName("OK") OK,
    @SerializedName("ERROR") ERROR
}
