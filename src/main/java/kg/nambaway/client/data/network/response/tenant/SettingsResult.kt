/*
 * Middle layer holding the settings object; settings is mutable and null when the key is absent.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

class SettingsResult(@SerializedName("settings") var settings: Settings? = null) {
    override fun toString(): String {
        return "SettingsResult(settings=$settings)"
    }
}
