package util

import java.io.PrintWriter
import java.io.StringWriter

/**
 * The throwable's stack trace as text, as printStackTrace would print it.
 */
fun Throwable.stackTraceText(): String {
    val writer = StringWriter()
    printStackTrace(PrintWriter(writer))
    return writer.toString()
}
