/*
 * Keeps the two practice tabs' highlight in step with the pager. The selected page's tab gets the
 * practice colour, and the other tab gets translucent white.
 */
package noble.gkinhindi;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

class PractisPageChangeListener implements ViewPager.OnPageChangeListener {
	final PractisScreen practisScreen;

	PractisPageChangeListener(PractisScreen practisScreen) {
		this.practisScreen = practisScreen;
	}
	@Override
	public void onPageSelected(int pos) {
		// Only pages 0 (categories) and 1 (sets) are handled; any other position changes nothing.
		switch (pos) {
			case 0:
				practisScreen.categoryTab.setBackgroundColor(practisScreen.getResources().getColor(R.color.practice_tab_color));
				practisScreen.setsTab.setBackgroundColor(Color.parseColor("#4dffffff"));
				break;
			case 1:
				practisScreen.setsTab.setBackgroundColor(practisScreen.getResources().getColor(R.color.practice_tab_color));
				practisScreen.categoryTab.setBackgroundColor(Color.parseColor("#4dffffff"));
				break;
		}
	}


	   /**
	    * Highlighting depends only on the selected page, so the scroll callbacks stay empty.
	    */
	   @Override
	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	    }

	    @Override
	    public void onPageScrollStateChanged(int state) {

	    }
}
