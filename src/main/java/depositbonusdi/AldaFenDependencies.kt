package depositbonusdi

import app.aldafen.di.AldaFenComponent

/** The deposit bonus (alda fen) feature's objects as the other features, such as cash-out, take them. */
class AldaFenDependencies(val component: AldaFenComponent)
