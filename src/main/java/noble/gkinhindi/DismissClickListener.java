/*
 * Closes the screen's dialog and leaves the activity as it is.
 */
package noble.gkinhindi;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final DescScreen descScreen;

	DismissClickListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}

	@Override
	public void onClick(View view) {
		descScreen.dialog.dismiss();
	}
}
