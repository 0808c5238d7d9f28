package buy

/** A function that the dispatching adapters call through invoke, with one argument or with three. */
interface BuyFunction : (Any?) -> Any? {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any
}
