package termsui

/** Shows the terms checkbox state on the dark perform screen: [app.callbacks6.SwitchedDealFunction], whose case 2 takes a TermsState. */
typealias TermsStateObserver = app.callbacks6.SwitchedDealFunction
