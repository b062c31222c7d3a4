package noble.gkinhindi.affairsModule;

import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.model.Dialogs;

/**
 * Rows of a current-affairs category's months, each with its practice status from ProgressStore.
 */
public class SubIndexAdapter extends IndexAdapter {

    public interface SubItemClickListener extends OnItemClickListener {
    }

    final ProgressStore progressStore;

    public SubIndexAdapter(SubItemClickListener listener, ProgressStore progressStore) {
        super(listener);
        this.progressStore = progressStore;
    }

    @Override
    String status(Dialogs item) {
        return progressStore.getCategoryStatus(item.getKey());
    }
}
