/*
 * Calls close on the encrypter's dispatcher when invoked with any throwable, which it ignores.
 */
package app.crypto.keys

class CloseOnCancel(
    val context: EncrypterImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        context.dispatcher.close()
    }

}
