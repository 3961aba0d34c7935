package app.spp.gateway2

/**
 * Declares no members; SppInteractor casts it to SppRepositoryImpl before each call.
 */
interface ServiceRemoteGateway
