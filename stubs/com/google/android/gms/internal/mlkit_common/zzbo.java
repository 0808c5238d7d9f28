// Stand-in for a shrunk options class of ML Kit common (Google Play services), built by zzbk.
package com.google.android.gms.internal.mlkit_common;

public final class zzbo {
    final int value;

    zzbo(int value) {
        this.value = value;
    }
}
