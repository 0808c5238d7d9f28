package util

/** The class helpers under this package's name: app.lambda.ClassUtils. */
typealias ClassUtils = app.lambda.ClassUtils
