/*
 * Shows the device's contacts in a searchable list, gated by the READ_CONTACTS permission, and
 * hands the chosen phone number to the target fragment before closing itself. Once the view exists
 * it requests the permission. The answer comes back through onPermissionsResult, and onResume also
 * re-checks it; both feed updatePermissionState. Only in the granted state does it show the search
 * field and start queries on the presenter. The presenter reports back through showLoading and
 * showContacts, and tapping a contact either delivers its only number at once or asks the user to
 * pick one first.
 */
package app.contact.picker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.addTextWatcher
import app.analytics.bindAdapter
import app.analytics.hideKeyboard
import app.analytics.setClickListener
import app.contact.picker.adapter.ContactListAdapter
import app.ui.dialog.action.PermissionDialogFragment
import app.ui.dialog.action.PermissionState
import app.ui.dialog.action.RationaleDialogs
import app.ui.dialog.createViewTintedDrawable
import app.ui.dialog.setupInsetsListener
import app.ui.dialog2.showDialogWithLifecycle
import app.ui.focus.BaseFragment
import app.ui.util.getThemeColor
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_contact_list.view.*
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.R
import kg.nambaway.client.R as ClientR
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactPickerFragment : BaseFragment(R.layout.fragment_contact_list), ContactPickerSource,
    PermissionDialogFragment.ResultListener {

    /**
     * The presenter is resolved on first access only; LazyThreadSafetyMode.NONE does no locking,
     * so it must be touched from one thread. The also block runs when the fragment is constructed,
     * so the lifecycle observer is registered before any lifecycle callback.
     */
    val viewModel: ContactPickerPresenter by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ContactPickerPresenter>()
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    lateinit var adapter: ContactListAdapter

    /**
     * Stays null when there is no target fragment or it does not implement
     * ContactSelectionListener; every call uses ?. so selection then just closes the screen.
     */
    @JvmField var listener: ContactSelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = targetFragment as? ContactSelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built in onCreate so it already exists when onViewCreated binds it to the
        // list.
        adapter = ContactListAdapter { contact ->
            requireActivity().hideKeyboard()
            // With exactly one number there is nothing to choose, so it is delivered at once.
            if (contact.phones.size == 1) {
                listener?.onContactSelect(contact.phone)
                popScreen()
            } else {
                val contacts = contact.phones.map { it.value }.toTypedArray()
                // Starts at DEFAULT_INDEX, matching the preselected row, so pressing OK without
                // tapping delivers the first number; tapping the third of three numbers sets it to
                // 2 and delivers phones[2].
                var selectedItem = DEFAULT_INDEX
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.contact_select_one)
                    setSingleChoiceItems(
                        contacts,
                        DEFAULT_INDEX
                    ) { _, which -> selectedItem = which }
                    setPositiveButton(R.string.ok) { _, _ ->
                        listener?.onContactSelect(contact.phones[selectedItem])
                        popScreen()
                    }
                    setNegativeButton(R.string.action_cancel, null)
                    // Tied to viewLifecycleOwner so the dialog goes away with the fragment's view.
                    showDialogWithLifecycle(this, viewLifecycleOwner)
                }
            }
        }

        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed and back press closes only this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            popScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Insets are set up on the parent container before the layout is inflated into it.
        container?.setupInsetsListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().contactsRecyclerView.layoutManager = LinearLayoutManager(context)
        requireView().contactsRecyclerView.bindAdapter(adapter)

        requireView().payToolBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { popScreen() }
            setTitle(R.string.contact_picker_title)
            navigationIcon = createViewTintedDrawable(
                R.drawable.ic_close_white,
                getThemeColor(R.attr.colorHighEmphasisOnPrimary)
            )
        }

        // The title is shown in the toolbar's own title view instead of the Toolbar itself.
        requireView().payToolBar.findViewById<TextView>(R.id.toolbarTitle).text =
            requireView().payToolBar.findViewById<Toolbar>(R.id.toolbar).title
        // Must run after the copy above, which reads this title before it is blanked.
        requireView().payToolBar.findViewById<Toolbar>(R.id.toolbar).title = ""


        requireView().searchEditText.setOnKeyListener(EnterKeyListener.INSTANCE)

        // Asked on every view creation; the outcome arrives asynchronously in onPermissionsResult.
        PermissionDialogFragment.show(this, listOf(Manifest.permission.READ_CONTACTS))

        requireView().contactsContainer.setupInsetsListener()
        requireView().payToolBar.setOnApplyWindowInsetsListener(TopInsetsListener.INSTANCE)
        requireView().contactsRecyclerView.setOnApplyWindowInsetsListener(BottomInsetsListener.INSTANCE)
        requireView().errorHolder.setOnApplyWindowInsetsListener(BottomInsetsPaddingListener.INSTANCE)
    }

    /**
     * Runs each time the fragment resumes, so the screen updates when the user returns after
     * changing the permission elsewhere. The rationale check returns false both after a permanent
     * denial and before any request, so both cases map to PERMANENTLY_DENIED.
     */
    override fun onResume() {
        super.onResume()
        updatePermissionState(
            when {
                requireContext().checkSelfPermission(
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED ->
                    PermissionState.GRANTED

                shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) ->
                    PermissionState.DENIED

                else ->
                    PermissionState.PERMANENTLY_DENIED
            }
        )
    }

    override fun onPermissionsResult(
        status: Map<String, PermissionState>,
        requestCode: Any?
    ) {
        // A result without the READ_CONTACTS key yields null, which updatePermissionState ignores.
        updatePermissionState(status[Manifest.permission.READ_CONTACTS])
    }

    private fun updatePermissionState(state: PermissionState?) {
        when (state) {
            PermissionState.GRANTED -> {
                // Focus and keyboard come first so the user can type right away.
                requireView().searchEditText.requestFocusFromTouch()
                requireView().searchEditText.showKeyboard()
                requireView().permissionGroup.isVisible = false
                requireView().searchEditText.isVisible = true
                requireView().contactsRecyclerView.isVisible = true
                requireView().searchEditText.addTextWatcher {
                    viewModel.search(it)
                }
                requireView().contactsRetry.setOnClickListener {
                    PermissionDialogFragment.show(
                        this,
                        listOf(Manifest.permission.READ_CONTACTS)
                    )
                }
                // Searches with the current text once, so the list fills without waiting for a
                // keystroke.
                viewModel.search(requireView().searchEditText.text.toString())
            }
            PermissionState.DENIED -> {
                // Both denial states show the same permission panel; they differ only in what its
                // button does.
                showPermissionRationale {
                    PermissionDialogFragment.show(
                        this,
                        listOf(Manifest.permission.READ_CONTACTS)
                    )
                }
            }
            PermissionState.PERMANENTLY_DENIED -> {
                showPermissionRationale {
                    RationaleDialogs.show(requireContext())
                }
            }
            else -> {
            }
        }
    }

    /**
     * The list becomes invisible rather than gone, so it keeps its space while the progress bar
     * shows; any error view is always hidden.
     */
    override fun showLoading(isLoading: Boolean) {
        requireView().findViewById<View>(ClientR.id.progressBar).isVisible = isLoading
        requireView().contactsRecyclerView.isInvisible = isLoading
        requireView().errorHolder.isGone = true
    }

    override fun showContacts(contacts: List<PickerContact>) {
        adapter.submitItems(contacts)
        // An empty result, including a search with no matches, shows the not-found message in
        // place of the list.
        if (contacts.isEmpty()) {
            requireView().errorHolder.isVisible = true
            requireView().contactsRecyclerView.isInvisible = true
            requireView().contactsErrorText.setText(R.string.error_contact_not_found)
        } else {
            requireView().errorHolder.isGone = true
            requireView().contactsRecyclerView.isVisible = true
        }
        // Retry stays hidden whatever the outcome.
        requireView().contactsRetry.isGone = true
    }

    /**
     * Hides search and list and shows the permission panel. Each call replaces the button's click
     * action, so the latest denial state decides what it does.
     */
    private fun showPermissionRationale(action: () -> Unit) {
        requireView().permissionGroup.isVisible = true
        requireView().searchEditText.isGone = true
        requireView().contactsRecyclerView.isGone = true

        requireView().contactPermissionButton.setClickListener {
            action()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
    }
}
