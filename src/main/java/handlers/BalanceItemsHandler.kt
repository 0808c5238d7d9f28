package handlers

/**
 * The callback that the conditions screen hands its (asset, expiration) pair to on each balance
 * change, under the name the screen gives it: [app.lambdas.CaseDispatchHandler] (its case 5 loads
 * the asset's conditions again).
 */
typealias BalanceItemsHandler = app.lambdas.CaseDispatchHandler
