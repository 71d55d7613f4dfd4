// Stand-in: the served play-services packages hold no such member; written from its caller, ViewUtils.addPadding.
package com.google.android.gms.internal.measurement;

public final class zzlm {
    private zzlm() {
    }

    /** The room that an applied padding takes: all of it. */
    public static int zzz(int appliedPadding) {
        return appliedPadding;
    }
}
