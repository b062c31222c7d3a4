package noble.gkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.util.AdManager;
import app.util.AppData;
import app.util.LogHelper;
import app.util.PrefsHelper;

public class Desc2Screen extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.desc2_screen);

		// The database is prepared and opened before any question is loaded. It stays open until
		// onDestroy closes it.
		dataHelper = new DatabaseHelper(getActivity());
		dataHelper.prepareDatabase();
		dataHelper.openDatabase();

		// Both lists start empty, so questions is never null. If loading throws, or from matches
		// neither source, the list stays empty.
		questions = new ArrayList<Question>();
		loadedQuestions = new ArrayList<Question>();

		currentQuestion = new Question();

		// Views must be found before the title is set and before any listener or the AdManager
		// uses them.
		findViews();

		// Receive data from intent
		intent = getIntent();
		from = intent.getStringExtra("from");
		title = intent.getStringExtra("title");
		titleView.setText(title);

		try {
			// Sources are compared ignoring case, and cat_id defaults to 1. If the from extra is
			// absent this call throws, and the catch leaves questions empty.
			if (from.equalsIgnoreCase("gyan")) {

				// Obtain questions
				loadedQuestions = dataHelper.loadCategoryQuestions(intent
						.getIntExtra("cat_id", 1));

			} else if (from.equalsIgnoreCase("affers")) {
				// Only the affers source replaces the title image; gyan keeps the one from the
				// layout.
				titleImage.setImageDrawable(getResources().getDrawable(
						R.drawable.img_affers));
				loadedQuestions = dataHelper.loadAffersQuestions(intent
						.getStringExtra("cat_string"));
			}

			// Assign loadeded questions into main ArrayList
			questions = loadedQuestions;
			// questions and loadedQuestions now refer to the same list object.
			LogHelper.logError("size of al_data", "size >> " + questions.size());

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Listeners
		jumpEdit.setOnEditorActionListener(new Desc2EditorActionListener(this));

		// Load saved text size
		AppData.textSize = PrefsHelper.loadIntPref(getActivity(), "textsize",
				21);

		// Display first question
		showQuestion(index);

		// Apply zoom value
		applyTextSize();

		// Make listeners on icons
		prevButton.setOnClickListener(createNavListener());
		// Each button gets its own Desc2ClickListener instance bound to this activity.
		nextButton.setOnClickListener(createNavListener());
		zoomInButton.setOnClickListener(createNavListener());
		zoomOutButton.setOnClickListener(createNavListener());
		shareButton.setOnClickListener(createNavListener());
		
		// AdMob

	    adManager = new AdManager(getActivity(), adView, bottomDivider);
	    // adView and bottomDivider come from findViews, which must have run before the AdManager
	    // above was built.
	    adManager.setupBanner();
	    adManager.setupInterstitial();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adManager.destroyBanner();
		adManager.showInterstitial();
		// Closes the connection opened in onCreate, so nothing may query dataHelper after this.
		dataHelper.database.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adManager.pauseBanner();
		adManager.reloadInterstitial();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeBanner();
		adManager.loadInterstitial();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		adManager.showInterstitialUnchecked();
	}

	/**
	 * set icon's background for next question's navigation button
	 */
	final void setNextIcon() {
		nextButton.setImageDrawable(getResources().getDrawable(
				R.drawable.next
				));
	}

	/**
	 * set icon's background for next question's navigation button in pressed
	 * state
	 */
	final void setNextIconPressed() {
		nextButton.setImageDrawable(getResources().getDrawable(
				R.drawable.next0
				));
	}

	/**
	 * set icon's background for previous question's navigation button
	 */
	final void setPrevIcon() {
		prevButton.setImageDrawable(getResources().getDrawable(
				R.drawable.prev
				));
	}

	/**
	 * set icon's background for previous question's navigation button in
	 * pressed state
	 */
	final void setPrevIconPressed() {
		prevButton.setImageDrawable(getResources().getDrawable(
				R.drawable.prev0
				));
	}

	/**
	 * set icon's background for zoom in button
	 */
	final void setZoomInIcon() {
		zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomin
				));
	}

	/**
	 * set icon's background for zoom in button in pressed state
	 */
	final void setZoomInIconPressed() {
		zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomin0
				));
	}

	/**
	 * set icon's background for zoom out button
	 */
	final void setZoomOutIcon() {
		zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomout
				));
	}

	/**
	 * set icon's background for zoom out button in pressed state
	 */
	final void setZoomOutIconPressed() {
		zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomout0
				));
	}

	/**
	 * Display question
	 */
	public void showQuestion(int idx) {

		// Get current question from main array list
		currentQuestion = (Question) questions.get(idx);

		// Set number : size
		numberView.setText(getResources().getString(R.string.prashn) + " "
				+ (idx + 1) + ": ");
		// idx must be from 0 to size-1, since questions.get throws otherwise. For idx 0 of 20
		// questions, numberView shows the prashn string followed by " 1: ", and this view shows "
		// / 20".
		sizeView.setText(" / " + questions.size());

		// Display question and options
		questionView.setText(currentQuestion.getQuestion());
		optionAView.setText(currentQuestion.getOptionA());
		optionBView.setText(currentQuestion.getOptionB());
		optionCView.setText(currentQuestion.getOptionC());
		optionDView.setText(currentQuestion.getOptionD());

		// Color options
		colorOptions();

		// Set Icons
		setNextIcon();
		// Both navigation buttons go back to their unpressed drawables for every question shown.
		setPrevIcon();

	}

	/**
	 * Finds all views in the layout and stores in global variables.
	 */
	void findViews() {

		// The ids belong to desc2_screen, so this must run after setContentView.
		titleView = (TextView) findViewById(R.id.txt_title);
		titleImage = (ImageView) findViewById(R.id.desc2_img_title);

		// TextViews

		questionView = (TextView) findViewById(R.id.desc2_que);
		numberView = (TextView) findViewById(R.id.desc2_no);
		optionAView = (TextView) findViewById(R.id.desc2_opt_a);
		optionBView = (TextView) findViewById(R.id.desc2_opt_b);
		optionCView = (TextView) findViewById(R.id.desc2_opt_c);
		optionDView = (TextView) findViewById(R.id.desc2_opt_d);
		sizeView = (TextView) findViewById(R.id.desc2_txt_size);
		jumpEdit = (EditText) findViewById(R.id.desc2_et_jump_to);

		// Button

		prevButton = (ImageView) findViewById(R.id.desc2_prev);
		nextButton = (ImageView) findViewById(R.id.desc2_next);
		zoomInButton = (ImageView) findViewById(R.id.desc2_zoomin);
		zoomOutButton = (ImageView) findViewById(R.id.desc2_zoomout);
		shareButton = (ImageView) findViewById(R.id.desc2_share);
		
		// Ad Controls
		
		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		
	}

	/**
	 * Apply selected text size to all fields
	 */
	public void applyTextSize() {
		// Uses the shared AppData.textSize, so that value must be set before this runs. onCreate
		// loads it from prefs, with 21 as the default.
		questionView.setTextSize(AppData.textSize);
		optionAView.setTextSize(AppData.textSize);
		optionBView.setTextSize(AppData.textSize);
		optionCView.setTextSize(AppData.textSize);
		optionDView.setTextSize(AppData.textSize);
	}

	/**
	 * Method to return onClickListener for navigation, zoom and share buttons
	 * in desc2_screen
	 * 
	 * @return OnClickListener
	 */
	public View.OnClickListener createNavListener() {
		// A new listener instance is returned on every call.
		return new Desc2ClickListener(this);
	}

	/**
	 * Colors the correct option green and the other options red
	 */
	public void colorOptions() {

		// Display answer
		if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionA())) {
			// Answer and option texts are compared ignoring case, and the first match from A to D
			// turns green. If no option matches, the views keep the colors left from the previous
			// question.
			optionAView.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBView.setTextColor(getResources().getColor(R.color.colorRed));
			optionCView.setTextColor(getResources().getColor(R.color.colorRed));
			optionDView.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionB())) {
			optionBView.setTextColor(getResources().getColor(R.color.colorGreen));
			optionAView.setTextColor(getResources().getColor(R.color.colorRed));
			optionCView.setTextColor(getResources().getColor(R.color.colorRed));
			optionDView.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionC())) {
			optionCView.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBView.setTextColor(getResources().getColor(R.color.colorRed));
			optionAView.setTextColor(getResources().getColor(R.color.colorRed));
			optionDView.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionD())) {
			optionDView.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBView.setTextColor(getResources().getColor(R.color.colorRed));
			optionCView.setTextColor(getResources().getColor(R.color.colorRed));
			optionAView.setTextColor(getResources().getColor(R.color.colorRed));

		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so leaving this screen depends on
		// showInterstitialOrStart. from is passed on so IndexScreen gets the same source.
		Intent mIntent = new Intent(getActivity(), IndexScreen.class);
		mIntent.putExtra("from", from);
		adManager.showInterstitialOrStart(mIntent);
	}

	/**
	 * Package-private, so the listener classes that receive this activity can reach these fields.
	 */
	int index = 0, counter;
	TextView numberView, sizeView;
	ImageView prevButton, nextButton, zoomInButton, zoomOutButton, shareButton,
			titleImage;
	EditText jumpEdit;

	DatabaseHelper dataHelper;
	AdManager adManager;

	AdView adView;
	LinearLayout bottomDivider;

	/**
	 * Raw lists holding Question objects, hence the cast in showQuestion.
	 */
	ArrayList questions, loadedQuestions;

	TextView titleView, questionView;
	TextView optionAView, optionBView, optionCView, optionDView;

	Question currentQuestion;

	Intent intent;
	String from, title;

}
