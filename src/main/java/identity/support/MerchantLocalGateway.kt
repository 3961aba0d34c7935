package identity.support

/**
 * Local merchant store (MerchantInMemoryGateway); declares no members, users cast to the
 * in-memory gateway for its flows.
 */
interface MerchantLocalGateway
