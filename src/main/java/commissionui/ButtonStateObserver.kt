package commissionui

/** Shows the deposit button state on the dark perform screen: [app.dispatch.SwitchAction], whose kind 2 takes a ButtonState. */
typealias ButtonStateObserver = app.dispatch.SwitchAction
