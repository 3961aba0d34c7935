package app.contact.picker

/**
 * Holds the gateway only; this class declares no members of its own.
 */
internal class ContactRepository(
	private val contactLocalGateway: ContactLocalGateway
)
