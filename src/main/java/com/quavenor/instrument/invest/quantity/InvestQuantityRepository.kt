package com.quavenor.instrument.invest.quantity

/** Keeps what the user chose to invest in an invest instrument, as quantity or amount. */
interface InvestQuantityRepository {

    /** What the repository holds at one moment; each update gives a new one. */
    interface State
}
