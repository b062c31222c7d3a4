/*
 * When the dialog is cancelled, closes it and passes control to the screen's back handling.
 */
package noble.gkinhindi;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final DescScreen descScreen;

	CancelListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		descScreen.onBackPressed();
	}
}
