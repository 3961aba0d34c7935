/*
 * Declares cancel, call and map permission checks plus selection callbacks.
 */
package kg.nambaway.client.ui.tracking

interface TrackingInterface{
    fun isAllowCancel(): Boolean
    fun isAllowCalls(): Boolean
    fun isShowMap(): Boolean

    fun onCancelSelected()
    fun onCallSelected()
}
