/*
 * A function object that runs its stored callback each time it is invoked.
 */
package app.identity

class FirstButtonListener(
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.action.invoke()
    }
}
