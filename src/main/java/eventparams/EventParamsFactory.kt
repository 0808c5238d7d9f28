package eventparams

import params.EventParams

/** Makes the parameters of a screen's analytics events. */
object EventParamsFactory {
    /** New parameters naming the screen's [source] ("source"); none when the screen has no source. */
    @JvmStatic
    fun create(source: String?): EventParams =
        EventParams(if (source == null) emptyMap() else mapOf("source" to source))
}
