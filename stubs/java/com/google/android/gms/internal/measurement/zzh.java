// Stand-in: the served play-services packages hold no such member; written from its caller, ViewUtils.getValidated.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Checks that the list holds the expected number of values before any is read. */
    public static void zza(String name, int size, List<?> list) {
        if (list.size() != size) {
            throw new IllegalArgumentException(name + " expects " + size + " values, got " + list.size());
        }
    }
}
