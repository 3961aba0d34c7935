/*
 * Shows a bottom-sheet form for editing a Profile's name, surname and, optionally, email. Two
 * field lists read from preferences decide which fields must be filled and whether email appears
 * at all. setupDialog inflates the shared root view and wires validation backgrounds, keyboard
 * navigation and the save button. showProfile must run before save is pressed, because save writes
 * into the lateinit profile. Save hands the profile to the presenter, which drives showScreenState
 * while working and onUpdateCompleted at the end, where the listener gets the profile and the
 * dialog closes.
 */
package kg.nambaway.client.ui.dialog.profile_edit

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.util.isEmailValid
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.setVisibility
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.dialog_edit_profile.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ProfileEditDialog() : MvpBottomSheetDialogFragment(), ProfileEditView {

    /**
     * Stays null when the fragment is built through the no-argument constructor, for example when
     * the framework re-creates it; a completed save then only dismisses.
     */
    private var listener: OnProfileSavedListener? = null

    constructor(listener: OnProfileSavedListener) : this() {
        this.listener = listener
    }

    /**
     * Source of both field lists, resolved under the "TAXI_SCOPE" qualifier.
     */
    val preferencesHelper: PreferencesHelper by inject(named("TAXI_SCOPE"))
    val presenter: ProfileEditPresenter by moxyPresenter { get<ProfileEditPresenter>() }

    private lateinit var root: View
    private lateinit var profile: Profile

    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(context, R.layout.dialog_edit_profile, null)
        dialog.setContentView(root)
        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))

        // These flags are read once here and captured by the save click lambda, so later
        // preference changes do not affect an open dialog.
        var isNameRequired = false
        var isSurnameRequired = false
        var isEmailRequired = false

        val requiringProfileFields = getRequiringProfileFields()
        if (requiringProfileFields.contains("name")) {
            isNameRequired = true
            // The background turns to the warning drawable only after an edit empties the field,
            // so a field that starts empty looks normal until typed in. Whitespace counts as text
            // here, although save trims it and still reports the field as empty.
            root.et_name.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isNotEmpty()) root.et_name.background = requireActivity().resources.getDrawable(R.drawable.selector_edit_text, requireActivity().theme) else root.et_name.background = requireActivity().resources.getDrawable(R.drawable.edt_bg_warning, requireActivity().theme)
                    }
                }
            })
        }

        if (requiringProfileFields.contains("last_name")) {
            isSurnameRequired = true
            root.et_surname.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isNotEmpty()) root.et_surname.background = requireActivity().resources.getDrawable(R.drawable.selector_edit_text, requireActivity().theme) else root.et_surname.background = requireActivity().resources.getDrawable(R.drawable.edt_bg_warning, requireActivity().theme)
                    }
                }
            })
        }

        // A required email gets no emptiness watcher; its background follows only the format
        // watcher below, and only when email is shown.
        if (requiringProfileFields.contains("email")) {
            isEmailRequired = true
        }

        val showingProfileFields = getShowingProfileFields()
        // When email is shown, its background tracks format validity through isEmailValid on every
        // change. Save checks only emptiness, not format.
        if (showingProfileFields.contains("email")) {
            root.et_email.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        if (s.isEmailValid())
                            root.et_email.background = requireActivity().resources.getDrawable(R.drawable.selector_edit_text, requireActivity().theme)
                        else
                            root.et_email.background = requireActivity().resources.getDrawable(R.drawable.edt_bg_warning, requireActivity().theme)
                    }
                }
            })

            // DONE on the last field hides the keyboard and clears focus; returning true consumes
            // the action.
            root.et_email.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        UiUtils.hideKeyboard(requireActivity(), root.et_email)
                        root.et_email.clearFocus()
                        true
                    }
                    else -> false
                }
            }
        } else {
            // With email hidden, surname becomes the last field, so its action becomes DONE, which
            // the DONE branch of surname's listener handles.
            root.et_surname.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        root.et_name.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Moves the cursor to the end of the surname before focusing it, e.g. for
                    // "Ivanov" the cursor lands at index 6.
                    Selection.setSelection(root.et_surname.text as Editable, root.et_surname.text.toString().length)
                    root.et_surname.requestFocus()
                    true
                }
                else -> false
            }
        }

        root.et_surname.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Same end-of-text placement for email; this NEXT branch only matters while
                    // surname's action is still NEXT, that is, when email is shown.
                    Selection.setSelection(root.et_email.text as Editable, root.et_email.text.toString().length)
                    root.et_email.requestFocus()
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    UiUtils.hideKeyboard(requireActivity(), root.et_surname)
                    root.et_surname.clearFocus()
                    true
                }
                else -> false
            }
        }

        root.btn_save_profile.setOnClickListener {
            val name = root.et_name.text.toString().trim()
            val surname = root.et_surname.text.toString().trim()
            val email = root.et_email.text.toString().trim()
            // Every failing required field gets its error at once, and nothing is sent. Example:
            // name required and typed as "  " trims to "", so et_name shows the empty error.
            if ((isNameRequired && name.isEmpty()) || (isSurnameRequired && surname.isEmpty()) || (isEmailRequired && email.isEmpty())) {
                if (isNameRequired && name.isEmpty()) root.et_name.error = getString(R.string.taxi_empty)
                if (isSurnameRequired && surname.isEmpty()) root.et_surname.error = getString(R.string.taxi_empty)
                if (isEmailRequired && email.isEmpty()) root.et_email.error = getString(R.string.taxi_empty)
            } else {
                // Surname is always written, even when it is not required and is empty. Email is
                // written only when shown, so the hidden field cannot overwrite profile.email.
                profile.name = name
                profile.surname = surname
                if (showingProfileFields.contains("email")) profile.email = email
                UiUtils.hideKeyboard(requireActivity(), null)
                // Progress and errors come back through showScreenState, and success through
                // onUpdateCompleted.
                presenter.updateProfileRequest(profile)
            }
        }
    }

    // The stored value is a bracketed, comma-separated list of field names.
    private fun getShowingProfileFields(): Array<String> {
        val showingFields = preferencesHelper.getText("SHOWING_PROFILE_FIELDS")
        return try {
            showingFields.substring(1, showingFields.length - 1).split(",").toTypedArray()
        } catch (ex: StringIndexOutOfBoundsException) {
            arrayOf()
        }
    }

    /**
     * Parsed the same way as the shown fields. Example: "[name,last_name]" becomes substring(1,
     * 15), "name,last_name", then ["name", "last_name"]. Items are not trimmed, so "[name,
     * last_name]" yields " last_name", which does not match "last_name". A value shorter than two
     * characters throws inside substring and yields an empty array.
     */
    private fun getRequiringProfileFields(): Array<String> {
        val requiringFields = preferencesHelper.getText("FILING_PROFILE_FIELDS")
        return try {
            requiringFields.substring(1, requiringFields.length - 1).split(",").toTypedArray()
        } catch (ex: StringIndexOutOfBoundsException) {
            arrayOf()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Acting only on ACTION_UP dismisses once per press. When not cancelable it returns false
        // and leaves the key to default handling.
        bDialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && isCancelable) {
                dismiss()
                true
            } else false
        }
        bDialog.setOnShowListener {
            val behavior = bDialog.behavior
            // Opens the sheet fully expanded instead of at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // onSlide fires repeatedly while the sheet is dragged, so the keyboard is
                    // hidden throughout any drag.
                    UiUtils.hideKeyboard(requireActivity(), bDialog.currentFocus)
                }
            })
        }
        return bDialog
    }

    /**
     * This is the same profile object that save filled with the edited values.
     */
    override fun onUpdateCompleted() {
        listener?.onProfileSaved(profile)
        dismiss()
    }

    override fun showProfile(profile: Profile) {
        this.profile = profile
        val showingProfileFields = getShowingProfileFields()
        // Email is filled only when listed as shown. Otherwise its layout is hidden and the field
        // keeps whatever text it had, which save reads only for the required check.
        if (showingProfileFields.contains("email")) {
            root.et_email.setText(profile.email)
        } else {
            root.l_email.hide()
        }
        root.et_name.setText(profile.name)
        root.et_surname.setText(profile.surname)
    }

    /**
     * While loading, the progress shows and save is disabled. btn_save, a separate view from
     * btn_save_profile, turns INVISIBLE, keeping its layout space. On any other state it
     * reappears, and a Warning also shows its info in a long toast.
     */
    override fun showScreenState(screenState: ScreenState) {
        val isLoading = screenState is ScreenState.Loading
        root.progress.setVisibility(isLoading)
        root.btn_save_profile.isEnabled = !isLoading
        if (isLoading) {
            UiUtils.hideKeyboard(requireActivity(), null)
            root.btn_save.visibility = View.INVISIBLE
        } else {
            when (screenState) {
                is ScreenState.Warning -> {
                    Toast.makeText(requireActivity(), screenState.info, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
            root.btn_save.show()
        }
    }

    /**
     * Implemented by the caller to receive the saved profile before the dialog dismisses.
     */
    interface OnProfileSavedListener {
        fun onProfileSaved(profile: Profile)
    }
}
