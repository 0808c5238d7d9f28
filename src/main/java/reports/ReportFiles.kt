package reports

import com.quavenor.core.CoreApp
import java.io.File

/** The app's saved reports: files in the "reports" folder of the app's cache. */
object ReportFiles {

    /** Writes [content] into the report file [name], replacing what it held. */
    @JvmStatic
    fun writeFile(name: String, content: String) {
        val dir = File(CoreApp.get().cacheDir, "reports")
        dir.mkdirs()
        File(dir, name).writeText(content)
    }
}
