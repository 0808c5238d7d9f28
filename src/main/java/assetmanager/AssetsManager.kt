package assetmanager

import io.reactivex.Flowable

/** The app's assets as they load. */
interface AssetsManager {
    /** Whether the assets have loaded, again on each change. */
    val isLoadedFlowable: Flowable<Boolean>
}
