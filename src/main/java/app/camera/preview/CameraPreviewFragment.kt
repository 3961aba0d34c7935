/*
 * Resolves the Uri passed in the fragment arguments to a local file path, checks that the file
 * exists, reads its bytes and passes them to CameraUtils.decodeBitmap, sized to the screen, with a
 * CameraRef built on this fragment. Each failure shows the same not-available toast and calls
 * goBack, and stops setup early: a path that can't be resolved, a file that is missing or not
 * permitted, or a failed read. The accept and decline buttons get listeners that wrap this
 * fragment.
 */
package app.camera.preview

import android.content.ContentResolver
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.navigation.ArgumentProperty
import app.analytics.showFragmentToast
import app.ui.picker.MediaPaths
import com.otaliastudios.cameraview.CameraUtils
import java.io.File
import java.io.IOException
import veldalin.wallet.nambaone.R

class CameraPreviewFragment : Fragment() {
    /**
     * Resolved through MediaUriExtraProperty, which throws ClassCastException when the stored
     * argument is not a Uri.
     */
    val mediaUri: Uri by ArgumentProperty(MediaUriExtraProperty(KEY_MEDIA_URI, Uri.EMPTY))

    /**
     * Assigned only in onViewCreated; reading it before then throws.
     */
    private lateinit var mediaFile: File

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_camera_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        // A null from any branch shows the not-available toast and goes back, so an unresolvable
        // URI never reaches the checks below.
        mediaFile = File(
            when {
                // Plain content URIs that are not documents, and file URIs, are tried before document URIs.
                ContentResolver.SCHEME_CONTENT.equals(mediaUri.scheme, ignoreCase = true) &&
                    !DocumentsContract.isDocumentUri(context, mediaUri) -> {
                    // Asks MediaPaths for the data path of the URI itself, with no selection
                    // filter.
                    MediaPaths.queryDataPath(context, mediaUri, null, null)
                }
                ContentResolver.SCHEME_FILE.equals(mediaUri.scheme, ignoreCase = true) -> {
                    mediaUri.path
                }
                DocumentsContract.isDocumentUri(context, mediaUri) -> {
                    val docId = DocumentsContract.getDocumentId(mediaUri)
                    when (mediaUri.authority) {
                        "com.android.providers.media.documents" -> {
                            // Media document IDs take the form type:id, so image:42 gives type
                            // image and id 42, which is looked up in the images collection with
                            // the selection _id = 42.
                            val split = docId.split(":")
                            if (split.size == 2) {
                                val type = split[0]
                                val id = split[1]

                                val contentUri = when (type) {
                                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }

                                val selection = "_id = $id"
                                MediaPaths.queryDataPath(context, contentUri, selection, null)
                            } else {
                                null
                            }
                        }
                        "com.android.providers.downloads.documents" -> {
                            // Expects a numeric document ID; toLong throws on anything else, and
                            // nothing here catches it.
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                docId.toLong()
                            )

                            MediaPaths.queryDataPath(context, contentUri, null, null)
                        }
                        "com.android.externalstorage.documents" -> {
                            val split = docId.split(":")
                            if (split.size == 2) {
                                val type = split[0]
                                val id = split[1]

                                when {
                                    "primary".equals(type, ignoreCase = true) -> {
                                        // Only the primary volume resolves, so primary:DCIM/a.jpg
                                        // becomes the external storage root plus /DCIM/a.jpg; any
                                        // other volume gives null.
                                        Environment.getExternalStorageDirectory().toString() + "/" + id
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> {
                    null
                }
            } ?: run {
                showFragmentToast(R.string.storage_file_not_available)
                goBack()
                // Returns from onViewCreated itself, so the mediaFile assignment and everything
                // after it are skipped.
                return
            }
        )

        // A SecurityException from the file checks is logged and treated the same as a missing
        // file.
        val exists = try {
            mediaFile.exists() && mediaFile.isFile
        } catch (se: SecurityException) {
            timber.log.Timber.e(se, "Couldn't read file")
            false
        }
        if (!exists) {
            showFragmentToast(R.string.storage_file_not_available)
            goBack()
            return
        }

        this.view?.findViewById<Group>(kg.nambaway.client.R.id.topPanel)?.visibility = View.VISIBLE
        this.view?.findViewById<ImageButton>(R.id.accept)?.setOnClickListener(
            CaptureClickListener(this)
        )
        this.view?.findViewById<ImageButton>(R.id.decline)?.setOnClickListener(
            ActionClickListener(this)
        )

        // The non-null assertion throws if the layout has no imageView.
        this.view?.findViewById<View>(R.id.imageView)!!.visibility = View.VISIBLE
        // The decode target is the full screen size in pixels.
        val w = resources.displayMetrics.widthPixels
        val h = resources.displayMetrics.heightPixels
        // The whole file is loaded into memory, so OutOfMemoryError is caught as well, giving the
        // toast instead of a crash.
        val bytes = try {
            mediaFile.readBytes()
        } catch (e: IOException) {
            timber.log.Timber.e(e, "Couldn't read file")
            null
        } catch (e: OutOfMemoryError) {
            timber.log.Timber.e(e, "Couldn't read file")
            null
        }
        if (bytes == null) {
            showFragmentToast(R.string.storage_file_not_available)
            goBack()
            return
        }

        val r = CameraRef(this)
        val options = BitmapFactory.Options()
        CameraUtils.decodeBitmap(bytes, w, h, options, r)
    }

    fun goBack() {
        // Does nothing once the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

    companion object {
        const val KEY_MEDIA_URI = "MEDIA_URI"
    }
}
