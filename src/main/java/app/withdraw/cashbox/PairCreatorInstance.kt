package app.withdraw.cashbox

import app.rx.PairCreator

/** [PairCreator] itself, under the Java name of an object's instance that these callables read. */
val PairCreator.INSTANCE: PairCreator
    get() = this
