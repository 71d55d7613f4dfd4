// Stand-in: the served play-services packages hold no such enum; ViewUtils.getValidated reads its names.
package com.google.android.gms.internal.measurement;

public enum zzbk {
    NUMBER, TEXT, LIST
}
