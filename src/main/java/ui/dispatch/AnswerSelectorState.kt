/*
 * Holds the search state of an answer selector. Each string pushed into searchQueries is turned by
 * switchMap into the answers whose text contains it, and the result is exposed as LiveData.
 */
package ui.dispatch

import adapters.FunctionAdapter
import androidx.lifecycle.LiveData
import com.quavenor.core.rx.toLiveData
import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams
import io.reactivex.processors.BehaviorProcessor

class AnswerSelectorState(
    params: KycAnswerSelectorParams
)
{
	/**
	 * Starting at "" makes the full answer list appear before any typing, because every string
	 * contains the empty string.
	 */
	@JvmField
	val searchQueries: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")

	/**
	 * Emits the answers once for each subscription, so each new query filters the full set and not
	 * the previous result.
	 */
	@JvmField
	val answerSource = io.reactivex.Flowable.just(params.answers)

	// Re-filters the answers on every search query
	@JvmField
	val filteredAnswers: LiveData<List<Pair<String, String>>> = searchQueries
		.switchMap(FunctionAdapter(DispatchingActionFunction(this, 0), 1) as io.reactivex.functions.Function<String, org.reactivestreams.Publisher<List<Pair<String, String>>>>)
		.toLiveData()
}
