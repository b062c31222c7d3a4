/*
 * Binds IndexItem rows in a RecyclerView, reusing IndexAdapter's Holder and the index_item layout
 * so GK sub-index rows look and click like the other lists. setItems swaps in the whole list and
 * redraws every row. A click hands back only the adapter position, which the listener must resolve
 * against the same list it passed in.
 */
package adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import noble.gkinhindi.IndexItem;
import noble.gkinhindi.R;
import noble.gkinhindi.affairsModule.IndexAdapter;

/**
 * Rows of a GK category's sub-index items with their status; a click reports the row's position.
 */
public class SubIndexAdapter extends RecyclerView.Adapter<IndexAdapter.Holder> {

    /**
     * This is an empty subtype, so Holder.bind still accepts it as an
     * IndexAdapter.OnItemClickListener.
     */
    public interface ItemClickListener extends IndexAdapter.OnItemClickListener {
    }

    final ItemClickListener listener;
    /**
     * The list starts empty, so getItemCount returns 0 until setItems is called.
     */
    ArrayList<IndexItem> items = new ArrayList<>();

    public SubIndexAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<IndexItem> items) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public IndexAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.index_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IndexAdapter.Holder holder, int position) {
        holder.bind(items.get(position).getTitle(), items.get(position).getStatus(), listener, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
