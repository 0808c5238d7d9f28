package qe

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.nonexpirable.NonExpirableRepository

/** The deal panel's change of state for [asset] on each later quote, balance or limits: built as [InitialStateCombiner] builds the first. */
class StateCombiner(repository: NonExpirableRepository, asset: Asset) : InitialStateCombiner(repository, asset)
