// Stand-in for a shrunk builder class of ML Kit common (Google Play services).
package com.google.android.gms.internal.mlkit_common;

public final class zzbk {
    private int value;

    public zzbk zza(int value) {
        this.value = value;
        return this;
    }

    public zzbo zzb() {
        return new zzbo(value);
    }
}
