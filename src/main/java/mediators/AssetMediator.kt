package mediators

/** Keeps the assets in step. */
interface AssetMediator
