/*
 * Resets the saved progress of the current quiz, then relaunches the screen. Practice mode resets
 * by category id for que_table or by category name otherwise, and non-practice mode resets the
 * set's progress.
 */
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
			if (descScreen.tableName.equalsIgnoreCase("que_table"))
				descScreen.dataHelper.resetCategoryQuestions(descScreen.categoryId);
			else
				descScreen.dataHelper.resetAffersQuestions(descScreen.categoryName);
		} else {
			descScreen.dataHelper.resetSetProgress(descScreen.tableName, descScreen.setId);
		}
		// Restarting with the same intent reloads the quiz from the data that was just reset.
		descScreen.startActivity(descScreen.getIntent());
		descScreen.finish();
		descScreen.dialog.dismiss();
	}
}
