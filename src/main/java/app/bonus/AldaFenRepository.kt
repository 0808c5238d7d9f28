package app.bonus

/** The store of the user's deposit bonus status ([app.aldafen.data.AldaFenRepository]), under the name the bonus callbacks import. */
typealias AldaFenRepository = app.aldafen.data.AldaFenRepository
