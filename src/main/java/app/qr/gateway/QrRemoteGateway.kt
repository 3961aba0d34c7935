package app.qr.gateway

/**
 * Declares no members, so the behaviour lives in implementations.
 */
interface QrRemoteGateway
