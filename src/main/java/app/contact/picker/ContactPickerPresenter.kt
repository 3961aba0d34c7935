/*
 * Runs a debounced contact search: each new pattern cancels the running search, waits, shows
 * loading, loads matches off the main thread and hands them to the attached ContactPickerFragment.
 * Failures are logged and swap the list for the retry views.
 */
package app.contact.picker

import android.view.View
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.wallet.nambaone.R
import timber.log.Timber

class ContactPickerPresenter(
    private val contactInteractor: ContactRepository
): BaseViewModel<ContactPickerSource>(), ViewPresenter<ContactPickerSource> {
    private var searchJob: Job? = null

    fun search(pattern: String) {
        // Cancelling the old job makes its pending delay throw CancellationException, which the
        // first catch swallows so the generic handler never shows the error state.
        searchJob?.cancel()
        searchJob = launch {
            try {
                // A search replaced within 200 ms never shows the spinner, e.g. keystrokes 100 ms
                // apart only ever show it for the last pattern.
                delay(200)
                (view as ContactPickerFragment?)?.showLoading(true)
                delay(200)
                val contacts = fetchContacts(pattern)
                (view as ContactPickerFragment?)?.showLoading(false)
                (view as ContactPickerFragment?)?.showContacts(contacts)
            } catch (cancellationException: CancellationException) {
                // don't log cancellation
            } catch (e: Exception) {
                Timber.e(e, "Failed to search for contacts")
                (view as ContactPickerFragment?)?.showLoading(false)
                // switch the screen to the retry state
                (view as ContactPickerFragment?)?.let { fragment ->
                    fragment.view?.findViewById<View>(R.id.errorHolder)!!.visibility = View.VISIBLE
                    fragment.view?.findViewById<View>(R.id.contactsRetry)!!.visibility = View.VISIBLE
                    fragment.view?.findViewById<View>(R.id.contactsRecyclerView)!!.visibility = View.GONE
                    fragment.view?.findViewById<View>(kg.nambaway.client.R.id.progressBar)!!.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Reads the store on the caller's context and queries it on Dispatchers.IO; search resumes on
     * its own context, so its view calls stay off IO threads.
     */
    private suspend fun fetchContacts(pattern: String): List<PickerContact> {
        val contactStore = contactInteractor.contactStore
        return withContext(Dispatchers.IO) {
            val contacts = FetchContactsCoroutine(contactStore, pattern).fetchContacts().toList()
            return@withContext contacts
        }
    }

}
