package com.quavenor.leaderboard.ui.left_menu.filter_header

import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem
import databinding.BankItemBinding
import com.quavenor.core.microservices.trading.response.OptionQuote
import io.reactivex.Flowable

/**
 * A binder chosen by [kind]. Built with two bindings (kind 0), it binds a bank into its row of the
 * deposit page popup: the row's [container] is read out as the bank's name; [binding] is the row
 * itself. Built with a strike's option instrument id (kind 3), it picks that instrument's quote out
 * of the option quotes of an expiration (keyed by instrument), as a stream of that one quote; none
 * while the quotes hold no quote of it.
 */
class BindingHolder private constructor(
    private val binding: BankItemBinding?,
    private val container: BankItemBinding?,
    private val instrumentId: Long,
    private val kind: Int,
) : (Any?) -> Any? {

    constructor(binding: BankItemBinding, container: BankItemBinding) : this(binding, container, 0L, 0)

    constructor(instrumentId: Long, kind: Int) : this(null, null, instrumentId, kind)

    override fun invoke(item: Any?): Any? = when (kind) {
        3 -> {
            val quote = (item as Map<*, *>).values.firstOrNull { (it as OptionQuote).instrumentId == instrumentId.toString() }
            if (quote != null) Flowable.just(quote) else Flowable.empty<OptionQuote>()
        }
        else -> {
            container!!.container.contentDescription = (item as BankItem).name
            Unit
        }
    }
}
