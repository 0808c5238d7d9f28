package functional

/** A callback that carries the object it works on, [captured], for the code it runs later. */
open class CapturingLambda(val captured: Any?)
