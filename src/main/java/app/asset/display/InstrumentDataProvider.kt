/*
 * Builds one combined stream of asset data for a set of instrument types by joining the asset list
 * with markup, portfolio, marginal-position and expiration streams. Each side stream is built per
 * type and merged with combineToMap, which receives the streams in the same order as their types.
 * When a side stream fails, the error is logged through the shared callbacks and replaced by an
 * empty map, but errors from the asset stream itself pass through. All five streams meet in one
 * combineLatest whose combiner is given the expiration type and the params.
 */
package app.asset.display

import app.dispatch.AssetRepository
import app.callbacks4.FunctionAdapter5
import app.callbacks4.IndexedMapper
import app.callbacks4.ReactiveDispatchFunction
import app.combiners.ListMerger
import app.combiners.MergerAdapter
import app.filters.AssetTypeFilter
import app.filters.ErrorReporter
import app.lambda.DecimalConstants
import app.keyboard.FunctionAdapter
import app.mapping.MapperAdapter
import app.callbacks5.IndexedPortfolioConsumer
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.combineToMap
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.Flowable

public object InstrumentDataProvider {
    @JvmField
    public val tag: String = DecimalConstants.tagOf(InstrumentDataProvider::class)

    /** The same as [tag]. */
    public val TAG: String get() = tag

    /**
     * Combines the asset stream with the per-instrument side streams; the optional ones
     * fall back to an empty map when disabled or on error.
     */
    @JvmStatic
    public fun createInstrumentStream(params: AssetStreamParams): Flowable<*> {
		val instrumentTypes = params.instrumentTypes
		// If any requested type is binary, every type is fetched through the binary asset stream.
		// For example, one binary type plus one marginal type still takes this path.
		var isBinary =
			instrumentTypes.any {
				it.isBinary()
			}
		val assetsFlow = if(isBinary) {
			val dispatches = instrumentTypes.map {
				AssetRepository.binaryAssetsStream(it)
			}
			combineToMap(dispatches, instrumentTypes).map(
				FunctionAdapter(
					IndexedMapper(
						1
					),
					2
				)
			)
		} else {
			val dispatches = instrumentTypes.map {
				AssetRepository.assetsStream(it)
			}
			// combineLatest runs the merger only after every per-type asset stream has emitted at
			// least once.
			Flowable.combineLatest(
					dispatches,
					MergerAdapter(
						ListMerger(10),
						8
					)
				)
		}
		
		var result = assetsFlow
		val assets = params.assetTypes
		
		// When assetTypes is null, no filter is applied and all assets pass.
		if(assets!=null) {
			result = result.map(
				MapperAdapter(
					AssetTypeFilter(assets,
						2),
					1
				)
			)
		}
		
		val needMarkups = params.isSpreadNeeded
		// Portfolio and positions are gated by the same isSpreadNeeded flag as markups. When the
		// flag is off, each of the three yields a single empty map.
		val markupFlow = when(needMarkups) {
			true -> {
				val list = instrumentTypes.map {
					MarkupManager.getMarkups(it)
				}
				combineToMap(list, instrumentTypes).doOnError(
					LoggingConsumer(
						ActionHandler(instrumentTypes,
							0),
						0
					)
				).onErrorReturnItem(emptyMap())
			}
			else -> {
				Flowable.just(emptyMap<InstrumentType, Any>())
			}
		}
		
		val portfolioStream = when(needMarkups) {
			true -> {
				val list = instrumentTypes.map {
					AssetRepository.portfolioStream(
						it
					)
				}
				combineToMap(list, instrumentTypes).doOnError(
					ThrowableConsumer(
						FunctionAdapter5(instrumentTypes,
							1),
						0
					)
				).onErrorReturnItem(emptyMap())
			}
			else -> {
				Flowable.just(emptyMap<InstrumentType, Any>())
			}
		}
		
		val positionsStream = when(needMarkups) {
			true -> {
				val dispatches = instrumentTypes.filter {
					it.isMarginal()
				}
				
				// With no marginal types there is nothing to observe, so an immediate empty map
				// stands in and the final combineLatest is not left waiting.
				if(dispatches.isNotEmpty()) {
					
					val streams = dispatches.map {
						(Core.getInstance() as IQHorApplication).marginalInstrumentRepository().observe(it)
					}
					combineToMap(streams,
							dispatches).doOnError(
						IndexedPortfolioConsumer(
							ValueMapper(instrumentTypes,
								0),
							1
						)
					).onErrorReturnItem(emptyMap())
				} else {
					Flowable.just(emptyMap<InstrumentType, Any>())
				}
			}
			else -> {
				Flowable.just(emptyMap<InstrumentType, Any>())
			}
		}
		
		// Expiration is observed for every type regardless of the flags.
		val expirationStream = combineToMap(
				instrumentTypes.map {
					AssetRepository.expirationStream(it)
				},
				instrumentTypes
			) .doOnError(
			FailureConsumer(
				ErrorReporter(instrumentTypes,
					1),
				0)
		) .onErrorReturnItem(
			emptyMap()
		)
		// Emits only after all five sources have emitted at least once. Disabled branches emit
		// immediately. A failed side stream emits its empty map and completes, and combineLatest
		// keeps using that last value.
		return Flowable.combineLatest(
				result,
				markupFlow,
				portfolioStream,
				positionsStream,
				expirationStream,
				FunctionAdapter5(
					AssetStreamCombiner(params.expirationType, params),
					1
				)
			)
    }
    
    
}
