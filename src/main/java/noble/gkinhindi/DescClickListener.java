/*
 * Routes taps on DescScreen's four answer buttons, navigation arrows, zoom buttons and share
 * button. An option tap copies that button's text into selectedAnswer before calling
 * onOptionSelected. Forward navigation is blocked while selectedAnswer is the text "null", and a
 * next tap at the last question opens the result dialog. Zoom changes the shared AppData text size
 * and saves it.
 */
package noble.gkinhindi;

import android.view.View;

import app.util.AppData;
import app.util.AppUtils;
import app.util.PrefsHelper;

class DescClickListener implements View.OnClickListener {
	final DescScreen screen;

	DescClickListener(DescScreen activity) {
		screen = activity;
	}

	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		case R.id.desc_opt_a: {
			// Stores the button's visible text, not a letter, as the selected answer.
			screen.selectedAnswer = screen.optionAButton.getText().toString();
			screen.onOptionSelected();
			break;
		}

		case R.id.desc_opt_b: {
			screen.selectedAnswer = screen.optionBButton.getText()
					.toString();
			screen.onOptionSelected();
			break;
		}

		case R.id.desc_opt_c: {
			screen.selectedAnswer = screen.optionCButton.getText()
					.toString();
			screen.onOptionSelected();
			break;
		}

		case R.id.desc_opt_d: {
			screen.selectedAnswer = screen.optionDButton.getText()
					.toString();
			screen.onOptionSelected();
			break;
		}

		case R.id.desc_prev: {
			if (screen.index > 0) {
				// Going back does not require an answer, unlike the next button.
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
		case R.id.desc_next: {
			// The text "null", compared ignoring case, marks that no option has been chosen for
			// this question.
			if (screen.selectedAnswer.equalsIgnoreCase("null")) {
				AppUtils.showToast(
						screen.getActivity(),
						screen.getResources().getString(
								R.string.select_any_answer));
			} else {
				if (screen.index + 1 < screen.questions.size()) {
					screen.index++;
					screen.showQuestion(screen.index);
					screen.setPrevIcon();
				} else {
					AppUtils.showToast(screen.getActivity(), screen
							.getResources().getString(R.string.aakhari_prashn));
					screen.setNextIconPressed();
					screen.showResultDialog();
				}
			}
			break;
		}
		case R.id.desc_zoomin: {
			// Same range as Desc2ClickListener: steps of 2 between 19 and 31, saved under
			// "textsize".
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

		case R.id.desc_zoomout: {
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
		case R.id.desc_share: {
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
