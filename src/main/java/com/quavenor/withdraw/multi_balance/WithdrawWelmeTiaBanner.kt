package com.quavenor.withdraw.multi_balance

/** The WelmeTia banner over the withdrawal flow: whether it is shown ([visible]) and its [text]. */
data class WithdrawWelmeTiaBanner(val visible: Boolean, val text: CharSequence?)
