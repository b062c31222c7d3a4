/*
 * Supplies the practice pager with its two pages, which are the category and set fragments held by
 * PractisScreen.
 */
package noble.gkinhindi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PractisPagerAdapter extends FragmentPagerAdapter {
	final PractisScreen practisScreen;

	public PractisPagerAdapter(PractisScreen practisScreen,FragmentManager fm) {
		super(fm);
		this.practisScreen = practisScreen;

	}

	@Override
	public Fragment getItem(int pos) {
		// Stays null for any position other than 0 or 1; getCount keeps the pager within that
		// range.
		Fragment fragment = null;
		switch (pos) {
			case 0:
				fragment = practisScreen.categoryFragment;
				break;
			case 1:
				fragment = practisScreen.setsFragment;
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
