package Bc

/** The app's switch of several actions by kind, under the name the trade screen's deeplink handler imports. */
typealias ActionHandler2 = app.callbacks2.ActionHandler2
