package subscribers

/**
 * The callback the conditions screen's loaded (asset, expiration) pairs go to, under the name the
 * screen gives it: [app.callbacks6.SwitchCallback] (its case 4 loads the asset's conditions).
 */
typealias LoadedItemsHandler = app.callbacks6.SwitchCallback
