package app.listeners;

import android.view.View;

import com.zenvonex.matka.activityclass.DashboardActivity;

/**
 * Switches the dashboard pager to page index 2.
 */
public final class WalletTabClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // viewPager is static, so this listener needs no activity reference.
        DashboardActivity.viewPager.setCurrentItem(2, true);
    }
}
