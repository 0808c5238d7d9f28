package app.popups

/** The deposit bonus and its popups, as [aldafen.AldaFenRepository]. */
typealias AldaFenRepository = aldafen.AldaFenRepository
