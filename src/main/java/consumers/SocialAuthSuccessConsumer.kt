package consumers

/**
 * Hands the result of a social sign-in request to [callback]; the [kind] only named the callback's concrete
 * class.
 */
class SocialAuthSuccessConsumer(@JvmField val callback: Any, @JvmField val kind: Int) :
    io.reactivex.functions.Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (callback as (Any?) -> Any?).invoke(t)
    }
}
