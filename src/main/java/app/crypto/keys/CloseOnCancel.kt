package app.crypto.keys

class CloseOnCancel(
    val context: RequestEncrypterImpl
) : (Throwable) -> Unit {

    /**
     * Closes the dispatcher whatever the cause; the throwable is ignored.
     */
    override fun invoke(e: Throwable) {
        context.dispatcher.close()
    }

}
