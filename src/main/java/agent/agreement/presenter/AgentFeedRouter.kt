/*
 * Lets this package use the feed router type under a local name, without importing it.
 */
package agent.agreement.presenter



typealias AgentFeedRouter = app.agent.feed.AgentFeedRouter
