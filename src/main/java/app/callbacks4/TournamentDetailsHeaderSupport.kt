package app.callbacks4

import messages.ResourceMessage

/**
 * The message of string resource [textRes] shown as [kind] says, in the form
 * [TournamentDetailsHeaderKt] builds it (it names the message class app.assets.header.Filter2,
 * which there is an interface): a [ResourceMessage].
 */
@Suppress("FunctionName")
fun Filter2(textRes: Int, kind: Int): ResourceMessage = ResourceMessage(textRes, kind)

/**
 * The conditions of the asset [assetId] of [instrumentType], as [TournamentDetailsHeaderKt] kind 3
 * asks the conditions screen's tabs repository for them. The tabs repository holds no trading
 * conditions, so the stream is empty.
 */
fun tabs.TabsRepository.observeConditions(assetId: Int, instrumentType: com.quavenor.core.data.model.InstrumentType): io.reactivex.Flowable<Any> =
    io.reactivex.Flowable.empty()
