/*
 * Contract for models that expose a string uniqueId as their identity.
 */
package kg.nambaway.client.data.model.base

interface IHasId{
    val uniqueId: String
}
