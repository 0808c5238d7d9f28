package F6

import kotlin.reflect.KClass

/** Log tags made from class names, as [logging.LogTags] makes them. */
object LogTags {
    /** The log tag of [cls]: its simple name. */
    @JvmStatic
    fun tag(cls: KClass<*>): String = logging.LogTags.tagOf(cls)
}
