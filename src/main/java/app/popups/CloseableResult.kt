package app.popups

/** The closing result under this package's name: router.CloseableResult. */
typealias CloseableResult = router.CloseableResult
