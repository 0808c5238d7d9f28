package naming

import kotlin.reflect.KClass

/** The name a screen of class [cls] is known by (its back-stack name and tag): the class's full name. */
fun nameOf(cls: KClass<*>): String = cls.java.name
