package app.api

import i0.b2.a
import i0.b2.p
import veldalin.nambaone.wallet.data.user.model.AvatarImageRequest

interface CustomerApi {

    @p("customers/me")
    suspend fun updateAvatar(@a request: AvatarImageRequest)
}
