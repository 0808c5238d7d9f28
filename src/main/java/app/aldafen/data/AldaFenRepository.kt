package app.aldafen.data

/** The store of the user's deposit bonus status, as the bonus component hands it out. */
interface AldaFenRepository
