/*
 * Groups independent static helpers for views and related work: it checks and names integer side
 * codes, sums padding, inflates layouts, reads a binder wrapper from a parcel, reads list entries
 * with checks, checks for null and sends messages to an app's log channels. The helpers share no
 * state and need no call order.
 */
package com.zenvonex.appm.appm.adapterclass

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.measurement.internal.zzic
import kotlin.jvm.internal.Intrinsics

object ViewUtils{

    @JvmStatic
    fun isEndSide(side: Int): Boolean {
        // Codes 1–3 give false and 4–5 give true, so isEndSide(4) is true; any other code throws,
        // even 6–9, which getSideName accepts.
        when (side) {
            1, 2, 3 -> return false
            4, 5 -> return true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun addPadding(appliedPadding: Int, padding: Int, extra: Int): Int {
        // With padding 8 and extra 4, the result is 12 plus the value that zzlm.zzz returns for
        // appliedPadding.
        return padding + extra + zzlm.zzz(appliedPadding)
    }

    @JvmStatic
    fun inflateView(parent: ViewGroup, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        // Only the parent's context is used; root and attachToRoot go straight to inflate.
        return LayoutInflater.from(parent.context).inflate(resId, root, attachToRoot)
    }

    @JvmStatic
    fun readWrapper(parcel: Parcel): IObjectWrapper? {
        return parcel.let {
            val objectWrapper = IObjectWrapper.Stub.asInterface(it.readStrongBinder())
            // The parcel is recycled after the binder is read, so the caller must not use it
            // again.
            it.recycle()
            objectWrapper
        }
    }

    // Touches the element first so a null entry fails with a NullPointerException.
    @JvmStatic
    fun createCastException(index: Int, list: ArrayList<*>): ClassCastException {
        return list[index]!!.javaClass.run { ClassCastException() }
    }

    @JvmStatic
    fun getValidated(type: zzbk, listSize: Int, list: List<Any?>, index: Int): Any? {
        // The zzh.zza call runs before the read; an index outside the list still throws on access.
        zzh.zza(type.name, listSize, list)
        return list[index]
    }

    @JvmStatic
    fun appendInt(value: Int, first: String) = "$first$value"

    // A zero flag means the checked value was null.
    @JvmStatic
    fun checkNotNullMessage(flag: Int, message: String){
        if (flag == 0) {
            Intrinsics.throwJavaNpe(message)
        }
    }

    @JvmStatic
    fun logInfo(app: zzic, message: String){
        app.zzaV().zzb().zza(message)
    }

    @JvmStatic
    fun logError(app: zzic, message: String){
        // This differs from logInfo only in taking the zze channel instead of zzb.
        app.zzaV().zze().zza(message)
    }

    @JvmStatic
    fun getSideName(side: Int): String {
        // Codes 1 to 9 each map to a name; any other code throws NullPointerException.
        return when (side) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }
}
