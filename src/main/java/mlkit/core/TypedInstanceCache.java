/*
 * Declares no members. It only adds type parameters T and S, with S bounded by InstanceOptions, on
 * top of InstanceCacheBase.
 */
package mlkit.core;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class TypedInstanceCache<T, S extends InstanceOptions> extends InstanceCacheBase {
}
