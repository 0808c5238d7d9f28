package app.withdrawal

/** The withdrawal method list's model under the name its callbacks import: [WithdrawalMethodsViewModel]. */
typealias MethodListViewModel = WithdrawalMethodsViewModel
