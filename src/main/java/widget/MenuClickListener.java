/*
 * Marker interface over the framework Toolbar's menu item listener, not the AndroidX one; it adds
 * no methods.
 */
package widget;

import android.widget.Toolbar;

public interface MenuClickListener extends Toolbar.OnMenuItemClickListener {
}
