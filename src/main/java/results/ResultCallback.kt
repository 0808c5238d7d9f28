package results

/** The dispatch callback that these callers name ResultCallback: its kinds are those of app.deposit.DepositMultiCallback (kind 2 takes the risk warning of the questionnaire step). */
typealias ResultCallback = app.deposit.DepositMultiCallback
