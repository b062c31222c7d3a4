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
		Intent practice = new Intent(descScreen.getActivity(),
				PractisScreen.class);
		descScreen.adManager.showInterstitialOrStart(practice);
	}
}
