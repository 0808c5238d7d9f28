package com.quavenor.dialog.confirmsell

import com.quavenor.core.ui.fragment.IQFragment

/** Asks the user to confirm selling positions ([Type.POSITION]) or cancelling an order ([Type.ORDER]). */
class ConfirmSellDialog : IQFragment() {
    enum class Type { POSITION, ORDER }
}
