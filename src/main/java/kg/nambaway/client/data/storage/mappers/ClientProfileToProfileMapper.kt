/*
 * Copies a ClientProfile response field by field into a Profile, with the client id turned into a
 * string.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.response.order.ClientProfile
import kg.nambaway.client.data.storage.EntityMapper

class ClientProfileToProfileMapper:EntityMapper<ClientProfile, Profile>{
    override fun responseToCached(item: ClientProfile): Profile {
        // Unlike AcceptProfileToProfileMapper, the fields pass through as they are, with no
        // empty-string defaults for missing values.
        return Profile(
            item.clientId.toString(),
            item.name,
            item.surname,
            item.patronymic,
            item.birth,
            item.photo,
            item.email
        )
    }

    override fun responseToCachedList(list: List<ClientProfile>): List<Profile> {
        TODO("Not yet implemented")
    }
}
