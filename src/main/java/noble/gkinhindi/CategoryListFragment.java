/*
 * Fragment showing the practice category list. onCreate takes the shared category list and last
 * category from AppData, and onCreateView binds that list to a list view whose taps go to
 * CategoryItemClickListener.
 */
package noble.gkinhindi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import adapter.CategoryAdapter;
import app.util.AppData;

public class CategoryListFragment extends Fragment {
	ArrayList categoryItems;
	String source;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.view_for_index, null);
		categoryList = (ListView) v.findViewById(R.id.index_lv);
		categoryList.setAdapter(new CategoryAdapter(getActivity(),
				categoryItems,"practice"));
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores a reference to the shared list, so the adapter and the click listener index the
		// same items.
		categoryItems = AppData.categories;
		source = AppData.lastCategory;
	}

	ListView categoryList;
}
