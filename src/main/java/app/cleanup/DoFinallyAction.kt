package app.cleanup

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.functions.Action
import java.util.UUID

/**
 * Runs once the instrument stream of the conditions screen ends (completes, fails or is
 * cancelled): the instrument made for the screen ([instrument]'s id and type, as the conditions
 * load gives them) is forgotten through [viewModel]'s instrument manager. The third value of the
 * triple is not read.
 */
class DoFinallyAction(
    @JvmField val instrument: Triple<UUID?, InstrumentType?, *>,
    @JvmField val viewModel: ConditionsAssetViewModel
) : Action {
    override fun run() {
        val id = instrument.first ?: return
        val type = instrument.second ?: return
        viewModel.instrumentManager.reset(id, type).onErrorComplete().subscribe()
    }
}
