package app.vellarex

import androidx.lifecycle.MutableLiveData
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

// Members that VellaRexHandler reads in the forms it was written against.

/** Posts [items] as the catalog's rows. */
fun MutableLiveData<List<Any>>.onNext(items: List<Any>) = postValue(items)

/** The board's kind, as the trade room's panel asks for it: which traders it ranks. */
val leaderboard.LeaderboardParams.type: com.quavenor.leaderboard.data.models.LeaderboardVipType
    get() = vipType

/** The board's country filter. */
val leaderboard.LeaderboardParams.filter: com.quavenor.leaderboard.data.models.LeaderboardCountry
    get() = country

/** How many of the board's top rows the panel looks for the user in: the params set no limit, so all. */
val leaderboard.LeaderboardParams.count: Int
    get() = Int.MAX_VALUE

/** The confirmation's leverage text, as the handler posts it: a (leverage, text) pair whose text is shown. */
val ForexConfirmationViewModel.leverageData: LeverageTextSink
    get() = LeverageTextSink(leverageTextLiveData)

/** Takes (leverage, text) pairs and shows the text in [text]. */
class LeverageTextSink(private val text: MutableLiveData<String>) {
    fun postValue(value: Pair<String, String>) = text.postValue(value.second)
}

/** The confirmation's spread text. */
val ForexConfirmationViewModel.spreadData: MutableLiveData<String>
    get() = spreadTextLiveData

/** The leverage's display text: the values' [ForexConfirmationViewModel.LeveragePriceSpreadValues.leverage]. */
val ForexConfirmationViewModel.LeveragePriceSpreadValues.leverageText: String
    get() = leverage
