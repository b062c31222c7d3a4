/*
 * Opens the quiz screen for a tapped practice set and finishes the host activity.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SetItemClickListener implements AdapterView.OnItemClickListener {
	final SetListFragment setFragment;

	SetItemClickListener(SetListFragment setFragment) {
		this.setFragment = setFragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {
		Intent descIntent = new Intent(setFragment.getActivity(),
				DescScreen.class);
		descIntent.putExtra("from", "practis_set");
		// Set ids are one-based, so the first row (position 0) opens set 1.
		descIntent.putExtra("set_id", position + 1);
		// Sets are read from the same que_table as the categories.
		descIntent.putExtra("tname", "que_table");
		descIntent.putExtra("title", ((Question) setFragment.setItems.get(position))
				.getTitle());

		setFragment.startActivity(descIntent);
		setFragment.getActivity().finish();
	}
}
