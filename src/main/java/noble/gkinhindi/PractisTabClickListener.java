/*
 * Moves the practice pager to the tapped tab's page: the category tab selects page 0 and the sets
 * tab selects page 1.
 */
package noble.gkinhindi;

import android.view.View;

class PractisTabClickListener implements View.OnClickListener {
	final PractisScreen practisScreen;

	PractisTabClickListener(PractisScreen practisScreen) {
		this.practisScreen = practisScreen;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tab_categoty:
				practisScreen.pager.setCurrentItem(0);
				break;
			case R.id.tab_sets:
				practisScreen.pager.setCurrentItem(1);
				break;
		}

	}
}
