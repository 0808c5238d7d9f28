package com.quavenor.zenmerio

import io.reactivex.Single
import io.reactivex.processors.PublishProcessor

/** The commands sent to the chart of a tab, such as adding an indicator. */
object ZenmeRioCommands {

    /** A command to the chart of tab [tabId]: create the indicator [name] with the inputs in [json]. */
    data class Command(val tabId: String, val name: String, val json: String)

    /** The commands as they are made, for the chart of their tab to run. */
    @JvmField
    val commands: PublishProcessor<Command> = PublishProcessor.create()

    /** Makes the command that creates the indicator [name] with [json] on the chart of tab [tabId], and sends it to the chart. */
    @JvmStatic
    fun create(tabId: String, name: String, json: String): Single<Command> =
        Single.fromCallable { Command(tabId, name, json).also { commands.onNext(it) } }
}
