package depositobservers

/** Shows or hides the commission rules checkbox on the dark perform screen: [app.binding.DepositCryptoCallback], whose last case takes that flag. */
typealias CommissionRulesObserver = app.binding.DepositCryptoCallback
