/*
 * Lets the user choose images from a grid of recent images, the system gallery or the camera. The
 * grid is filled on the IO dispatcher once storage permission is granted. Every source ends in
 * deliver, which sends a SelectedMediaList to the parent fragment or else the activity and
 * dismisses the sheet. The camera's target file is kept in the saved state so that its result can
 * still be read after recreation.
 */
package app.ui.picker

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.model.PickerOptions
import app.picker.model.SelectedMedia
import app.picker.model.SelectedMediaList
import app.sheet.BaseBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.reflect.KProperty
import veldalin.wallet.nambaone.R

/**
 * Makes PickerOptionsExtraProperty usable with by: each read of the delegated property forwards to
 * its invoke.
 */
private operator fun PickerOptionsExtraProperty.getValue(thisRef: Fragment, property: KProperty<*>): PickerOptions =
    invoke(thisRef, property)

/**
 * Bottom sheet that lets the user pick up to [PickerOptions.maxFiles] images from the recent
 * images, the system gallery or the camera. The choice goes to the parent fragment (or else the
 * activity) when it is a [ResultListener].
 */
class MediaPicker : BaseBottomSheet(R.layout.dialog_media_picker), SelectionListener {

    /** Receives the media chosen in the picker. */
    interface ResultListener {
        fun onMediaSelected(result: SelectedMediaList)
    }

    interface LoadingAware : ResultListener

    interface PickListener : ResultListener

    // Built with KEY_OPTIONS, the key DialogLauncher.launch stores the options under, and a
    // default PickerOptions.
    private val pickerOptions: PickerOptions by PickerOptionsExtraProperty(KEY_OPTIONS, PickerOptions())

    // Set only by DialogLauncher.launch and not written to the saved state.
    private var cancelListener: (() -> Unit)? = null

    private var adapter: MediaAdapter? = null

    private var cameraFile: File? = null

    // API 33 and later use the image media permission; older releases need read access to external
    // storage.
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else Manifest.permission.READ_EXTERNAL_STORAGE

    // Launchers must be registered before the fragment is created, so they are property
    // initialisers. A denied request leaves the grid empty.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onStoragePermissionGranted()
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            // An empty uri list means the gallery closed without a choice; without a context the
            // fragment is detached.
            val context = context ?: return@registerForActivityResult
            lifecycleScope.launch(Dispatchers.IO) {
                // At most maxFiles uris are read: with maxFiles 3 and five chosen, only the first
                // three. The resolved media are then sorted against the returned uri list.
                val media = MediaUtils.resolveUris(context, uris.take(pickerOptions.maxFiles))
                    .sortedWith(ListOrderComparator(uris))
                // deliver uses the fragment manager, so it runs on the main thread.
                launch(Dispatchers.Main) { deliver(media) }
            }
        }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val file = cameraFile
        // saved is false when the camera app was closed without taking a photo.
        if (saved && file != null) {
            val uri = Uri.fromFile(file)
            // The camera wrote through a FileProvider uri, but the result carries a file uri plus
            // the path, size and modification time read from the file.
            deliver(listOf(SelectedMedia(file.lastModified(), uri, file.absolutePath, file.length(), "image/jpeg", null)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera app may run while this fragment is recreated; restoring the path lets the
        // camera callback find the file.
        savedInstanceState?.getString(KEY_CAMERA_FILE)?.let { cameraFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(KEY_CAMERA_FILE, it.absolutePath) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = pickerOptions
        val mediaAdapter = MediaAdapter(options, this)
        adapter = mediaAdapter
        view.findViewById<RecyclerView>(R.id.mediaRecyclerView).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            // A 2 dp inset converted to pixels: at density 3 this is 6.
            addItemDecoration(GridInsetDecoration((resources.displayMetrics.density * 2).toInt()))
            this.adapter = mediaAdapter
        }
        view.findViewById<View>(R.id.cameraButton).apply {
            isVisible = options.showIconsOptions.showCameraIcon
            setOnClickListener { openCamera() }
        }
        view.findViewById<View>(R.id.galleryButton).apply {
            isVisible = options.showIconsOptions.showPickFromGalleryIcon
            setOnClickListener { galleryLauncher.launch("image/*") }
        }
        view.findViewById<View>(R.id.submitButton).apply {
            isVisible = mediaAdapter.multiSelect
            // Stays disabled until onSelectedCountChanged reports at least one selected image.
            isEnabled = false
            setOnClickListener { deliver(mediaAdapter.selectedItems()) }
        }
        // If the permission is already held the images load at once; otherwise the permission
        // callback starts the load.
        if (ContextCompat.checkSelfPermission(requireContext(), storagePermission) == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted()
        } else {
            permissionLauncher.launch(storagePermission)
        }
    }

    override fun onDestroyView() {
        // Cleared with the view, so a load that finishes later finds no adapter and is dropped.
        adapter = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs for back presses and outside taps, not for the dismissal in deliver, so a
        // completed pick never calls the listener.
        cancelListener?.invoke()
    }

    private fun onStoragePermissionGranted() {
        lifecycleScope.launch(Dispatchers.IO) {
            OnStoragePermissionGrantedContinuation(this@MediaPicker, null).invoke(this, null)
        }
    }

    /**
     * Reads the recent images on the calling (background) thread and hands them to the grid on the
     * main thread. It never suspends, so it returns Unit.
     */
    internal fun loadRecentMediaItems(continuation: Continuation<*>): Any? {
        val context = context ?: return Unit
        @Suppress("UNCHECKED_CAST")
        val media = RecentImagesSuspendLambda(context, null).invoke(null, null) as List<SelectedMedia>
        // post moves the update to the main thread; the view and adapter may be gone by then,
        // hence both null checks.
        view?.post { adapter?.setItems(media) }
        return Unit
    }

    private fun openCamera() {
        val context = requireContext()
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // Stored before launching so that both the camera callback and onSaveInstanceState see it.
        cameraFile = file
        // The authority is the package name plus .fileprovider and must match the provider
        // declared for the app.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        cameraLauncher.launch(uri)
    }

    private fun deliver(media: List<SelectedMedia>) {
        val result = SelectedMediaList(media)
        // If neither the parent fragment nor the activity is a ResultListener, the media is
        // dropped but the sheet still closes.
        val target = parentFragment as? ResultListener ?: activity as? ResultListener
        target?.onMediaSelected(result)
        // Allows closing after the state was saved, as when a result arrives while the host is
        // stopped.
        dismissAllowingStateLoss()
    }

    override fun onSelectionChanged(selectedItems: List<SelectedMedia>, item: SelectedMedia) {
        // Single-select reports an empty list: the tapped image is the result.
        deliver(if (selectedItems.isEmpty()) listOf(item) else selectedItems)
    }

    override fun onLimitReached() {
        Toast.makeText(requireContext(), getString(R.string.media_picker_limit_reached, pickerOptions.maxFiles), Toast.LENGTH_SHORT).show()
    }

    override fun onSelectedCountChanged(count: Int) {
        view?.findViewById<View>(R.id.submitButton)?.isEnabled = count > 0
    }

    /** Opens the picker; [launch] also takes a listener for a cancelled picker. */
    object DialogLauncher {
        fun show(fragmentManager: FragmentManager, pickerOptions: PickerOptions) =
            launch(fragmentManager, pickerOptions)

        fun launch(
            fragmentManager: FragmentManager,
            pickerOptions: PickerOptions,
            cancelListener: (() -> Unit)? = null
        ) {
            MediaPicker().apply {
                // Options go into the arguments, which the system restores, so pickerOptions
                // survives recreation.
                arguments = bundleOf(KEY_OPTIONS to pickerOptions)
                this.cancelListener = cancelListener
            }.show(fragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "MediaPicker"
        const val KEY_OPTIONS = "media_picker_options"
        const val EXTRA_RESULT = "media_picker_result"
        private const val SPAN_COUNT = 3
        private const val KEY_CAMERA_FILE = "media_picker_camera_file"

        fun show(fragmentManager: FragmentManager, pickerOptions: PickerOptions) =
            DialogLauncher.launch(fragmentManager, pickerOptions)

        /** Result intent of the preview screen: the chosen media under [EXTRA_RESULT]. */
        @JvmStatic
        fun buildResultIntent(items: List<SelectedMedia>): Intent =
            Intent().putExtra(EXTRA_RESULT, SelectedMediaList(items))
    }
}
