/*
 * Declares an empty interface used as the local payload gateway type.
 */
package app.payload.gateway

interface PayloadLocalGateway
