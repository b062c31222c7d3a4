/*
 * Closes the dialog and hands an intent for the practice screen to the ad manager's
 * showInterstitialOrStart.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.view.View;

class PractiseClickListener implements View.OnClickListener {
	final DescScreen descScreen;

	PractiseClickListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}
	@Override
	public void onClick(View view) {
		descScreen.dialog.dismiss();
		descScreen.adManager.showInterstitialOrStart(new Intent(descScreen.getActivity(),
				PractisScreen.class));
	}
}
