package assetinfo

/** Adapts a three-argument combiner (such as [OptionQuoteCombiner]) to Rx's zip of three Singles. */
class OptionCombineFunction(
    private val combiner: (Any?, Any?, Any?) -> Any?
) : io.reactivex.functions.Function3<Any, Any, Any, Any?> {
    override fun apply(first: Any, second: Any, third: Any): Any? = combiner(first, second, third)
}
