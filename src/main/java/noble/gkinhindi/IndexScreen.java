/*
 * Lists the titles of either the general-knowledge categories or the current-affairs topics,
 * chosen by the "from" intent extra, with an ad banner below. It creates its own DatabaseHelper in
 * onCreate, where prepareDatabase copies the file if needed before the connection is opened, and
 * it closes that connection in onDestroy. Item taps go to IndexItemClickListener.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import adapter.CategoryListAdapter;
import app.util.AdManager;

public class IndexScreen extends ActivityBase {

	ImageView titleImage;
	TextView titleText;
	ListView indexList;
	LinearLayout bottomDivider;

	DatabaseHelper dbHelper;
	ArrayList items;
	String fromExtra;

	AdView adView;
	AdManager adManager;

	@Override
	public void onBackPressed() {
		// Back always opens HomeScreen and finishes this screen, rather than returning to whatever
		// screen came before.
		startActivity(new Intent(getActivity(), HomeScreen.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_screen);
		
		dbHelper = new DatabaseHelper(getActivity());
		// prepareDatabase must come before openDatabase, so the file exists when it is opened by
		// path.
		dbHelper.prepareDatabase();
		dbHelper.openDatabase();
		
		items = new ArrayList();
		
		titleText = (TextView) findViewById(R.id.txt_title);
		titleImage = (ImageView) findViewById(R.id.index_img_title);
		indexList = (ListView) findViewById(R.id.index_lv);

		// The launching intent must supply "from"; values other than "gyan" and "affers" leave the
		// list without an adapter.
		fromExtra = getIntent().getStringExtra("from");
		
		titleText.setText(getResources().getString(
				R.string.home_top));
		if (fromExtra.equalsIgnoreCase("gyan")) {
			// If loading fails, items keeps the empty list set above, so the list shows no rows.
			try {
				items = dbHelper.loadTitles("category");
			} catch (Exception e) {
				e.printStackTrace();
			}
			indexList.setAdapter(new CategoryListAdapter(getActivity(),
					items));
		} else if (fromExtra.equalsIgnoreCase("affers")) {
			titleImage.setImageDrawable(getResources().getDrawable(
					R.drawable.img_affers));
			titleText.setText(getResources().getString(
					R.string.karant_affers));
			try {
				items = dbHelper.loadTitles("title_affers");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only the current-affairs list receives the "from" value along with the items.
			indexList.setAdapter(new CategoryAdapter(getActivity(),
					items, fromExtra));
		}
		indexList.setOnItemClickListener(new IndexItemClickListener(this));

		// Ad
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		adManager = new AdManager(getActivity(), adView, bottomDivider);
		adManager.setupBanner();
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		super.onDestroy(); // Always call the superclass
		// Releases the banner, then closes the connection this screen opened in onCreate.
		adManager.destroyBanner();
		dbHelper.database.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adManager.pauseBanner();
	}

	/** Called when the activity is resumed from its paused state. */
	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeBanner();
	}

}
