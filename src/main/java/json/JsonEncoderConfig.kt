package json

/**
 * The encoders that a [JsonEncoderContext] writes with: per class, object encoders (write fields)
 * and value encoders (write one value), the fallback for other classes, and whether null fields
 * are left out.
 */
interface JsonEncoderConfig {
    val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>
    val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>
    val fallbackEncoder: (Any, JsonEncoderContext) -> Unit
    val ignoreNullValues: Boolean
}
