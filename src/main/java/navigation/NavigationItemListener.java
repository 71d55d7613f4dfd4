/*
 * Marker interface that adds nothing to NavigationView's item-selected listener; implementers
 * still supply onNavigationItemSelected.
 */
package navigation;

import com.google.android.material.navigation.NavigationView;

public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
