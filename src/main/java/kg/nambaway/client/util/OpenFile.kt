/*
 * Reads text assets and turns content URIs into filesystem paths. An OpenFile instance pairs a
 * context with an asset name, and every read of json reopens the asset through the companion's
 * readFile. The companion also resolves a URI through the MediaStore data column, or copies the
 * URI's content into the app data directory and returns the copy's path.
 */
package kg.nambaway.client.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

//Чтение файла из assets
class OpenFile(val context: Context, private val fileName: String) {

    /**
     * Nothing is cached, so every access reads the asset again.
     */
    val json: String
        get() = readFile(this)

    companion object {

        // Lines are joined with no separator, so "a" and "b" on two lines become "ab"; on any
        // exception the text read so far is returned, or an empty string if the asset could not be
        // opened.
        private fun readFile(file: OpenFile): String {
            val inStream = StringBuilder()

            try {
                val assetManager = file.context.assets
                val bufferedReader = BufferedReader(
                    InputStreamReader(assetManager.open(file.fileName))
                )

                while (true) {
                    val tempStr = bufferedReader.readLine() ?: break
                    inStream.append(tempStr)
                }

                bufferedReader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return inStream.toString()
        }

        // A null cursor falls back to the URI's own path; a cursor with no rows or no data column
        // gives null, and use closes the cursor.
        fun getRealPathFromURI(context: Context, contentURI: Uri): String? {
            val result: String?
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(contentURI, filePathColumn, null, null, null)
            if (cursor == null) {
                result = contentURI.path
            } else {
                result = cursor.use {
                    val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (cursor.moveToFirst() && idx >= 0) cursor.getString(idx) else null
                }
            }

            return result
        }

        // The copy is named by the current time in milliseconds; null is returned when the
        // resolver or stream is null or an IOException occurs, and in that last case the partial
        // file is deleted first.
        fun createCopyAndReturnRealPath(context: Context, uri: Uri): String? {
            val contentResolver = context.contentResolver ?: return null

            // Create file path inside app's data dir
            val filePath =
                context.applicationInfo.dataDir + File.separator + System.currentTimeMillis()
            val file = File(filePath)
            try {
                val inputStream = contentResolver.openInputStream(uri) ?: return null
                inputStream.use {
                    FileOutputStream(file).use { outputStream ->
                        val buf = ByteArray(1024)
                        var len: Int
                        // Copying goes in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while (inputStream.read(buf).also { len = it } > 0) outputStream.write(
                            buf,
                            0,
                            len
                        )
                    }
                }
            } catch (ignore: IOException) {
                file.delete()
                return null
            }

            return file.absolutePath
        }
    }

}
