/*
 * Lists the question sets of the category chosen on the previous screen, in either current-affairs
 * or practice mode depending on AppConfig.categoryType. SubDataLoadTask loads the sets for the
 * signed-in account and AppConfig.categoryId in the background. onDataLoaded then builds the list
 * with a ProgressStore-backed adapter and restores subScrollState if one was saved. Tapping a set
 * passes the whole list and the tapped index through AppConfig to McqScreen or PracticeMcqScreen.
 * Back clears the saved scroll position and returns to PracticeIndexScreen or AffairsIndexScreen.
 */
package noble.gkinhindi.affairsModule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdHelper;
import common.AppConfig;

import java.util.ArrayList;

import noble.gkinhindi.ActivityBase;
import noble.gkinhindi.PracticeIndexScreen;
import noble.gkinhindi.R;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.model.Dialogs;

public class AffairsSubIndexScreen extends ActivityBase implements SubIndexAdapter.SubItemClickListener {

    RecyclerView.LayoutManager layoutManager;
    SubIndexAdapter adapter;
    Intent intent;
    ContentDatabase database;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView titleText;
    ImageView titleImage;
    TextView noDataText;
    ConstraintLayout loadingLayout;
    ProgressStore prefs;

    ArrayList<Dialogs> items = new ArrayList<Dialogs>();
    AdHelper adHelper;

    @Override
    public void onItemClick(int position) {
        // This is saved so that coming back from a question screen lands on the same row.
        // onBackPressed clears it, so a fresh visit starts at the top.
        AppConfig.subScrollState = layoutManager.onSaveInstanceState();

        // The progress bar stays visible while AdHelper handles the launch.
        progressBar.setVisibility(View.VISIBLE);
        // Only CategoryType.AFFAIRS opens McqScreen; every other category type goes to
        // PracticeMcqScreen.
        if (AppConfig.categoryType == CategoryType.AFFAIRS) {
            intent = new Intent(getActivity(), McqScreen.class);
            AppConfig.questionIndex = position;
            // The list object itself is shared. McqScreen reads questions.get(questionIndex) for
            // the set id and title, and its finish dialog moves questionIndex forward through this
            // list.
            AppConfig.questions = items;
        } else {
            intent = new Intent(getActivity(), PracticeMcqScreen.class);
            AppConfig.questionIndex = position;
            AppConfig.questions = items;
            // The practice screen gets the set id here, while McqScreen works it out for itself in
            // onCreate.
            AppConfig.questionSetId = items.get(position).getId();

        }
        showAdThenLaunch(intent);
    }

    void showAdThenLaunch(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    void initAds() {
        // The ad constant is picked by the same test as onItemClick: AFFAIRS gets
        // AFFAIRS_SUB_INDEX and any other type gets PRACTICE_SUB_INDEX.
        adHelper = AppConfig.categoryType == CategoryType.AFFAIRS ? new AdHelper(this, AdHelper.AFFAIRS_SUB_INDEX) : new AdHelper(this, AdHelper.PRACTICE_SUB_INDEX);
    }


    void showAdThenGoBack(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }


    void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_sub_index);
        titleText = findViewById(R.id.txt_title);
        titleImage = findViewById(R.id.img_sub_index_title);
        noDataText = findViewById(R.id.txt_no_data);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    void setupList() {
        titleText.setText(AppConfig.categoryTitle);
        // The affairs image is used for every category type.
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.img_affairs));
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given prefs, which loadData assigns, so setupList only works after the
        // background step has run.
        adapter = new SubIndexAdapter(this, prefs);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading
        AppConfig.subScrollState = null;
        // This test uses PRACTICE_AFFAIRS_CATEGORY rather than AFFAIRS, so every type other than
        // PRACTICE_AFFAIRS_CATEGORY returns to AffairsIndexScreen.
        intent = AppConfig.categoryType == CategoryType.PRACTICE_AFFAIRS_CATEGORY ?
                new Intent(getActivity(), PracticeIndexScreen.class)
                : new Intent(getActivity(), AffairsIndexScreen.class);
        showAdThenGoBack(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_index_screen);
        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        loadingLayout.setVisibility(View.VISIBLE);
        new SubDataLoadTask().execute();
        initAds();
    }

    @Override
    protected void onDestroy() {
        adHelper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adHelper.resume();
        super.onResume();
    }

    @SuppressLint("StaticFieldLeak")
    class SubDataLoadTask extends AsyncTask<Void, Void, ArrayList<Dialogs>> {

        @Override
        protected ArrayList<Dialogs> doInBackground(Void... params) {
            return loadData(params);
        }

        protected ArrayList<Dialogs> loadData(Void... params) {
            database = new ContentDatabase(getActivity());
            prefs = ProgressStore.getInstance(getActivity());
            items = new ArrayList<>();
            findViews();
            // Sets are filtered by the signed-in account's id and by the categoryId that
            // AffairsIndexScreen.onItemClick stored. AppConfig.session must therefore have an
            // account at this point.
            items = database.loadSubItems(AppConfig.session.getAccount().getId(), AppConfig.categoryId);
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<Dialogs> data) {
            onDataLoaded(data);
        }

        protected void onDataLoaded(ArrayList<Dialogs> data) {
            super.onPostExecute(data);
            // setupList creates the adapter and the layout manager, so it must run before setItems
            // and before the scroll state is restored.
            setupList();
            adapter.setItems(data);
            // The scroll state is restored only if one was saved; after a back press or on a first
            // visit the list starts at the top.
            if (AppConfig.subScrollState != null) {
                layoutManager.onRestoreInstanceState(AppConfig.subScrollState);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
