/*
 * Sets up the home screen: it loads the home layout, finds four image buttons and gives each a new
 * HomeClickListener bound to this activity. showRateDialog builds a rate and more-apps dialog
 * whose two text buttons get the same kind of listener, so HomeClickListener serves both the home
 * buttons and the dialog. The dialog and its view are kept in fields.
 */
package noble.gkinhindi;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import common.AppConfig;

public class HomeScreen extends ActivityBase {

	/**
	 * Static, so it can be called without an instance; it reads the shared AppConfig title.
	 */
	public static String getCategoryName() {
		return AppConfig.categoryTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home_screen);

		// Find views

		titleView = (TextView) findViewById(R.id.txt_title);

		gyanButton = (ImageView) findViewById(R.id.home_gyan);
		affersButton = (ImageView) findViewById(R.id.home_affers);
		rmButton = (ImageView) findViewById(R.id.home_rm);
		practiceButton = (ImageView) findViewById(R.id.home_practice);

		// Listeners

		gyanButton.setOnClickListener(createClickListener());
		affersButton.setOnClickListener(createClickListener());
		rmButton.setOnClickListener(createClickListener());
		practiceButton.setOnClickListener(createClickListener());

	}

	/**
	 * Method to return onClickListener for gyan, affers, rm & practice
	 * button in home screen and for the rate dialog buttons
	 * 
	 * @return OnClickListener
	 */
	public View.OnClickListener createClickListener() {
		return new HomeClickListener(this);
	}

	/**
	 * This method shows the dialog with rate and more apps options.
	 */
	public void showRateDialog() {
		dialog = new Dialog(getActivity());

		dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_for_rm, null);

		TextView rateButton = (TextView) dialogView
				.findViewById(R.id.dialog_txt_rate),
				moreAppsButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_moreapp);

		rateButton.setOnClickListener(createClickListener());
		moreAppsButton.setOnClickListener(createClickListener());

		// Configure dialog
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// The no-title feature must be requested before setContentView below, or Android throws
		// when the dialog gets its content.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(dialogView);
		dialog.show();

	}

	TextView titleView;
	ImageView gyanButton, affersButton, rmButton, practiceButton;

	/**
	 * Replaced on each showRateDialog call, so only the latest dialog is held.
	 */
	Dialog dialog;
	View dialogView;

}
