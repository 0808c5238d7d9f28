package selectionobservers

/** Takes a deposit selection event into the dark perform screen: [app.functions12.FragmentActionFunction], whose kind 1 stores the selection and updates the toolbar. */
typealias SelectionEventsObserver = app.functions12.FragmentActionFunction
