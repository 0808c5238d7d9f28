package app.aldafen.data

import app.di.CommonRouter

/** The store of the user's deposit bonus status, as the bonus component hands it out. */
interface AldaFenRepository {
    /** Opens the deposit from the bonus screens: over the screen's activity, as every router of the app does. */
    val depositNavigator: CommonRouter
        get() = BonusDepositRouter
}

/** The router [AldaFenRepository.depositNavigator] gives: the app's common one, which keeps no state. */
private object BonusDepositRouter : CommonRouter
