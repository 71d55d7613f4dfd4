/*
 * Marker interface over SwipeRefreshLayout's refresh listener; it adds no methods.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
