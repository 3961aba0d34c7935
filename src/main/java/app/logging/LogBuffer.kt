package app.logging

import android.content.Context
import java.io.File

/**
 * Keeps the app's recent log lines in memory and gives the folder where log files are written.
 * One buffer serves the whole process: App creates it once and stores it in [instance].
 */
class LogBuffer(context: Context) {

    /** Folder of the app's log files, inside its private files folder. */
    val logDir: File = File(context.filesDir, "logs").apply { mkdirs() }

    private val lines = ArrayDeque<String>()

    /** Adds one line, dropping the oldest once [MAX_LINES] are held. */
    @Synchronized
    fun append(line: String) {
        if (lines.size == MAX_LINES) lines.removeFirst()
        lines.addLast(line)
    }

    /** The held lines, oldest first. */
    @Synchronized
    fun lines(): List<String> = lines.toList()

    companion object {
        const val MAX_LINES = 1000

        @JvmStatic
        var instance: LogBuffer? = null
    }
}
