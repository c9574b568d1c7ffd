package app.lesson.ui

import java.io.File

/** Reads lesson files for the exercises. */
object LdTestHelper {

    /** The text of the (Lottie JSON) file at [path], as UTF-8. */
    fun getJsonString(path: String): String = File(path).readText(Charsets.UTF_8)
}
