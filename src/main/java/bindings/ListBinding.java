package bindings;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function that the request senders call for a list, a stream or a function,
 * depending on the kind they were built with.
 */
public interface ListBinding extends Function1<Object, Object> {
}
