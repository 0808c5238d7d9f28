package com.quavenor.dialogs.kycrestriction

import app.kycdialog.DialogContent
import com.quavenor.dialogs.SimpleDialog

/**
 * The dialog that tells the user trading is restricted until an identity-check step is done; its
 * [content] says what it shows. The popup it stands for is in its arguments under "popup".
 */
class KycTradeRestrictionDialog : SimpleDialog() {

    /** What the dialog shows: its texts, buttons and colours. */
    var content: DialogContent?
        get() = config as? DialogContent
        set(value) {
            config = value
        }
}
