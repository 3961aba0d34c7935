/*
 * Converts an AcceptedProfile response into a Profile model, turning the client id into text and
 * replacing each missing text field with an empty string.
 */
package kg.nambaway.client.data.storage.mappers

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.response.AcceptedProfile
import kg.nambaway.client.data.storage.EntityMapper

class AcceptProfileToProfileMapper:EntityMapper<AcceptedProfile, Profile> {
    override fun responseToCached(item: AcceptedProfile): Profile {
        // Arguments go in the Profile constructor's order: id, name, surname, patronymic, birth,
        // photo, email.
        return Profile(
            item.clientId.toString(),
            item.name ?: "",
            item.surname ?: "",
            item.patronymic ?: "",
            item.birth ?: "",
            item.photo ?: "",
            item.email ?: ""
        )
    }

    override fun responseToCachedList(list: List<AcceptedProfile>): List<Profile> {
        TODO("Not yet implemented")
    }
}
