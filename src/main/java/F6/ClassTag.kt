package F6

import kotlin.reflect.KClass

/** The log tag of [cls]: its simple name, as [logging.classTag] gives it. */
fun classTag(cls: KClass<*>): String = logging.classTag(cls)
