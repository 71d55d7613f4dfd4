/*
 * Static wrapper for Context.getDrawable, which throws Resources.NotFoundException for an unknown
 * id.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads a drawable of the app's resources. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
