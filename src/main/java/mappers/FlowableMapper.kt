package mappers

/** Gives [flowable] whatever it is called with: the stream to switch to once a value arrives. [kind] tags the call site. */
class FlowableMapper(val flowable: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = flowable
}
