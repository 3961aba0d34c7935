/*
 * Empty marker type; UserInteractor casts its instance to UserRestGateway before use.
 */
package user.interactor

interface UserRemoteGateway
