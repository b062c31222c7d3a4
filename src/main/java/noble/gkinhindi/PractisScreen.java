/*
 * Shows a two-tab practice screen, categories and sets, in a ViewPager whose tab taps and page
 * changes are handled by separate listener classes. onCreate loads both lists once from the
 * database and publishes them through AppData static fields. It then sets up the pager, the tab
 * listeners and the ad banner. The database connection opened here is closed in onDestroy.
 */
package noble.gkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.util.AdManager;
import app.util.AppData;

public class PractisScreen extends FragmentActivity {

	TextView titleText;
	TextView categoryTab;
	TextView setsTab;
	LinearLayout bottomDivider;
	ViewPager pager;

	Fragment categoryFragment;
	Fragment setsFragment;
	FragmentManager fragmentManager;
	FragmentPagerAdapter pagerAdapter;

	DatabaseHelper dbHelper;

	ArrayList categories;
	ArrayList sets;

	AdView adView;
	AdManager adManager;

	/**
	 * Must run after setContentView, because findViewById looks up views in the inflated layout.
	 */
	void bindViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		categoryTab = (TextView) findViewById(R.id.tab_categoty);
		setsTab = (TextView) findViewById(R.id.tab_sets);
		pager = (ViewPager) findViewById(R.id.practis_vpPager);
		adView = (AdView) findViewById(R.id.adsbar_practis);
		bottomDivider = (LinearLayout) findViewById(R.id.practis_ll_bottom_divider);
	}

	/**
	 * Returns a new listener on each call, so each tab gets its own instance bound to this
	 * activity.
	 */
	public View.OnClickListener createTabClickListener() {
		return new PractisTabClickListener(this);
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, HomeScreen.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practis_screen);

		dbHelper = new DatabaseHelper(this);
		dbHelper.prepareDatabase();
		dbHelper.openDatabase();

		categories = new ArrayList();
		sets = new ArrayList();

		bindViews();

		// Both loads share one try block, so if loadAllCategories throws, loadItemsWithLs is
		// skipped and sets stays the empty list created above.
		try {
			categories = dbHelper.loadAllCategories();
			sets = dbHelper.loadItemsWithLs("set_table");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The lists are published through static fields, so other classes read them without being
		// handed them, and lastCategory is set to the text "practis".
		AppData.sets = sets;
		AppData.categories = categories;
		AppData.lastCategory = "practis";

		// These two fragments are created here, while the pager takes its pages from
		// PractisPagerAdapter.
		categoryFragment = new CategoryListFragment();
		setsFragment = new SetListFragment();
		fragmentManager = getSupportFragmentManager();
		pagerAdapter = new PractisPagerAdapter(this, fragmentManager);
		pager.setAdapter(pagerAdapter);

		categoryTab.setOnClickListener(createTabClickListener());
		setsTab.setOnClickListener(createTabClickListener());

		titleText.setText(getResources().getString(R.string.practis_title));

		pager.setOnPageChangeListener(new PractisPageChangeListener(this));
		adManager = new AdManager(this, adView, bottomDivider);
		adManager.setupBanner();
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		super.onDestroy(); // Always call the superclass
		adManager.destroyBanner();
		// Closes the connection this screen opened in onCreate.
		dbHelper.database.close();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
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
