package app.modelrules

import app.download.OnModelFileListener
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import java.io.File

/**
 * Hears that the rule file of [handler]'s use case was downloaded for [model]; the file is kept in
 * [ruleFile] with the model it belongs to.
 */
class RuleFileListener(
    @JvmField val handler: ModelManager.TaskHandler,
    @JvmField val model: Model,
) : OnModelFileListener {

    /** The rule file last downloaded; null until one is. */
    @Volatile
    var ruleFile: File? = null
        private set

    override fun onModelFile(file: File) {
        ruleFile = file
    }
}
