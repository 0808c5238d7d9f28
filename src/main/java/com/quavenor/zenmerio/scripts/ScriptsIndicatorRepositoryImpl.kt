package com.quavenor.zenmerio.scripts

import com.quavenor.core.microservices.techinstruments.response.Script
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * The user's script indicators: [localScripts] are the scripts kept on the device (an empty list
 * until some are given), and [updates] tells of each script added or removed ([ScriptsEvent]).
 */
class ScriptsIndicatorRepositoryImpl {

    private val localScriptsProcessor = BehaviorProcessor.createDefault(emptyList<Script>())

    private val updatesProcessor = PublishProcessor.create<Any>()

    /** The scripts kept on the device, again each time they change. */
    val localScripts: Flowable<List<Script>> get() = localScriptsProcessor

    /** One [ScriptsEvent] per script added or removed. */
    val updates: Flowable<Any> get() = updatesProcessor

    /** Where the user's scripts feature ("user-script-indicators") is told on or off: the app's features. */
    val storage: features.FeaturesProvider
        get() = com.quavenor.core.CoreServices.features()

    /** A change of the user's scripts. */
    sealed class ScriptsEvent {
        /** The script [scriptId] was removed. */
        class Removed(val scriptId: Long) : ScriptsEvent()

        /** [script] was added. */
        class Added(val script: Script) : ScriptsEvent()
    }
}
