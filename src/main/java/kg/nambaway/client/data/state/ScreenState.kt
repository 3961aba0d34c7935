/*
 * Models what a screen shows as one of four subclasses, each fixing its ResourceState; Error and
 * Warning pass their text on as errorMessage, and only Success fills action when built.
 */
package kg.nambaway.client.data.state

sealed class ScreenState(
    private var resourceState: ResourceState,
    var action: Int? = null,
    val errorMessage: String? = null
) {
    object Loading : ScreenState(ResourceState.LOADING)
    data class Error(private val message: String? = null) :
        ScreenState(ResourceState.ERROR, null, message)

    data class Warning(val info: String) : ScreenState(ResourceState.WARNING, null, info)
    class Success(act: Int? = null) : ScreenState(ResourceState.SUCCESS, null, null) {
        init {
            action = act
        }
    }

    /**
     * Loading and Success print through this toString, while the data classes Error and Warning
     * generate their own.
     */
    override fun toString(): String {
        return "ScreenState(resourceState=$resourceState, action=$action, errorMessage=$errorMessage)"
    }
}
