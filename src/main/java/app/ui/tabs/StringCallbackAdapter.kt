/*
 * Wraps a String lambda as a Function1 that forwards each call unchanged.
 */
package app.ui.tabs

class StringCallbackAdapter(private val callback: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(p1: String) = callback(p1)
}
