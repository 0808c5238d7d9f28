package app.presenters

/** A part of the portfolio details screen under this package's name: presenter.ColorPresenterBase. */
typealias ColorPresenterBase = presenter.ColorPresenterBase
