package optionsupport

import app.quavenor.functions.ActionDispatcher
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.instruments.binary.BinaryOptionManager
import java.util.UUID

/**
 * Removes the binary option [id] from the option storage it is given, with its subscription (as
 * [ActionDispatcher] kind 0). [isBinary] and [expirationType] say which side (binary or turbo) and
 * expiration type the removal was asked for; the option goes whole either way.
 */
class RemoveOptionFunction(
    @JvmField val id: UUID,
    @JvmField val isBinary: Boolean,
    @JvmField val expirationType: ExpirationType,
) : (Any?) -> Any? {
    override fun invoke(storage: Any?): Any? {
        val optionStorage = storage as BinaryOptionManager.OptionStorage
        return ActionDispatcher(0, id, optionStorage.manager).invoke(optionStorage)
    }
}
