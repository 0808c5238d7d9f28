package app.support

import app.contracts.MessageShower
import dialogs.DialogRequest

/**
 * What the support screens need to reach the user: [messageShower] shows a short message, and
 * [dialogFactory] makes the entry of the support dialog each time it is opened.
 */
class SupportNavigation(
    val messageShower: MessageShower,
    val dialogFactory: DialogRequest.Factory,
)
