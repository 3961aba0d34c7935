/*
 * Open base type with no members that the geo response classes below extend.
 */
package kg.nambaway.client.data.network.response.base

open class BaseGeoResponse {
}
