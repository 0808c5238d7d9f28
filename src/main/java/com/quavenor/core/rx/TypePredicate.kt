package com.quavenor.core.rx

import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset

/** Passes only turbo and binary assets ([TurboBinaryAsset]) of a mixed stream. */
class TypePredicate : io.reactivex.functions.Predicate<Any?> {
    override fun test(value: Any?): Boolean = value is TurboBinaryAsset
}
