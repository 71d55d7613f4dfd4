/*
 * Shows wallet statement entries as single text rows, each joining the entry's date, remark and
 * amount with two spaces. It also owns rowHolder, the factory of bare TextView rows that
 * GameAdapter reuses.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvonex.matka.responseclass.DataWalletHistory;

import java.util.List;

/** Statement rows: date, remark and amount of each entry. */
public final class StatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DataWalletHistory.Statement> statement;

    public StatementAdapter(List<DataWalletHistory.Statement> statement) {
        this.statement = statement;
    }

    /** A plain text row, shared with the game list. */
    static RecyclerView.ViewHolder rowHolder(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind replaces the whole text, so a recycled row never keeps an earlier entry's
        // words; a remark of Deposit and an amount of 100 give a row of the form "<date>  Deposit
        // 100".
        DataWalletHistory.Statement s = statement.get(position);
        ((TextView) holder.itemView).setText(s.date + "  " + s.remark + "  " + s.amount);
    }

    @Override
    public int getItemCount() {
        return statement.size();
    }
}
