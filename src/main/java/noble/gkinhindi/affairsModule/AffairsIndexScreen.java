/*
 * Shows the list of current-affairs categories. onCreate shows a loading overlay and starts
 * DataLoadTask, whose background step looks up the views, builds the adapter and layout manager
 * and loads the categories from ContentDatabase. Its post-execute step then attaches them to the
 * RecyclerView, fills the list, restores the saved scroll position and hides the overlay. Tapping
 * a row puts the scroll state and the chosen category's id and title into static AppConfig fields,
 * which AffairsSubIndexScreen reads, and opens that screen through AdHelper. Back goes to
 * HomeScreen the same way, but is ignored while the overlay is still visible.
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
import noble.gkinhindi.HomeScreen;
import noble.gkinhindi.R;
import noble.gkinhindi.data.ContentDatabase;
import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.model.Dialogs;

public class AffairsIndexScreen extends ActivityBase implements IndexAdapter.OnItemClickListener {

    RecyclerView.LayoutManager layoutManager;
    IndexAdapter adapter;
    Intent intent;
    ContentDatabase database;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView titleText;
    ImageView titleImage;
    TextView noDataText;
    ConstraintLayout loadingLayout;
    ProgressStore prefs;

    ArrayList<Dialogs> items;
    AdHelper adHelper;

    @Override
    public void onItemClick(int position) {
        // The scroll state is static, so it outlives this activity and showList can put the list
        // back at the same row when the screen is built again.
        AppConfig.indexScrollState = layoutManager.onSaveInstanceState();
        Dialogs item = items.get(position);
        // categoryId and categoryTitle pass the choice on: AffairsSubIndexScreen loads its items
        // by categoryId and uses categoryTitle as its heading.
        AppConfig.categoryId = item.getCategoryId();
        AppConfig.categoryTitle = item.getTitle();

        intent = new Intent(getActivity(), AffairsSubIndexScreen.class);
        showAdThenLaunch(intent);
    }

    void showAdThenLaunch(Intent intent) {
        // The launch is handed to AdHelper.openScreen along with the progress bar, so every
        // navigation from this screen goes through the helper made in initAds.
        adHelper.openScreen(intent, progressBar);
    }

    void initAds() {
        // onPause, onResume and onDestroy all call this helper, so it has to exist before any of
        // them runs; onCreate sets it up at its end.
        adHelper = new AdHelper(this, AdHelper.AFFAIRS_INDEX);
    }

    void showAdThenGoBack(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    void findViews() {
        recyclerView = findViewById(R.id.recycler_sub_index);
        titleText = findViewById(R.id.txt_title);
        titleImage = findViewById(R.id.img_sub_index_title);
        noDataText = findViewById(R.id.txt_no_data);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    void showTitle() {
        titleText.setText(getResources().getString(R.string.current_affairs));
    }

    void showList() {
        adapter.setItems(items);
        layoutManager.onRestoreInstanceState(AppConfig.indexScrollState);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The overlay is hidden only at the end of onDataLoaded, so back cannot leave before the
        // list and its views are set up.
        if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading
        showAdThenGoBack(new Intent(getActivity(), HomeScreen.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_index_screen);
        loadingLayout = (ConstraintLayout) findViewById(R.id.constrain_data_loading);
        // The overlay is shown before the task starts, so back is blocked from the very first
        // frame.
        loadingLayout.setVisibility(View.VISIBLE);
        new DataLoadTask().execute();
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @SuppressLint("StaticFieldLeak")
    class DataLoadTask extends AsyncTask<Void, Void, ArrayList<Dialogs>> {

        @Override
        protected ArrayList<Dialogs> doInBackground(Void... params) {
            return loadData(params);
        }

        protected ArrayList<Dialogs> loadData(Void... params) {
            // Everything that onDataLoaded uses is assigned in this step, so the post-execute work
            // depends on it having finished.
            database = new ContentDatabase(getActivity());
            prefs = ProgressStore.getInstance(getActivity());
            items = new ArrayList<>();
            findViews();
            adapter = new IndexAdapter(AffairsIndexScreen.this);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // This replaces the empty list made two lines earlier. onItemClick indexes into this
            // same list, so row positions match the adapter's items.
            items = database.loadCategories();
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<Dialogs> data) {
            onDataLoaded(data);
        }

        protected void onDataLoaded(ArrayList<Dialogs> data) {
            super.onPostExecute(data);
            showTitle();
            // The layout manager is attached before showList restores the scroll state into it,
            // and the overlay is hidden last.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            showList();
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
