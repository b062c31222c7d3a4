/*
 * Opens Desc2Screen for a tapped index row and finishes the index screen. The intent carries the
 * origin and title, plus a category id for "gyan" or a month tag for "affers".
 */
package noble.gkinhindi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;

class IndexItemClickListener implements AdapterView.OnItemClickListener {
	final IndexScreen indexScreen;

	IndexItemClickListener(IndexScreen indexScreen) {
		this.indexScreen = indexScreen;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {
		Intent descIntent = new Intent(indexScreen.getActivity(),
				Desc2Screen.class);
		if (indexScreen.fromExtra.equalsIgnoreCase("gyan")) {
			descIntent.putExtra("from", indexScreen.fromExtra);
			descIntent.putExtra("title", ((Question) indexScreen.items.get(position))
					.getTitle());
			descIntent.putExtra("cat_id",
					((Question) indexScreen.items.get(position)).getId());
		} else if (indexScreen.fromExtra.equalsIgnoreCase("affers")) {
			descIntent.putExtra("from", indexScreen.fromExtra);
			descIntent.putExtra("title", ((Question) indexScreen.items.get(position))
					.getTitle());
			// Here the row position itself is the month index, unlike the category list, which
			// subtracts the image count first.
			descIntent.putExtra("cat_string", AppUtils.getMonthTag(position));
		}
		// For any other fromExtra value, Desc2Screen still starts, with no extras.
		indexScreen.startActivity(descIntent);
		indexScreen.finish();
	}
}
