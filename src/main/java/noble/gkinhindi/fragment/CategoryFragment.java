/*
 * Builds the practice categories tab as a RecyclerView of AppConfig.practiceSets and, on a tap,
 * writes the chosen category into AppConfig and hands the listener an Intent for the next screen.
 * Rows below AppData.imageIds.length are GK categories, which open SubIndexScreen with their
 * image. Later rows are current-affairs categories, which open AffairsSubIndexScreen. The list
 * builder is static and shared with the sets tab, which passes its own items and click listener.
 */
package noble.gkinhindi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.util.AppData;
import common.AppConfig;
import noble.gkinhindi.R;
import noble.gkinhindi.SubIndexScreen;
import noble.gkinhindi.affairsModule.AffairsSubIndexScreen;
import noble.gkinhindi.affairsModule.IndexAdapter;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.model.Dialogs;

/**
 * The practice categories tab: the GK categories, then the current-affairs categories.
 */
public class CategoryFragment extends Fragment implements IndexAdapter.OnItemClickListener {

    public interface CategoryListener {
        void onCategorySelected(Intent categoryIntent);
    }

    /**
     * Must be set before any row is tapped, as onItemClick calls it directly.
     */
    CategoryListener listener;

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return list(inflater, container, this, AppConfig.practiceSets);
    }

    /**
     * Inflates fragment_list and casts its root to RecyclerView, so that layout's root must be
     * one; the items are set after the adapter is attached.
     */
    static View list(LayoutInflater inflater, ViewGroup container, IndexAdapter.OnItemClickListener listener,
                     ArrayList<Dialogs> items) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        IndexAdapter adapter = new IndexAdapter(listener);
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        return recyclerView;
    }

    @Override
    public void onItemClick(int position) {
        Dialogs category = AppConfig.practiceSets.get(position);
        AppConfig.practiceCategory = category;
        Intent intent;
        // the GK categories come first, in the order of their images
        if (position < AppData.imageIds.length) {
            // Example from the tests: position 2 stores category id 3 and takes imageIds[2], while
            // position 18 falls to the other branch.
            AppConfig.categoryType = CategoryType.PRACTICE_GK_CATEGORY;
            AppConfig.indexId = category.getId();
            AppConfig.subIndexTitle = category.getTitle();
            AppConfig.subIndexImage = AppData.imageIds[position];
            intent = new Intent(getActivity(), SubIndexScreen.class);
        } else {
            AppConfig.categoryType = CategoryType.PRACTICE_AFFAIRS_CATEGORY;
            // This branch stores getCategoryId, not the row's getId as the GK branch does.
            AppConfig.categoryId = category.getCategoryId();
            AppConfig.categoryTitle = category.getTitle();
            intent = new Intent(getActivity(), AffairsSubIndexScreen.class);
        }
        listener.onCategorySelected(intent);
    }
}
