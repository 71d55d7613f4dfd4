/*
 * Turns a preset button's index into a fixed amount string and passes it to
 * AddCoinActivity.selectAmount on each click. Each button gets its own listener instance with its
 * own index.
 */
package app.listeners;

import android.view.View;

import com.zenvonex.matka.activityclass.AddCoinActivity;

/** Quick-amount buttons: each index selects a preset amount. */
public final class AddCoinAmountListener implements View.OnClickListener {
    public final int index;
    public final AddCoinActivity activity;

    public AddCoinAmountListener(AddCoinActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddCoinActivity a = activity;
        // Indexes 0 to 5 pick 50, 100, 200, 500, 1000 and 2000. Any other index, including a
        // negative one, falls to the default and selects 10000.
        switch (index) {
            case 0: a.selectAmount("50"); break;
            case 1: a.selectAmount("100"); break;
            case 2: a.selectAmount("200"); break;
            case 3: a.selectAmount("500"); break;
            case 4: a.selectAmount("1000"); break;
            case 5: a.selectAmount("2000"); break;
            default: a.selectAmount("10000"); break;
        }
    }
}
