package app.contact.picker

/**
 * Holds the gateway only; this class declares no members of its own.
 */
class ContactRepository(
	private val contactLocalGateway: ContactLocalGateway
) {
	/** Where the contacts are read from. */
	internal val contactStore get() = contactLocalGateway
}
