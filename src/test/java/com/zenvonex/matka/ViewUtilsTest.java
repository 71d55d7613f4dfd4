/*
 * Checks ViewUtils' static helpers directly, by feeding them inputs and comparing results or
 * thrown exceptions.
 */
package com.zenvonex.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.measurement.internal.zzic;
import com.zenvonex.appm.appm.adapterclass.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    @Test
    public void sidesPaddingAndText() {
        // 5 counts as an end side and 1 does not. Values with no entry, such as 6 here or 10 for
        // getSideName, throw NullPointerException instead of returning a default.
        assertTrue(ViewUtils.isEndSide(5));
        assertFalse(ViewUtils.isEndSide(1));
        assertThrows(NullPointerException.class, () -> ViewUtils.isEndSide(6));
        assertEquals("CENTER_Y", ViewUtils.getSideName(9));
        assertThrows(NullPointerException.class, () -> ViewUtils.getSideName(10));
        // addPadding(4, 2, 4) gives 10, the sum of its arguments, and appendInt puts the number
        // after the prefix: "id" with 3 gives "id3".
        assertEquals(10, ViewUtils.addPadding(4, 2, 4));
        assertEquals("id3", ViewUtils.appendInt(3, "id"));
    }

    @Test
    public void inflateAndParcelWrapper() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Inflates nav_header into the parent's context without attaching it, and returns the
        // layout's root, a TextView.
        assertTrue(ViewUtils.inflateView(parent, R.layout.nav_header, null, false) instanceof TextView);
        Object value = new Object();
        Parcel parcel = Parcel.obtain();
        // The binder is written to the parcel and the read position rewound. readWrapper then
        // yields a wrapper that unwraps to the very same object, not a copy.
        parcel.writeStrongBinder(ObjectWrapper.wrap(value).asBinder());
        parcel.setDataPosition(0);
        assertSame(value, ObjectWrapper.unwrap(ViewUtils.readWrapper(parcel)));
    }

    @Test
    public void checkedReadsAndNullChecks() {
        List<Object> pair = Arrays.asList("a", "b");
        // With a two-element list, expected size 2 returns the element at index 1, "b"; expected
        // size 3 throws IllegalArgumentException.
        assertEquals("b", ViewUtils.getValidated(zzbk.LIST, 2, pair, 1));
        assertThrows(IllegalArgumentException.class, () -> ViewUtils.getValidated(zzbk.LIST, 3, pair, 1));
        ArrayList<Object> withNull = new ArrayList<>(Arrays.asList("x", null));
        // createCastException returns, rather than throws, a ClassCastException for the non-null
        // element at index 0. It throws NullPointerException for the null at index 1.
        assertEquals(ClassCastException.class, ViewUtils.createCastException(0, withNull).getClass());
        assertThrows(NullPointerException.class, () -> ViewUtils.createCastException(1, withNull));
        // A non-zero first argument passes. Zero throws NullPointerException whose message is
        // exactly the given text.
        ViewUtils.checkNotNullMessage(1, "ok");
        NullPointerException e = assertThrows(NullPointerException.class, () -> ViewUtils.checkNotNullMessage(0, "value"));
        assertEquals("value", e.getMessage());
    }

    @Test
    public void logsInfoAndErrors() {
        // Both calls log under the tag "Measurement", info first and error second, which is the
        // order the assertions index.
        zzic app = new zzic();
        ViewUtils.logInfo(app, "started");
        ViewUtils.logError(app, "broken");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("broken", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
    }
}
