/*
 * Looks up the path column for a content URI and returns the first row's value. It returns null
 * when the query gives no cursor or no rows.
 */
package app.ui.picker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

internal object MediaPaths {

    fun queryDataPath(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val column = MediaStore.Images.Media.DATA
        // use closes the cursor on every path, including the early return.
        context.contentResolver.query(
            uri,
            arrayOf(column),
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Throws if the provider's result lacks the path column.
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        }
        return null
    }
}
