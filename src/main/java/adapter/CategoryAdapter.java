/*
 * Feeds a ListView one row per item, using the index_item layout and setting only its title text.
 * Items are held in a raw list and cast to Question on each access, so every element must be a
 * Question or getItemId and getView throw ClassCastException. The item id a click reports comes
 * from the Question's own id, not from its position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import noble.gkinhindi.Question;
import noble.gkinhindi.R;

/**
 * List of titles (current-affairs months, practice categories and sets)
 * loaded by DatabaseHelper as Question items.
 */
public class CategoryAdapter extends BaseAdapter {

    Context context;
    ArrayList items;
    String from;

    public CategoryAdapter(Context context, ArrayList items, String from) {
        this.context = context;
        this.items = items;
        this.from = from;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((Question) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the ListView has no recycled one to offer. A recycled
        // row is reused as it is, and only its title is overwritten below.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.index_item, parent, false);
        TextView titleView = (TextView) convertView.findViewById(R.id.index_item_title);
        titleView.setText(((Question) items.get(position)).getTitle());
        return convertView;
    }
}
