/*
 * Empty marker interface; AgentInteractor casts every instance to the app's AgentRemoteGateway.
 */
package agent.interactor

interface AgentRemoteGateway
