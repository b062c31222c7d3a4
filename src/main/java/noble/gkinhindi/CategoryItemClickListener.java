/*
 * Opens the quiz screen for a tapped category and finishes the host activity. The intent carries
 * the origin, the table name, the title, and either a category id or a month tag.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppData;
import app.util.AppUtils;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryListFragment categoryFragment;

	CategoryItemClickListener(CategoryListFragment categoryFragment) {
		this.categoryFragment = categoryFragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {
		Intent descIntent = new Intent(categoryFragment.getActivity(),
				DescScreen.class);
		descIntent.putExtra("from", categoryFragment.source);

		// entries after the first 17 are month-wise current affairs
		if (position >= AppData.imageIds.length) {
			// Subtracting the image count gives a zero-based month index, so with N images,
			// position N+2 yields month index 2.
			descIntent.putExtra("cat_string", AppUtils.getMonthTag(position - AppData.imageIds.length));
			descIntent.putExtra("tname", "affers");
		} else {
			// Lower positions are regular categories, identified by their question id in
			// que_table.
			descIntent.putExtra("cat_id",
					((Question) categoryFragment.categoryItems.get(position)).getId());
			descIntent.putExtra("tname", "que_table");
		}
		// Both branches read the title from categoryItems, so the list must hold a Question at
		// every position, month entries included.
		descIntent.putExtra(
				"title",
				((Question) categoryFragment.categoryItems.get(position))
						.getTitle());

		categoryFragment.startActivity(descIntent);
		categoryFragment.getActivity().finish();
	}
}
