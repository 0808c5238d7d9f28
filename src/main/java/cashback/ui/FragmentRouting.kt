package cashback.ui

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/** Runs on this fragment each navigation command posted to [commands], while its view lives. */
fun IQFragment.bindRouter(commands: LiveData<(IQFragment) -> Unit>) {
    commands.observe(viewLifecycleOwner, IQFragment.LambdaObserver<(IQFragment) -> Unit> { command -> command(this) })
}
