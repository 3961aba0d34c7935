/*
 * Copies an InputStream into a file. The file output is closed afterwards, but the input stream is
 * left open.
 */
package kg.nambaway.client.util

import java.io.File
import java.io.InputStream

class FileUtils {

    companion object {

        fun File.copyInputStreamToFile(inputStream: InputStream) {
            this.outputStream().use { fileOut ->
                inputStream.copyTo(fileOut)
            }
        }

        fun InputStream.toFile(path: String) {
            File(path).outputStream().use { this.copyTo(it) }
        }
    }
}
