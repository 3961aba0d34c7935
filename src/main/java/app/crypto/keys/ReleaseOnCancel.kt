/*
 * Calls cancel on the decrypter session's dispatcher whenever invoked, and ignores the throwable.
 */
package app.crypto.keys

import kotlinx.coroutines.cancel

class ReleaseOnCancel(
    val session: DecrypterImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        session.dispatcher.cancel()
    }
}
