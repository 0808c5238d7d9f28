package mappers

import io.reactivex.functions.Function

/**
 * Reads a status out of a value; [kind] picks which.
 *
 * Kind 6: a chat's ban status, as the "get-chat-ban-status" request answers it (whether the user
 * is banned, by room id), passes on as it is; no answer is an empty map.
 *
 * Kind 7 (and any other): whether the deposit terms count as accepted for a (payment method,
 * privacy-policy card shown) pair, the perform screen's terms checkbox. While the privacy-policy
 * card is shown the user has to tick the terms, so they start unaccepted; otherwise they are
 * accepted. Each new method starts over.
 */
class BanStatusMapper(@JvmField val kind: Int) : status.BanStatusMapper, Function<Any, Boolean> {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> value as Map<*, *>? ?: emptyMap<String, Boolean>()
        else -> !((value as Pair<*, *>).second as Boolean)
    }

    override fun apply(value: Any): Boolean = invoke(value) as Boolean
}
