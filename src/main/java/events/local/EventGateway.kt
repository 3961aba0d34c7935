/*
 * Interface without members; EventRegistrar casts any gateway to HandlerRegistry.
 */
package events.local

interface EventGateway {

}
