/*
 * Declares the Retrofit endpoints for notification preferences and notifications: read and save
 * preferences, page through notifications, fetch one by id, mark one or all read, count unread
 * ones and delete one. Every method is a suspend call that Retrofit turns into an HTTP request.
 */
package veldalin.nambaone.wallet.data.notification.api

import veldalin.nambaone.wallet.data.notification.model.NotificationRequest
import veldalin.nambaone.wallet.data.notification.model.NotificationResponse
import veldalin.nambaone.wallet.data.notification.model.NotificationSettingRequest
import veldalin.nambaone.wallet.data.notification.model.NotificationSettingsResponse
import veldalin.nambaone.wallet.domain.shared.model.PagedResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    @GET("notification-preferences")
    suspend fun getSettings(
    ): NotificationSettingsResponse

    @PUT("notification-preferences")
    suspend fun updateSettings(@Body request: NotificationSettingRequest)

    /**
     * skip is the number of items to pass over and take is the page size.
     */
    @GET("notification")
    suspend fun listNotifications(
        @Query(value = "skip") skip: Int,
        @Query(value = "take") take: Int,
    ): PagedResponse<NotificationResponse>

    @GET(value = "notification/{id}")
    suspend fun getNotification(
        @Path(value = "id") id: String,
    ): NotificationResponse

    @POST(value = "notification/read")
    suspend fun markRead(
        @Body request: NotificationRequest
    )

    @POST(value = "notification/read-all")
    suspend fun markAllRead()

    @GET("notification/unread/count")
    suspend fun getUnreadCount(): Int

    @HTTP(path = "notification", hasBody = true, method = "DELETE")
    suspend fun deleteNotification(@Body request: NotificationRequest)
}
