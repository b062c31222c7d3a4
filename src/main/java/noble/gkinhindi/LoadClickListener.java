package noble.gkinhindi;

import android.view.View;

import app.util.LogHelper;

class LoadClickListener implements View.OnClickListener {
	final DescScreen descScreen;

	LoadClickListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}
	@Override
	public void onClick(View view) {
		if (descScreen.practiceMode) {
			if (descScreen.testName.equalsIgnoreCase("que_table"))
				descScreen.questions = descScreen.dataHelper.getPositionById(descScreen.testName,
						descScreen.categoryId);
			else
				descScreen.questions = descScreen.dataHelper.getPositionByName(descScreen.testName,
						descScreen.categoryName);
		} else {
			descScreen.questions = descScreen.dataHelper.getSetPosition(descScreen.testName,
					descScreen.setId);
		}
		LogHelper.logError(" ha ", "***" + descScreen.questions);
		descScreen.index = descScreen.questions;
		descScreen.showQuestion(descScreen.index);
		descScreen.dialog.dismiss();
	}
}
