/*
 * Handles taps on Desc2Screen's controls by moving its shared index, changing the shared text size
 * in AppData, or starting a share of fixed text. Navigation stays within questions, and size
 * changes are saved to preferences under "textsize".
 */
package noble.gkinhindi;

import android.view.View;

import app.util.AppData;
import app.util.AppUtils;
import app.util.PrefsHelper;

class Desc2ClickListener implements View.OnClickListener {
	final Desc2Screen screen;

	Desc2ClickListener(Desc2Screen activity) {
		screen = activity;
	}

	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		// Going back from the first question shows a toast and the pressed prev icon instead of
		// moving.
		case R.id.desc2_prev: {
			if (screen.index > 0) {
				--screen.index;
				screen.showQuestion(screen.index);
				screen.setNextIcon();
			} else {
				AppUtils.showToast(
						screen.getActivity(),
						screen.getResources().getString(
								R.string.pahala_prashn));
				screen.setPrevIconPressed();
			}
			break;

		}
		case R.id.desc2_next: {
			// The index stays below questions.size(); at the last question, the next icon turns
			// pressed instead.
			if (screen.index + 1 < screen.questions.size()) {
				screen.index++;
				screen.showQuestion(screen.index);
				screen.setPrevIcon();
			} else {
				AppUtils.showToast(screen.getActivity(), screen
						.getResources().getString(R.string.aakhari_prashn));
				screen.setNextIconPressed();
			}
			break;
		}
		case R.id.desc2_zoomin: {
			// The size rises by 2 while it is below 31, so 29 becomes 31 and further taps only
			// show the pressed icon; saving keeps the size for later launches.
			if (AppData.textSize < 31) {
				AppData.textSize += 2;
				screen.applyTextSize();
				screen.setZoomOutIcon();
				PrefsHelper.saveIntPref(screen.getActivity(), "textsize",
						AppData.textSize);
			} else {
				screen.setZoomInIconPressed();
			}
			break;
		}
		case R.id.desc2_zoomout: {
			// The size falls by 2 while it is above 19, so starting from an odd size such as 21 it
			// stops at 19.
			if (AppData.textSize > 19) {
				AppData.textSize -= 2;
				screen.applyTextSize();
				screen.setZoomInIcon();
				PrefsHelper.saveIntPref(screen.getActivity(), "textsize",
						AppData.textSize);
			} else {
				screen.setZoomOutIconPressed();
			}
			break;
		}
		case R.id.desc2_share: {
				AppUtils.shareText(
						screen.getActivity(),
						"https://play.google.com/store/apps/details?id=noble.gkinhindi&hl=en");
			break;
		}
		default:
			break;
		}
	}
}
