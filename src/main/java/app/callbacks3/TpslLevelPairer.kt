/*
 * Called with a level, it stores the source's current Boolean paired with that level, which may be
 * null, in the target mediator.
 */
package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.position.TPSLLevel
import kotlin.jvm.functions.Function1

public class TpslLevelPairer(
    private val source: LiveData<Boolean>,
    private val target: MediatorLiveData<Pair<Boolean?, TPSLLevel?>>,
) : Function1<Any?, Unit> {
    public override fun invoke(value: Any?) {
        target.value = source.value to (value as TPSLLevel?)
    }
}
