/*
 * A single nullable string nested under "result", read from the envelope as result.result.
 */
package kg.nambaway.client.data.network.response.tenant.info_pages

import com.google.gson.annotations.SerializedName

class ConfidentialPageResult(@SerializedName("result") val result: String? = null)
