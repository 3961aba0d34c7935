/*
 * Empty marker interface; AgentInteractor casts every instance to the concrete AgentState.
 */
package agent.interactor

interface AgentLocalGateway
