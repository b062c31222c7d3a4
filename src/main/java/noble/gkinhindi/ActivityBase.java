/*
 * Base activity whose getActivity() returns the activity itself, so subclasses and their listeners
 * can reach it.
 */
package noble.gkinhindi;

import android.app.Activity;
import android.os.Bundle;

public class ActivityBase extends Activity {
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
