/*
 * Routes taps on home buttons and on the rate dialog. Gyan and affers open the index screen with a
 * matching "from" extra, and practice opens the practice screen; these three finish the home
 * screen. The rate button shows its dialog only when online and otherwise shows a toast. The
 * dialog options open store links and dismiss the dialog.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

class HomeClickListener implements View.OnClickListener {
	final HomeScreen homeScreen;

	HomeClickListener(HomeScreen homeScreen) {
		this.homeScreen = homeScreen;
	}
	@Override
	public void onClick(View view) {
		// Built on every tap, but only the gyan and affers cases send it.
		Intent intent = new Intent(homeScreen.getActivity(), IndexScreen.class);
		switch (view.getId()) {
			case R.id.home_gyan:
				intent.putExtra("from", "gyan");
				homeScreen.startActivity(intent);
				homeScreen.finish();
				break;
			case R.id.home_practice:
				homeScreen.startActivity(new Intent(homeScreen.getActivity(),
						PractisScreen.class));
				homeScreen.finish();
				break;
			case R.id.home_rm:
				if (AppUtils.isNetworkConnected(homeScreen.getActivity())) {
					homeScreen.showRateDialog();
				} else {
					AppUtils.showToast(homeScreen.getActivity(),
							homeScreen.getResources().getString(
									R.string.no_internet));
				}
				break;
			case R.id.home_affers:
				intent.putExtra("from", "affers");
				homeScreen.startActivity(intent);
				homeScreen.finish();
				break;
			case R.id.dialog_txt_rate:
				AppUtils.openUrl(homeScreen.getActivity(),
						"market://details?id=noble.gkinhindi");
				homeScreen.dialog.dismiss();
				break;
			case R.id.dialog_txt_moreapp:
				AppUtils.openUrl(homeScreen.getActivity(),
						"market://search?q=pub:Sample+Studio");
				homeScreen.dialog.dismiss();
				break;
		}
	}
}
