/*
 * Declares no members; callers cast it to a concrete gateway.
 */
package app.layout.remote

interface PageLayoutRemoteGateway
