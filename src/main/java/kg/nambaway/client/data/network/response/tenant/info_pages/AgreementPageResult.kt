/*
 * Wraps a nested "result" string, so the text is read as result.result.
 */
package kg.nambaway.client.data.network.response.tenant.info_pages

import com.google.gson.annotations.SerializedName

class AgreementPageResult(@SerializedName("result") val result: String? = null)
