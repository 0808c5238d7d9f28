package utils

/** The view helpers under this package's name: app.lambda.ViewUtils. */
typealias ViewUtils = app.lambda.ViewUtils
