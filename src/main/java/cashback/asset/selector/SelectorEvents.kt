package cashback.asset.selector

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.fragment.IQFragment.LambdaObserver

/** Runs on this fragment each command posted to [stream], while its view lives. */
fun IQFragment.observeEvents(stream: LiveData<(IQFragment) -> Unit>) {
    stream.observe(viewLifecycleOwner, LambdaObserver<(IQFragment) -> Unit> { command -> command(this) })
}
