/*
 * Looks up the saved position in the current quiz, shows that question and closes the dialog. The
 * lookup follows the same split as ApplyClickListener's reset: category id or category name in
 * practice mode, otherwise the set id.
 */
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
			if (descScreen.tableName.equalsIgnoreCase("que_table"))
				descScreen.index = descScreen.dataHelper.takeLsByCategoryId(descScreen.tableName,
						descScreen.categoryId);
			else
				descScreen.index = descScreen.dataHelper.takeLsByCategoryName(descScreen.tableName,
						descScreen.categoryName);
		} else {
			descScreen.index = descScreen.dataHelper.takeTls(descScreen.tableName,
					descScreen.setId);
		}
		LogHelper.logError(" ha ", "***" + descScreen.index);
		descScreen.showQuestion(descScreen.index);
		descScreen.dialog.dismiss();
	}
}
