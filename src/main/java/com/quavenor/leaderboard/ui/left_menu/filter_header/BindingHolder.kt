package com.quavenor.leaderboard.ui.left_menu.filter_header

import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem
import databinding.BankItemBinding

/**
 * Binds a bank into its row of the deposit page popup: the row's [container] is read out as the
 * bank's name. [binding] is the row itself.
 */
class BindingHolder(
    private val binding: BankItemBinding,
    private val container: BankItemBinding,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        container.container.contentDescription = (item as BankItem).name
    }
}
