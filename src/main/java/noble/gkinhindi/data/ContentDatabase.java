/*
 * Wraps a ContentRepository, which opens the database, and supplies current-affairs SQL to its
 * public queryDialogs and queryQuestions, selecting columns in the order those methods read them.
 * Months are filtered by account id as well as by category. Questions can be reached through a
 * month's row id, a month's key or a set id. getPracticeSets returns the same list as
 * loadCategories.
 */
package noble.gkinhindi.data;

import android.content.Context;

import java.util.ArrayList;

import noble.gkinhindi.ContentRepository;
import noble.gkinhindi.model.Dialogs;
import noble.gkinhindi.model.McqQuestion;

/**
 * The current-affairs side of the asset database: categories, their months (sub items) for an
 * account, the current-affairs sets and their questions.
 */
public class ContentDatabase {

    final ContentRepository repository;

    public ContentDatabase(Context context) {
        // Each ContentDatabase builds its own repository, and with it its own helper and database
        // handle.
        repository = new ContentRepository(context);
    }

    public ArrayList<Dialogs> loadCategories() {
        return repository.queryDialogs("select id, id, null, title from affairs_category");
    }

    public ArrayList<Dialogs> getPracticeSets() {
        return loadCategories();
    }

    public ArrayList<Dialogs> getExamSets() {
        // This picks the set_table rows whose type is "affairs".
        return repository.getSetsByType(SetType.AFFAIRS_SET.getValue());
    }

    public ArrayList<Dialogs> loadSubItems(int accountId, int categoryId) {
        // ca_cat_id fills each Dialogs' categoryId, and key becomes the Dialogs key that the
        // current-affairs SubIndexAdapter looks up in ProgressStore. Arguments bind in order:
        // account, then category.
        return repository.queryDialogs("select id, ca_cat_id, key, title from title_affers where account_id = ? and ca_cat_id = ?",
                String.valueOf(accountId), String.valueOf(categoryId));
    }

    public ArrayList<McqQuestion> loadQuestions(int subItemId, int accountId) {
        // The subquery maps a month's row id to its key, which is matched against affers.cat_id.
        // Arguments bind in order: account id, then month id.
        return repository.queryQuestions("select " + ContentRepository.QUESTION + " from affers where account_id = ?"
                + " and cat_id = (select key from title_affers where id = ?)", String.valueOf(accountId), String.valueOf(subItemId));
    }

    public ArrayList<McqQuestion> getQuestionsForCategory(String key, int accountId) {
        // This returns the same questions as loadQuestions, but starts from the month's key and
        // skips the id lookup.
        return repository.queryQuestions("select " + ContentRepository.QUESTION + " from affers where cat_id = ? and account_id = ?",
                key, String.valueOf(accountId));
    }

    public ArrayList<McqQuestion> getQuestionsForSet(int setId) {
        return repository.queryQuestions("select " + ContentRepository.QUESTION + " from affers where set_id = ?", String.valueOf(setId));
    }
}
