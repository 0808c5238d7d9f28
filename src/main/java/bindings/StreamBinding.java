package bindings;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function that the form collectors call for a data stream.
 */
public interface StreamBinding extends Function1<Object, Object> {
}
