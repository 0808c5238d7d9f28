package streams

import io.reactivex.functions.Function

/** An untyped mapping step that Rx operators can take directly. */
interface Mapper : Function<Any, Any?>
