package kg.nambaway.client.ui.tracking

/**
 * Flags say which actions to offer; the callbacks report the one chosen.
 */
interface TrackingInterface{
    val isAllowCancel:Boolean
    val isAllowCalls:Boolean
    val isShowMap:Boolean

    fun onCancelSelected()
    fun onCallSelected()
}
