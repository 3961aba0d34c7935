/*
 * Builds SelectedMedia lists from the MediaStore image tables and from arbitrary uris. queryImages
 * loads every mini thumbnail first, then reads the image rows matching a selection newest first
 * and pairs each row with its thumbnail by id. resolveUris batches MediaStore image ids into one
 * queryImages call. It copies other image uris into the cache and describes them directly, then
 * sorts the merged list back into the caller's uri order.
 */
package app.ui.picker

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images
import android.provider.MediaStore.Images.Media
import android.webkit.MimeTypeMap
import app.picker.model.MediaItem
import app.picker.model.SelectedMedia

/**
 * Utils to query images from MediaStore
 * */
internal object MediaUtils {
    /**
     * These are the columns the image query returns; the loop looks each one up by name, so their
     * order here does not matter.
     */
    private val PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.ORIENTATION,
    )

    /**
     * Get Photo Library
     * */
    fun queryImages(context: Context, selection: String?, selectionArgs: Array<String>?): List<SelectedMedia> {
        // All mini thumbnails are loaded up front so each image row can find its own by image id;
        // a null cursor leaves the list empty and every image gets no thumbnail.
        val thumbCursor = context.contentResolver.query(
            Images.Thumbnails.EXTERNAL_CONTENT_URI,
            null,
            Images.Thumbnails.KIND + "=?",
            arrayOf(
                Images.Thumbnails.MINI_KIND.toString(),
            ),
            null,
        )
        val items = mutableListOf<MediaItem>()
        thumbCursor?.use {
            if (it.moveToFirst()) {
                val imageIdColumnIndex = it.getColumnIndex(Images.Thumbnails.IMAGE_ID)
                val dataColumnIndex = it.getColumnIndex(Images.Thumbnails.DATA)
                do {
                    val itemId = it.getLong(imageIdColumnIndex)
                    val thumbnailUri =
                        Uri.withAppendedPath(Images.Thumbnails.EXTERNAL_CONTENT_URI, "$itemId")
                    val itemPath = it.getString(dataColumnIndex) ?: ""
                    items.add(MediaItem(itemId, thumbnailUri, itemPath))
                } while (it.moveToNext())
            }
        }

        // Only rows matching the caller's selection are read, newest first; a null selection and
        // null args read every image.
        val cursor = Media.query(
            context.contentResolver,
            Media.EXTERNAL_CONTENT_URI,
            PROJECTION,
            selection,
            selectionArgs,
            "${Media.DATE_ADDED} DESC",
        )
        val list = mutableListOf<SelectedMedia>()
        cursor?.use {
            if (it.moveToFirst()) {
                val idIndex = it.getColumnIndex(Media._ID)
                val dataIndex = it.getColumnIndex(Media.DATA)
                val addedIndex = it.getColumnIndex(Media.DATE_ADDED)
                val typeIndex = it.getColumnIndex(Media.MIME_TYPE)
                do {
                    val mediaId = it.getLong(idIndex)
                    val mediaPath = it.getString(dataIndex)
                    val dateAdded = it.getLong(addedIndex)
                    val mediaType = if (it.isNull(typeIndex)) null else it.getString(typeIndex)
                    // This is null when an image has no mini thumbnail, and SelectedMedia accepts
                    // that.
                    val item = items.find { itm -> itm.itemId == mediaId }
                    val uri = Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "$mediaId")
                    // The size argument receives the date-added seconds, which DateDescComparator
                    // later sorts on; a null MIME type falls back to application/octet-stream.
                    list.add(
                        SelectedMedia(
                            mediaId,
                            uri,
                            path = mediaPath,
                            size = dateAdded,
                            mimeType = mediaType ?: "application/octet-stream",
                            item,
                        ),
                    )
                } while (it.moveToNext())
            }
        }

        return list
    }

    /**
     * Returns one entry per resolvable uri in the caller's order; uris that are neither MediaStore
     * image paths nor of an image type are dropped.
     */
    fun resolveUris(context: Context, uris: List<Uri>): List<SelectedMedia> {
        val files = mutableListOf<SelectedMedia>()
        val ids = mutableListOf<String>()

        uris.forEach { uri ->
            val uriString = uri.toString()
            // A uri whose string contains /images/ is treated as a MediaStore image row, and its
            // last path segment as the row id: for example, .../images/media/42 yields 42. All
            // such ids are queried together later.
            if (uriString.contains("/images/")) {
                uri.lastPathSegment?.let { id ->
                    ids.add(id)
                } ?: return@forEach
            } else {
                // Content uris ask the resolver for their type, while others guess it from the
                // file extension, so photo.png gives image/png. Any exception yields null, and the
                // uri is skipped.
                val mediaType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    context.contentResolver.getType(uri)
                } else {
                    try {
                        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(fileExtension)
                    } catch (e: Exception) {
                        val message = MediaUtils::class.java.canonicalName +
                            ".getMimeType(context, uri = $uri)"
                        null
                    }
                }
                // Only types containing "image" continue. The row's date_added, else
                // last_modified, becomes the sort value; it stays 0 when there is no row or
                // neither column exists.
                if (mediaType != null && mediaType.contains("image")) {
                    val cursor = context.contentResolver.query(
                        uri, null, null, null, null,
                    )
                    var size = 0L
                    cursor?.use {
                        if (it.moveToFirst()) {
                            var index = it.getColumnIndex("date_added")
                            if (index == -1) {
                                index = it.getColumnIndex("last_modified")
                            }
                            if (index != -1) {
                                size = it.getLong(index)
                            }
                        }
                    }
                    // The uri's hash is the id and also names the cache file, so picking the same
                    // uri again overwrites its earlier copy.
                    val id = uri.hashCode().toLong()
                    // A content uri's path names no file, so its bytes are read into the cache.
                    val filePath = java.io.File(context.cacheDir, "picked-$id").apply {
                        context.contentResolver.openInputStream(uri)?.use { input -> outputStream().use { input.copyTo(it) } }
                    }.path
                    files.add(SelectedMedia(id, uri, filePath, size, mediaType, null))
                }
            }
        }

        // Builds one placeholder per collected id, so three ids give _id IN (?,?,?), with the ids
        // bound as arguments.
        val selection = "${Media._ID} IN (" +
            "?,".repeat(ids.size).removeSuffix(",") + ")"
        val selectionArgs: Array<String> = ids.toTypedArray()

        // MediaStore rows arrive newest first and are appended after the copied files, so the
        // final sort is what restores the caller's order.
        files.addAll(queryImages(context, selection, selectionArgs))
        return files.sortedWith(ListOrderComparator(uris))
    }
}
