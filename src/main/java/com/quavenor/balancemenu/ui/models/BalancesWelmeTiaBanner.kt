package com.quavenor.balancemenu.ui.models

import com.quavenor.core.util.Optional

/**
 * The balances menu's WelmeTia banner: shown while there are WelmeTia currencies, with their codes
 * as its [text].
 */
data class BalancesWelmeTiaBanner(
    val isVisible: Boolean,
    val text: CharSequence?,
) {
    companion object {
        /** The banner for the WelmeTia currencies, when there are any (hidden otherwise). */
        @JvmStatic
        fun get(currencies: Optional<List<String>>): BalancesWelmeTiaBanner {
            val codes = currencies.value.orEmpty()
            return if (codes.isEmpty()) BalancesWelmeTiaBanner(false, null) else BalancesWelmeTiaBanner(true, codes.joinToString(", "))
        }
    }
}
