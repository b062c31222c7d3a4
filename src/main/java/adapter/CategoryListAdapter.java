/*
 * Extends each CategoryAdapter row with the image at the same index in AppData.imageIds, so the
 * list may hold no more items than that array has entries. It passes "gyan" as the from value.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import app.util.AppData;
import noble.gkinhindi.R;

/**
 * The GK categories, each title with its category image from AppData.imageIds.
 */
public class CategoryListAdapter extends CategoryAdapter {

    public CategoryListAdapter(Context context, ArrayList items) {
        super(context, items, "gyan");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView imageView = (ImageView) view.findViewById(R.id.index_item_img);
        // The image is chosen by position, not by item id: row 0 takes imageIds[0], and a position
        // at or past the array's length throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(AppData.imageIds[position]);
        imageView.setVisibility(View.VISIBLE);
        return view;
    }
}
