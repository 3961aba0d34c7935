/*
 * Retrofit endpoint that sends a new avatar by PUT to the current customer's record.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.PUT
import veldalin.nambaone.wallet.data.user.model.AvatarImageRequest

interface CustomerApi {

    @PUT("customers/me")
    suspend fun updateAvatar(@Body request: AvatarImageRequest)
}
