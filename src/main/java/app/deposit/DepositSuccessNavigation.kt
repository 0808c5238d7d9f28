package app.deposit

/**
 * The navigations of the deposit success screen, under the name its click listener uses: the
 * same dispatcher as [ui.dispatch.DispatchingActionFunction] (kind 11 opens the feedback dialog
 * at the rating the screen's model holds).
 */
typealias DepositSuccessNavigation = ui.dispatch.DispatchingActionFunction
