/*
 * Adapts a one-argument function to Mapper, so apply returns whatever the function returns.
 */
package app.functions11

import app.rx.Mapper

class MappingFunction(
    val self: (Any?) -> Any?,
    val kind: Int,
) : Mapper<Any, Any?> {
    override fun apply(value: Any): Any? = self.invoke(value)
}
