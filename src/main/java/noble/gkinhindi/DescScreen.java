package noble.gkinhindi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.util.AdManager;
import app.util.AppData;
import app.util.LogHelper;
import app.util.PrefsHelper;

public class DescScreen extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.desc_screen);

		// The database must be open before the counts and questions below are read. onDestroy
		// closes it.
		dataHelper = new DatabaseHelper(getActivity());
		dataHelper.prepareDatabase();
		dataHelper.openDatabase();

		// Both lists start empty. If loading throws, or from matches neither mode, questions is an
		// empty list rather than null.
		questions = new ArrayList<Question>();
		loadedQuestions = new ArrayList<Question>();
		currentQuestion = new Question();

		findViews();

		// Obtain intent message
		intent = getIntent();
		from = intent.getStringExtra("from");
		title = intent.getStringExtra("title");
		titleView.setText(title);

		try {
			// practis is category practice: it uses the plain columns and sets practiceMode to
			// true. A missing from extra throws here, and the catch leaves all three counters at
			// 0.
			if (from.equalsIgnoreCase("practis")) {
				// Obtain table name
				tableName = intent.getStringExtra("tname");
				practiceMode = true;

				// que_table rows are keyed by category id, which defaults to 1. Any other table
				// name is read by the cat_string text.
				if (tableName.equalsIgnoreCase("que_table")) {
					categoryId = intent.getIntExtra("cat_id", 1);
					correctCount = dataHelper.countNonZeroByCategoryId(tableName,
							categoryId, "correct");
					wrongCount = dataHelper.countNonZeroByCategoryId(tableName,
							categoryId, "incorrect");
					skipCount = dataHelper.countNonZeroByCategoryId(tableName,
							categoryId, "skip");
					loadedQuestions = dataHelper.loadCategoryQuestions(categoryId);

				} else {
					categoryName = intent.getStringExtra("cat_string");
					correctCount = dataHelper.countByCategory(tableName,
							categoryName, "correct");
					wrongCount = dataHelper.countByCategory(tableName, categoryName,
							"incorrect");
					skipCount = dataHelper.countByCategory(tableName, categoryName,
							"skip");
					loadedQuestions = dataHelper.loadAffersQuestions(categoryName);

				}
			} else if (from.equalsIgnoreCase("practis_set")) {
				// Set mode reads the t_ prefixed columns of tname for the set id, which defaults
				// to 1.
				practiceMode = false;
				setId = intent.getIntExtra("set_id", 1);
				tableName = intent.getStringExtra("tname");
				correctCount = dataHelper.countNonZeroBySet(tableName, setId,
						"t_correct");
				wrongCount = dataHelper.countNonZeroBySet(tableName, setId,
						"t_incorrect");
				skipCount = dataHelper.countNonZeroBySet(tableName, setId, "t_skip");
				// Load questions of this set
				loadedQuestions = dataHelper.loadSetQuestions(setId);
			}

			questions = loadedQuestions; // get questions from loadedQuestions
			// ArrayList

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Load saved text size
		AppData.textSize = PrefsHelper.loadIntPref(getActivity(), "textsize",
				21);

		// The counts read above choose the opening dialog: with nothing recorded the user starts
		// fresh, otherwise the retry dialog asks about the earlier attempt. Dialog.show does not
		// block, so the first question is shown beneath the dialog straight away.
		if (correctCount == 0 && wrongCount == 0 && skipCount == 0) {
			showStartDialog();
		} else {
			showRetryDialog();
		}

		// Display first question
		showQuestion(index);

		// Apply zoom value
		applyTextSize();
		updateScore();

		// Make listeners on icons
		prevButton.setOnClickListener(createOptionListener());
		// The navigation, zoom and share buttons and the four options each get a separate
		// DescClickListener instance.
		nextButton.setOnClickListener(createOptionListener());
		zoomInButton.setOnClickListener(createOptionListener());
		zoomOutButton.setOnClickListener(createOptionListener());
		shareButton.setOnClickListener(createOptionListener());
		optionAButton.setOnClickListener(createOptionListener());
		optionBButton.setOnClickListener(createOptionListener());
		optionCButton.setOnClickListener(createOptionListener());
		optionDButton.setOnClickListener(createOptionListener());

		// AdMob

		adManager = new AdManager(getActivity(), adView, bottomDivider);
		adManager.setupBanner();
		adManager.setupInterstitial();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adManager.destroyBanner();
		adManager.showInterstitial();
		// Closes the connection opened in onCreate, after the ad calls.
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

		numberView.setText((idx + 1) + " / " + questions.size());

		// Display question and options
		questionView.setText(getResources().getString(R.string.prashn) + ": "
				+ currentQuestion.getQuestion());
		// idx must be from 0 to size-1, or questions.get throws. For idx 2 of 20 questions,
		// numberView shows "3 / 20".
		optionAButton.setText(currentQuestion.getOptionA());
		optionBButton.setText(currentQuestion.getOptionB());
		optionCButton.setText(currentQuestion.getOptionC());
		optionDButton.setText(currentQuestion.getOptionD());

		// Update maximum index
		if (index + 1 > maxIndex) {
			// This uses the field index, not idx, so callers must update index first. maxIndex is
			// raised to index once index has reached or passed it; for example, index 6 with
			// maxIndex 5 gives 6.
			maxIndex = index;
		}

		// Set color and clickable on option button

		restoreAnswerState();
		// Recomputes skipCount against the current index; see updateScore.
		updateScore();

		// Set Icons

		setNextIcon();
		setPrevIcon();

	}

	/**
	 * Finds all views in the layout and stores in global variables.
	 */
	void findViews() {

		titleView = (TextView) findViewById(R.id.txt_title);

		// TextViews

		questionView = (TextView) findViewById(R.id.desc_que);
		wrongView = (TextView) findViewById(R.id.desc_txt_wrong);
		rightView = (TextView) findViewById(R.id.desc_txt_right);
		// This view shows the position text set in showQuestion, such as "3 / 20".
		numberView = (TextView) findViewById(R.id.desc_txt_skip);

		// Radio buttons

		optionGroup = (RadioGroup) findViewById(R.id.desc_radio_group);
		optionAButton = (RadioButton) findViewById(R.id.desc_opt_a);
		optionBButton = (RadioButton) findViewById(R.id.desc_opt_b);
		optionCButton = (RadioButton) findViewById(R.id.desc_opt_c);
		optionDButton = (RadioButton) findViewById(R.id.desc_opt_d);

		// Buttons

		prevButton = (ImageView) findViewById(R.id.desc_prev);
		nextButton = (ImageView) findViewById(R.id.desc_next);
		zoomInButton = (ImageView) findViewById(R.id.desc_zoomin);
		zoomOutButton = (ImageView) findViewById(R.id.desc_zoomout);
		shareButton = (ImageView) findViewById(R.id.desc_share);

		// Ad Controls

		adView = (AdView) findViewById(R.id.adsbar);
		bottomDivider = (LinearLayout) findViewById(R.id.ll_divider_bottom);

	}

	/**
	 * Apply selected text size to all fields
	 */
	public void applyTextSize() {
		// Uses the shared AppData.textSize, which onCreate loads from prefs with 21 as the
		// default.
		questionView.setTextSize(AppData.textSize);
		optionAButton.setTextSize(AppData.textSize);
		optionBButton.setTextSize(AppData.textSize);
		optionCButton.setTextSize(AppData.textSize);
		optionDButton.setTextSize(AppData.textSize);
	}

	/**
	 * Updateds text views showing corresponding counter.
	 */
	public void updateScore() {
		// Only the wrong and correct counts are displayed; skipCount is computed here but not
		// shown.
		wrongView.setText(wrongCount + "");
		rightView.setText(correctCount + "");

		// When the furthest index reached is beyond the current index, the
		// skip counter is derived from it and never becomes negative

		if (maxIndex > index) {
			// Example: correctCount 3, wrongCount 2, maxIndex 7 and index 4 give skipCount 2. If
			// the two counters add up to more than maxIndex, the result is clamped to 0.
			skipCount = maxIndex - correctCount - wrongCount;
			if (skipCount < 0)
				skipCount = 0;
		}

		// maxIndex is always reset to the sum of the three counters, e.g. 3 + 2 + 2 = 7. From here
		// on it counts answered plus skipped questions, not a list position.
		maxIndex = correctCount + wrongCount + skipCount;

	}

	/**
	 * This method checks correctness of answer. Appropriate counter will be
	 * incremented. It also apply color to options. It perform database works
	 * for storing user answer and question state
	 * 
	 * Use global variable selectedAnswer to identify correctness
	 */
	public void onOptionSelected() {

		// Display answer
		if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionA())) {
			// The correct option turns green and the rest red, whichever was chosen. Texts are
			// compared ignoring case, and the first match from A to D wins.
			optionAButton.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionCButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionDButton.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionB())) {
			optionBButton.setTextColor(getResources().getColor(R.color.colorGreen));
			optionAButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionCButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionDButton.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionC())) {
			optionCButton.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionAButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionDButton.setTextColor(getResources().getColor(R.color.colorRed));

		} else if (currentQuestion.getAnswer().equalsIgnoreCase(
				currentQuestion.getOptionD())) {
			optionDButton.setTextColor(getResources().getColor(R.color.colorGreen));
			optionBButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionCButton.setTextColor(getResources().getColor(R.color.colorRed));
			optionAButton.setTextColor(getResources().getColor(R.color.colorRed));

		}

		// Disable clickable to identified option

		optionAButton.setClickable(false);
		// Disabling all four options stops a second tap from counting this question again.
		optionBButton.setClickable(false);
		optionCButton.setClickable(false);
		optionDButton.setClickable(false);

		// Check answer and update counter

		if (currentQuestion.getAnswer().equalsIgnoreCase(selectedAnswer)) {
			// selectedAnswer must already hold the chosen option's text, and it is compared with
			// the answer ignoring case. Each call raises exactly one of correctCount and
			// wrongCount.
			correctCount++;

			// Practice mode writes through the plain mark methods, and set mode through the T
			// variants.
			if (practiceMode) {
				dataHelper.markCorrect(tableName, currentQuestion.getId());
			} else {
				dataHelper.markTCorrect(tableName, currentQuestion.getId());
			}
			LogHelper.logError("R_COUNTER", " >> " + correctCount);

		} else {
			wrongCount++;
			if (practiceMode) {
				dataHelper.markIncorrect(tableName, currentQuestion.getId());

			} else {
				dataHelper.markTIncorrect(tableName, currentQuestion.getId());
			}
			LogHelper.logError("W_COUNTER", " >> " + wrongCount);
		}

		// Save selected optipon answer
		if (practiceMode) {
			// The chosen text is stored so that restoreAnswerState can later check the matching
			// option.
			dataHelper.saveUserAnswer(tableName, currentQuestion.getId(),
					selectedAnswer);
		} else {
			dataHelper.saveTUserAnswer(tableName, currentQuestion.getId(),
					selectedAnswer);
		}

		// Save answer and question state to main Array
		currentQuestion.setUserAnswer(selectedAnswer);
		// Keeps the in-memory list in step with the database, so returning to this index shows the
		// question as answered without a reload.
		questions.set(index, currentQuestion);

		updateScore();

	}

	/**
	 * Check for current question state if it's already answered or not. Check
	 * for answer state. Show corresponding color to options. Disable clickable.
	 * Apply user answer into radiogroup
	 */
	public void restoreAnswerState() {

		// Check for attempted or not
		if (!currentQuestion.getUserAnswer().equalsIgnoreCase("null")) {

			// It's checked

			selectedAnswer = currentQuestion.getUserAnswer();
			// The string "null", not a null reference, marks an unanswered question. Any other
			// value is treated as the user's answer.
			optionGroup.setSelected(true);

			// Set user answer to option

			if (currentQuestion.getUserAnswer().equalsIgnoreCase(
					currentQuestion.getOptionA())) {
				// If the saved answer matches no option text, no radio button is checked, but the
				// options are still colored and disabled.
				optionGroup.check(R.id.desc_opt_a);
			} else if (currentQuestion.getUserAnswer().equalsIgnoreCase(
					currentQuestion.getOptionB())) {
				optionGroup.check(R.id.desc_opt_b);
			} else if (currentQuestion.getUserAnswer().equalsIgnoreCase(
					currentQuestion.getOptionC())) {
				optionGroup.check(R.id.desc_opt_c);
			} else if (currentQuestion.getUserAnswer().equalsIgnoreCase(
					currentQuestion.getOptionD())) {
				optionGroup.check(R.id.desc_opt_d);
			}

			// Display answer
			if (currentQuestion.getAnswer().equalsIgnoreCase(
					currentQuestion.getOptionA())) {
				optionAButton.setTextColor(getResources().getColor(R.color.colorGreen));
				optionBButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionCButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionDButton
						.setTextColor(getResources().getColor(R.color.colorRed));

			} else if (currentQuestion.getAnswer().equalsIgnoreCase(
					currentQuestion.getOptionB())) {
				optionBButton.setTextColor(getResources().getColor(R.color.colorGreen));
				optionAButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionCButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionDButton
						.setTextColor(getResources().getColor(R.color.colorRed));

			} else if (currentQuestion.getAnswer().equalsIgnoreCase(
					currentQuestion.getOptionC())) {
				optionCButton.setTextColor(getResources().getColor(R.color.colorGreen));
				optionBButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionAButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionDButton
						.setTextColor(getResources().getColor(R.color.colorRed));

			} else if (currentQuestion.getAnswer().equalsIgnoreCase(
					currentQuestion.getOptionD())) {
				optionDButton.setTextColor(getResources().getColor(R.color.colorGreen));
				optionBButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionCButton
						.setTextColor(getResources().getColor(R.color.colorRed));
				optionAButton
						.setTextColor(getResources().getColor(R.color.colorRed));

			}

			// Disable clickable due question state is already attempted
			optionAButton.setClickable(false);
			optionBButton.setClickable(false);
			optionCButton.setClickable(false);
			optionDButton.setClickable(false);

		} else {

			// Enable clickable due question state is not attempted

			// Set global variable for user selected option values
			selectedAnswer = "null";

			// The option views are reused for each question, so without this reset they would keep
			// the previous question's green and red.
			optionAButton.setTextColor(getResources().getColor(
					R.color.colorText));
			optionBButton.setTextColor(getResources().getColor(
					R.color.colorText));
			optionCButton.setTextColor(getResources().getColor(
					R.color.colorText));
			optionDButton.setTextColor(getResources().getColor(
					R.color.colorText));

			optionGroup.setSelected(false);
			// Removes the radio selection left from the previous question.
			optionGroup.clearCheck();
			optionAButton.setClickable(true);
			optionBButton.setClickable(true);
			optionCButton.setClickable(true);
			optionDButton.setClickable(true);
		}
	}

	/**
	 * Method to return onClickListener for navigation, zoom, share and option
	 * buttons in desc_screen
	 * 
	 * @return OnClickListener
	 */
	public View.OnClickListener createOptionListener() {
		// A new listener instance is returned on every call.
		return new DescClickListener(this);
	}

	/**
	 * This method shows result showing no. of questions, correct, wrong etc.
	 */
	public void showResultDialog() {
		dialog = new Dialog(getActivity());

		dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_for_desc, null);

		TextView textMessage = (TextView) dialogView
				.findViewById(R.id.dialog_txt_text),
				menuButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_menu),
				retestButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_retest),
				titleTextView = (TextView) dialogView
						.findViewById(R.id.dialog_txt_titlr);

		dialogView.findViewById(R.id.dialog_smily).setVisibility(View.VISIBLE);

		String msg;

		// With 20 questions, 12 correct and 8 wrong, the text reads desc_dialog_1, 20,
		// desc_dialog_2, 12, desc_dialog_3, 8, then desc_dialog_4 and desc_dialog_5, all joined by
		// spaces. skipCount is not included.
		msg = getResources().getString(R.string.desc_dialog_1) + " "
				+ questions.size() + " "
				+ getResources().getString(R.string.desc_dialog_2) + " "
				+ correctCount + " "
				+ getResources().getString(R.string.desc_dialog_3) + " "
				+ wrongCount + " "
				+ getResources().getString(R.string.desc_dialog_4) + " "
				+ getResources().getString(R.string.desc_dialog_5);

		titleTextView.setText(getResources().getString(R.string.parinam));
		textMessage.setText(msg);
		menuButton.setText(getResources().getString(R.string.na));
		retestButton.setText(getResources().getString(R.string.ha));

		menuButton.setOnClickListener(new PractiseClickListener(this));
		retestButton.setOnClickListener(new RetryClickListener(this));

		// Configure dialog
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// Window.requestFeature must be called before setContentView, so it has to stay ahead of
		// the content below.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the user must pick one of the two buttons.
		dialog.setCancelable(false);

		dialog.setContentView(dialogView);
		dialog.show();

		// Reset contents
		if (practiceMode) { // Practis mode

			// Stored progress is cleared as soon as the result appears; the in-memory counters are
			// not reset here.
			if (tableName.equalsIgnoreCase("que_table")) {
				// Gyan
				dataHelper.resetCategoryQuestions(categoryId);
			} else {
				// Affers
				dataHelper.resetAffersQuestions(categoryName);
			}

		} else { // Set mode
			// Set mode also calls resetAttempt for setId, which practice mode does not.
			dataHelper.resetSetProgress(tableName, setId);
			dataHelper.resetAttempt(setId);
		}
	}

	/**
	 * This method asks whether to continue a test that was already started.
	 */
	public void showRetryDialog() {
		dialog = new Dialog(getActivity());

		dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_for_desc, null);

		TextView textMessage = (TextView) dialogView
				.findViewById(R.id.dialog_txt_text),
				menuButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_menu),
				retestButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_retest);

		textMessage
				.setText(getResources().getString(R.string.kya_aap));
		menuButton.setText(getResources().getString(R.string.na));
		retestButton.setText(getResources().getString(R.string.ha));

		menuButton.setOnClickListener(new ApplyClickListener(this));
		retestButton.setOnClickListener(new LoadClickListener(this));

		// Configure dialog
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// requestFeature has to come before setContentView below.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so one of the two buttons must be used to leave it.
		dialog.setCancelable(false);

		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * This method shows the dialog for starting a new practice.
	 */
	public void showStartDialog() {
		dialog = new Dialog(getActivity());

		dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_for_desc, null);

		TextView textMessage = (TextView) dialogView
				.findViewById(R.id.dialog_txt_text),
				menuButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_menu),
				retestButton = (TextView) dialogView
						.findViewById(R.id.dialog_txt_retest);

		// Only one button is offered, so the menu button is hidden.
		menuButton.setVisibility(View.GONE);

		textMessage.setText(getResources().getString(R.string.desc_start_dialog));
		retestButton.setText(
				getResources().getString(
						R.string.practis_shuru_kare));

		retestButton.setOnClickListener(new DismissClickListener(this));

		// Unlike the other two dialogs, this one stays cancelable, so CancelListener handles the
		// back key closing it.
		dialog.setOnCancelListener(new CancelListener(this));

		// Configure dialog
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// requestFeature has to come before setContentView below.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(dialogView);
		dialog.show();
	}

	@Override
	public void onBackPressed() {

		// Save current questioni index to database
		if (practiceMode) {
			// Practice mode stores the position through setLs, and set mode through setTls. Both
			// read currentQuestion, so a question must already be showing.
			dataHelper.setLs(tableName, currentQuestion.getId(), index);
		} else {
			dataHelper.setTls(tableName, currentQuestion.getId(), index);
		}

		// super.onBackPressed() is not called, so reaching PractisScreen depends on
		// showInterstitialOrStart.
		adManager.showInterstitialOrStart(new Intent(getActivity(), PractisScreen.class));

	}

	TextView titleView, questionView, wrongView, rightView, numberView;

	DatabaseHelper dataHelper;
	AdManager adManager;

	Dialog dialog;
	View dialogView;

	Intent intent;
	/**
	 * tableName is set only when from is practis or practis_set.
	 */
	String from, title, tableName;

	/**
	 * counters
	 */
	int correctCount = 0, wrongCount = 0, skipCount = 0;

	/**
	 * Current index in array
	 */
	int index = 0;

	/**
	 * It's used to keep track of maximum questions(0 to N) in scrolling
	 */
	int maxIndex = 0, counter;

	/**
	 * Questions shown on screen and the list loaded from the database
	 */
	ArrayList questions, loadedQuestions;

	/**
	 * Unique category id for each category
	 */
	int categoryId, setId;
	/**
	 * categoryName is set only for practice on a table other than que_table; categoryId only for
	 * que_table.
	 */
	String categoryName;

	/**
	 * Current question
	 */
	Question currentQuestion;

	/**
	 * User answer value
	 */
	String selectedAnswer = "null";

	/**
	 * True when practising a category, false when practising a set
	 */
	boolean practiceMode;

	LinearLayout bottomDivider;
	AdView adView;

	RadioGroup optionGroup;
	RadioButton optionAButton, optionBButton, optionCButton,
			optionDButton;
	ImageView prevButton, nextButton, zoomInButton, zoomOutButton,
			shareButton;

}
