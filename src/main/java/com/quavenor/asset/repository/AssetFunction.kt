package com.quavenor.asset.repository

/** A function that the dispatching adapters call through invoke. */
interface AssetFunction : (Any?) -> Any? {
    companion object {
        /**
         * The function of [kind] over [owner] and [value]. Kind 2: the expirations that the binary
         * option [value] offers, whatever it is applied to (the chosen option's expirations
         * replace the offered ones).
         */
        operator fun invoke(kind: Int, owner: Any?, value: Any?): AssetFunction = object : AssetFunction {
            override fun invoke(p1: Any?): Any? = when (kind) {
                2 -> (value as com.quavenor.instruments.binary.BinaryOption).availableExpirations
                else -> throw IllegalArgumentException("No asset function of kind $kind")
            }
        }
    }
}
