package app.dialogs

import com.quavenor.dialogs.SimpleDialog
import rollover.RolloverInfoConfig

/** The content of the rollover explanation dialog, the same as [RolloverInfoConfig]. */
class DialogFactory : SimpleDialog.Config by RolloverInfoConfig()
