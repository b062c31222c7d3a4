package noble.gkinhindi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ah;

public class PractisPagerAdapter extends ah {
	final PractisScreen practisScreen;

	public PractisPagerAdapter(PractisScreen practisScreen,FragmentManager fm) {
		super(fm);
		this.practisScreen = practisScreen;

	}

	@Override
	public Fragment a(int pos) {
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
	public int b() {
		return 2;
	}
}
