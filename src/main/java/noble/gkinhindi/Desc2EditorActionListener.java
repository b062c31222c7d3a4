/*
 * Lets the user jump to a question in Desc2Screen by typing its 1-based number and pressing Done
 * or Enter. A valid number moves the index, hides the keyboard and clears the field, while
 * anything else shows a toast.
 */
package noble.gkinhindi;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class Desc2EditorActionListener implements TextView.OnEditorActionListener {
	final Desc2Screen screen;
	
	Desc2EditorActionListener(Desc2Screen activity) {
		screen = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Both the Done action and an Enter key-down trigger the jump; a key-up Enter does not, so
		// one press is handled only once.
		if (actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (screen.jumpEdit.getText().toString().trim().length() > 0) {
				try {
					screen.counter = Integer.parseInt(screen.jumpEdit
							.getText().toString().trim());
				} catch (NumberFormatException e) {
					screen.counter = 0; // too large: not a question number
				}
				// Typed numbers are 1-based: entering 5 with 20 questions sets index 4, while 0,
				// negatives and values above the count are rejected.
				if (screen.counter <= screen.questions.size()
						&& screen.counter > 0) {
					screen.index = screen.counter - 1;
					screen.showQuestion(screen.index);
					InputMethodManager imm = (InputMethodManager) screen
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							screen.jumpEdit.getWindowToken(), 0);
					screen.jumpEdit.clearFocus();
					screen.jumpEdit.setText("");
					screen.jumpEdit.setHint(screen.getResources().getString(
							R.string.prashn_chune));
				} else {
					Toast.makeText(
							screen,
							screen.getResources().getString(
									R.string.krupaya_sahi_prashn),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(screen, screen.getResources().getString(
						R.string.krupaya_sahi_prashn), Toast.LENGTH_SHORT)
						.show();
			}
			// Returning true for every Done or Enter, valid input or not, consumes the action so
			// the editor does nothing further with it.
			handled = true;
		}
		return handled;
	}

}
