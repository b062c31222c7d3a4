/*
 * Lists the items under one index entry in a RecyclerView and opens the chosen one. A background
 * task builds the repository, adapter and layout manager and loads the items from the session's
 * index source for AppConfig.indexId; for the GK practice category it also attaches each item's
 * status from ProgressStore. A click stores the scroll state, the position and the item list in
 * AppConfig, then opens McqScreen for the GK type or PracticeMcqScreen for any other. Coming back
 * restores the saved scroll state, and the back key clears it.
 */
package noble.gkinhindi;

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

import java.util.ArrayList;

import adapter.SubIndexAdapter;
import ads.AdHelper;
import common.AppConfig;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.data.ProgressStore;

public class SubIndexScreen extends ActivityBase implements SubIndexAdapter.ItemClickListener {

    RecyclerView.LayoutManager layoutManager;
    ContentRepository loader;
    ProgressStore progressStore;
    ArrayList<IndexItem> items;
    SubIndexAdapter adapter;
    ImageView headerImage;
    TextView titleText;
    RecyclerView recyclerView;
    Intent intent;
    ProgressBar progressBar;
    AdHelper adHelper;
    ConstraintLayout loadingLayout;

    @Override
    public void onItemClick(int position) {
        // Keeping the scroll state in a static field lets a new instance of this screen, created
        // on return from a quiz, reopen at the same spot; onPostExecute restores it.
        AppConfig.listState = layoutManager.onSaveInstanceState();
        AppConfig.selectedPosition = position;
        // selectedPosition and subIndexItems together identify the chosen item; PracticeMcqScreen
        // reads its id and title from them.
        AppConfig.subIndexItems = items;

        if (AppConfig.categoryType == CategoryType.GK) {
            intent = new Intent(getActivity(), McqScreen.class);
        } else {
            intent = new Intent(getActivity(), PracticeMcqScreen.class);
        }
        openScreen(intent);
    }

    void openScreen(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    void initAdHelper() {
        // The ad screen tag follows the category type, so GK and practice lists are reported
        // separately.
        if (AppConfig.categoryType == CategoryType.GK) {
            adHelper = new AdHelper(this, AdHelper.GK_SUB_INDEX_SCREEN);
        } else {
            adHelper = new AdHelper(this, AdHelper.PRACTICE_SUB_INDEX_SCREEN);
        }
    }

    void openScreenBack(Intent intent) {
        adHelper.openScreen(intent, progressBar);
    }

    void bindViews() {
        recyclerView = findViewById(R.id.recycler_sub_index);
        titleText = findViewById(R.id.txt_title);
        headerImage = findViewById(R.id.img_sub_index_title);
        progressBar = findViewById(R.id.progress_bar);
    }

    void showHeader() {
        titleText.setText(AppConfig.subIndexTitle);
        headerImage.setImageResource(AppConfig.subIndexImage);
    }

    @Override
    public void onBackPressed() {
        // Clearing listState makes the next visit start at the top of the list. Only the GK
        // practice category goes back to PracticeIndexScreen; every other type goes to IndexScreen
        // with the extra "from" set to "gyan".
        if (loadingLayout.getVisibility() == View.VISIBLE) return; // still loading
        AppConfig.listState = null;
        if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY) {
            intent = new Intent(getActivity(), PracticeIndexScreen.class);
        } else {
            intent = new Intent(getActivity(), IndexScreen.class);
            intent.putExtra("from", "gyan");
        }
        openScreenBack(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_index_screen);
        loadingLayout = findViewById(R.id.constrain_data_loading);
        // The loading overlay stays up until onPostExecute hides it, and the back key is ignored
        // while it shows.
        loadingLayout.setVisibility(View.VISIBLE);
        new LoadSubIndexTask().execute();
        initAdHelper();
    }

    @Override
    protected void onResume() {
        adHelper.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        adHelper.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adHelper.destroy();
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    class LoadSubIndexTask extends AsyncTask<Void, Void, ArrayList<IndexItem>> {

        @Override
        protected ArrayList<IndexItem> doInBackground(Void... voids) {
            loader = new ContentRepository(getActivity());
            progressStore = ProgressStore.getInstance(getActivity());
            bindViews();
            adapter = new SubIndexAdapter(SubIndexScreen.this);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // The same items list becomes AppConfig.subIndexItems on click, so the status set
            // below travels with it.
            items = loader.getIndexItems(AppConfig.session.getIndexSource().getValue(), AppConfig.indexId);
            int index = 0;
            // Only the GK practice category gets a per-item status from the store; items of other
            // types are left unchanged.
            if (AppConfig.categoryType == CategoryType.PRACTICE_GK_CATEGORY) {
                for (IndexItem item : items) {
                    item.setStatus(progressStore.getCategoryStatus(item.getId()));
                    // index runs in step with the for-each loop so set() can write each item back
                    // in place.
                    items.set(index, item);
                    index++;
                }
            }
            return items;
        }

        @Override
        protected void onPostExecute(ArrayList<IndexItem> indexItems) {
            super.onPostExecute(indexItems);
            showHeader();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // The adapter is attached before it gets its items, and the saved scroll state is
            // applied after, once the list is filled.
            adapter.setItems(indexItems);
            // Restore the list position saved when an item was opened
            if (AppConfig.listState != null) {
                layoutManager.onRestoreInstanceState(AppConfig.listState);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
