/*
 * Static holder for the wallet page's views and statement rows, set by whoever builds that page.
 * updateStatementList does nothing until both the view and the list are set, and it replaces the
 * adapter on every call.
 */
package withdraw;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.StatementAdapter;
import com.zenvonex.matka.responseclass.DataWalletHistory;

import java.util.List;

/** The views and data of the dashboard's wallet page. */
public final class WithdrawScreenState {
    public static TextView pointsText, openTimeText, closeTimeText;
    public static RecyclerView statementView;
    public static List<DataWalletHistory.Statement> statement;

    private WithdrawScreenState() {
    }

    public static void updateStatementList() {
        if (statementView != null && statement != null) statementView.setAdapter(new StatementAdapter(statement));
    }
}
