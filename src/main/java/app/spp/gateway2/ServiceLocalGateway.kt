package app.spp.gateway2

/**
 * Declares no members; SppInteractor only hands it to CoroutineUtils.readDefault.
 */
interface ServiceLocalGateway
