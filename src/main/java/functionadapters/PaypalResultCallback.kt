package functionadapters

/**
 * Hands a PayPal result to the deposit screen's pay model: [app.functions9.BoundLambdaFunction],
 * whose kind 8 posts it.
 */
typealias PaypalResultCallback = app.functions9.BoundLambdaFunction
