package naming

import kotlin.reflect.KClass

/** The name a screen of class [cls] is known by (its back-stack name and tag): the class's full name. */
fun nameOf(cls: KClass<*>): String = cls.java.name

/** The name a navigator entry of screen class [cls] is shown under: the same as [nameOf]. */
fun entryNameOf(cls: KClass<*>): String = nameOf(cls)
