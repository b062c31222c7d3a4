/*
 * RecyclerView adapter over Dialogs rows, each showing its title and status(item). By default
 * status is the item's stored progress, and the current-affairs SubIndexAdapter overrides it to
 * read ProgressStore. Holder is public and static so the GK SubIndexAdapter reuses it. bind sets
 * both texts and a fresh click listener that reports the position captured when the row was bound.
 * setItems replaces the list and redraws every row, so no bound position goes stale.
 */
package noble.gkinhindi.affairsModule;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import noble.gkinhindi.R;
import noble.gkinhindi.model.Dialogs;

/**
 * Rows of listed items (categories, months, sets): the title and the item's progress; a click
 * reports the row's position.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    final OnItemClickListener listener;
    /**
     * The list starts empty, so the adapter shows no rows until setItems is called.
     */
    ArrayList<Dialogs> items = new ArrayList<>();

    public IndexAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<Dialogs> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This package-private hook is where subclasses supply the status text. A null progress leaves
     * the status view empty, since TextView shows null as empty text.
     */
    String status(Dialogs item) {
        return item.getProgress();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(items.get(position).getTitle(), status(items.get(position)), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row: title, status, and the click that reports its position. */
    public static class Holder extends RecyclerView.ViewHolder {

        final TextView titleView, statusView;

        public Holder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.index_item_title);
            statusView = (TextView) itemView.findViewById(R.id.index_item_status);
        }

        public void bind(String title, String status, final OnItemClickListener listener, final int position) {
            titleView.setText(title);
            statusView.setText(status);
            // A new listener is set on every bind, replacing the one a recycled row carried, so a
            // row reports only its current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
