/*
 * A no-argument function whose kind picks the work: kind 0 closes a SimpleDialog target and
 * returns Unit, and any other kind maps a LazyAnnotation target's arguments.
 */
package app.dialog

import annotations.LazyAnnotation
import com.quavenor.dialogs.SimpleDialog
import kotlin.Unit
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames

class DialogTaskFunction(
	private val target: Any,
	private val kind: Int
) : Function0<Any> {

	/**
	 * @returns
	 * 	kind = 0 -> Unit
	 *  otherwise -> Map of argument names to their resolved values
	 */
	override fun invoke(): Any = when (kind) {
		0 -> {
			(target as SimpleDialog).close()
			Unit
		}
		else -> {
			val annotation = target as LazyAnnotation

			// Unnamed arguments are keyed under the default member name, and arguments that
			// resolve to null are left out of the map.
			annotation.source.arguments.mapNotNull { argument ->
				(argument.name ?: JvmAnnotationNames.DEFAULT_ANNOTATION_MEMBER_NAME).to(annotation.resolveArgument(argument) ?: return@mapNotNull null)
			}.toMap()
		}
	}

}
