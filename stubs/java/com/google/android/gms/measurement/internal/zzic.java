// Stand-in: the served play-services packages hold no such class; written from ViewUtils.logInfo and logError.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzic {
    private final Logger logger = new Logger();

    public Logger zzaV() {
        return logger;
    }

    /** The logger: zzb() its info channel, zze() its error channel. */
    public static final class Logger {
        private final Channel info = new Channel(Log.INFO), error = new Channel(Log.ERROR);

        public Channel zzb() {
            return info;
        }

        public Channel zze() {
            return error;
        }
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
