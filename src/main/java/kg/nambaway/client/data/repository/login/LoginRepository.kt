/*
 * Declares the login calls; each takes a Profile and reports its outcome through a
 * RequestCallbackListener instead of returning a value.
 */
package kg.nambaway.client.data.repository.login

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.BaseRepository

interface LoginRepository : BaseRepository {
    fun sendPhone(phone: String, profile: Profile, listener: RequestCallbackListener)
    fun sendSmsCode(code: String, profile: Profile, listener: RequestCallbackListener)
}
