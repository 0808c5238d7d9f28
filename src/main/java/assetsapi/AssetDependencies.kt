package assetsapi

/** What the assets feature hands the instrument component when it is made. */
interface AssetDependencies
