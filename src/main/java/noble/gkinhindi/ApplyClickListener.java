package noble.gkinhindi;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {
	final DescScreen descScreen;

	ApplyClickListener(DescScreen descScreen) {
		this.descScreen = descScreen;
	}
	@Override
	public void onClick(View view) {
		if (descScreen.practiceMode) {
			if (descScreen.testName.equalsIgnoreCase("que_table"))
				descScreen.dataHelper.resetCategoryQuestions(descScreen.categoryId);
			else
				descScreen.dataHelper.resetAffersQuestions(descScreen.categoryName);
		} else {
			descScreen.dataHelper.resetSetProgress(descScreen.testName, descScreen.setId);
		}
		descScreen.startActivity(descScreen.getIntent());
		descScreen.finish();
		descScreen.dialog.dismiss();
	}
}
