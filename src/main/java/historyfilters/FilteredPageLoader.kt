package historyfilters

/**
 * The loader of one page of the operation history, under the name first-commit `OperationHistoryMapper` gives it
 * (`FilteredPageLoader(1, viewModel, filters)`): first-commit [app.dispatch4.ResultMapper2], whose kind 1 asks the
 * history's repository for the page at the offset it is given (100 operations), with the request parameters of every
 * filter, and gives it as a Pair of its transactions and whether more pages exist.
 */
typealias FilteredPageLoader = app.dispatch4.ResultMapper2
