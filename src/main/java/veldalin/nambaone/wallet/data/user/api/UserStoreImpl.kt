/*
 * Holds the user, the profile and the countries in memory as state flows. User and profile stay
 * null until assigned, and countries starts as an empty list.
 */
package veldalin.nambaone.wallet.data.user.api

import kotlinx.coroutines.flow.MutableStateFlow
import user.interactor.UserLocalGateway
import veldalin.nambaone.wallet.domain.user.model.Country
import veldalin.nambaone.wallet.domain.user.model.User
import veldalin.nambaone.wallet.domain.user.model.UserProfile

class UserStoreImpl : UserLocalGateway {
    val user = MutableStateFlow<User?>(null)
    val userProfile = MutableStateFlow<UserProfile?>(null)
    val countries = MutableStateFlow<List<Country>>(listOf())
}
