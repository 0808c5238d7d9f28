/*
 * A LiveDataHolder typed to KycNavigatorHost, built from the given marker, with nothing added.
 */
package app.kyc.lambdas

import livedata.LiveDataHolder
import livedata.Marker

class ItemViewModelFactory(vm: Marker) : LiveDataHolder<KycNavigatorHost>(vm)
