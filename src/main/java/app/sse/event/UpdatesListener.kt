/*
 * Declares an empty marker interface, which the update manager implements.
 */
package app.sse.event

interface UpdatesListener
