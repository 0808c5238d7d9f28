// Stand-in for a shrunk class of Google Play services' clearcut logger (its protobuf writer).
package com.google.android.gms.internal.clearcut;

public final class zzbn {
    private zzbn() {
    }

    /** Bytes that the value takes as an unsigned varint. */
    public static int zzt(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
