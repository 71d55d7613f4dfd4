// Stand-in: kotlin-stdlib serves no class of this name; written from ViewUtils.checkNotNullMessage.
// Pure Java: Robolectric loads kotlin.* outside its sandbox, so no Android API may be called here.
package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.List;

public final class i {
    private i() {
    }

    /** The message of the exception thrown for a null value. */
    public static String i(String message) {
        return message;
    }

    /** Drops the frames of the named class from the stack trace. */
    public static Throwable j(Throwable throwable, String className) {
        List<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement frame : throwable.getStackTrace()) {
            if (!frame.getClassName().equals(className)) kept.add(frame);
        }
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }
}
