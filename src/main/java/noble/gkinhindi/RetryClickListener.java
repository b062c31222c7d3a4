/*
 * Closes the dialog and relaunches the screen with its own intent, so the quiz restarts without
 * touching stored progress.
 */
package noble.gkinhindi;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final DescScreen descScreen;

	RetryClickListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}
	@Override
	public void onClick(View view) {
		descScreen.dialog.dismiss();
		descScreen.startActivity(descScreen.getIntent());
		descScreen.finish();
	}
}
