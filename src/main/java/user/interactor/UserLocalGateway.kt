/*
 * Empty marker type; UserInteractor casts its instance to UserStoreImpl before use.
 */
package user.interactor

interface UserLocalGateway
