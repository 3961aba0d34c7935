/*
 * Names the four states a loaded resource or screen can be in.
 */
package kg.nambaway.client.data.state

enum class ResourceState {
    LOADING,
    SUCCESS,
    WARNING,
    ERROR
}
