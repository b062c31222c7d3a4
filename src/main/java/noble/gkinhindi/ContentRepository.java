/*
 * Reads the packaged database. The constructor has DatabaseHelper prepare the file, then opens it
 * through getReadableDatabase and keeps that one handle for every query. Each query runs raw SQL,
 * walks the cursor, builds model objects and passes text columns through decrypt. decrypt turns
 * the helper's GeneralSecurityException into an unchecked IllegalStateException. queryDialogs and
 * queryQuestions are public so ContentDatabase can reuse them with its own SQL, provided the
 * columns are selected in the order they read them.
 */
package noble.gkinhindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import noble.gkinhindi.model.Dialogs;
import noble.gkinhindi.model.McqQuestion;

/**
 * The GK side of the asset database, opened through DatabaseHelper and decrypted with it:
 * practice categories, exam sets, sub-index items and their questions.
 */
public class ContentRepository {

    /** The columns a question is read from. */
    public static final String QUESTION = "id, que, a, b, c, d, ans, set_id";

    final DatabaseHelper helper;
    final SQLiteDatabase database;

    public ContentRepository(Context context) {
        helper = new DatabaseHelper(context);
        // prepareDatabase runs first so the database file is in place before it is opened.
        helper.prepareDatabase();
        database = helper.getReadableDatabase();
    }

    public ArrayList<Dialogs> getPracticeSets() {
        // id is selected twice so it fills both the id and the categoryId of each Dialogs, and the
        // null column leaves its key null.
        return queryDialogs("select id, id, null, title from category");
    }

    public ArrayList<Dialogs> getSetsByType(String type) {
        return queryDialogs("select id, id, null, title from set_table where type = ?", type);
    }

    public ArrayList<IndexItem> getIndexItems(String source, int categoryId) {
        ArrayList<IndexItem> items = new ArrayList<>();
        // The table name is concatenated into the SQL because ? placeholders bind only values;
        // only cat_id is bound. Callers pass a name such as "sub_index" from
        // AppConfig.UserSession.Source.
        Cursor cursor = database.rawQuery("select id, key, title from " + source + " where cat_id = ?",
                new String[]{String.valueOf(categoryId)});
        while (cursor.moveToNext())
            items.add(new IndexItem(cursor.getInt(0), cursor.getString(1), decrypt(cursor.getString(2))));
        cursor.close();
        return items;
    }

    public ArrayList<McqQuestion> getQuestionsByCategory(String table, int subIndexId) {
        return queryQuestions("select " + QUESTION + " from " + table + " where sub_id = ?", String.valueOf(subIndexId));
    }

    public ArrayList<McqQuestion> getMcqs(String table, String key) {
        // The subquery turns the key into a sub_index id. If no row has that key, it yields null,
        // which matches no sub_id, so the list comes back empty.
        return queryQuestions("select " + QUESTION + " from " + table
                + " where sub_id = (select id from sub_index where key = ?)", key);
    }

    public ArrayList<McqQuestion> getQuestionsBySet(int setId) {
        return queryQuestions("select " + QUESTION + " from que_table where set_id = ?", String.valueOf(setId));
    }

    /** Questions of the given query, selecting the QUESTION columns. */
    public ArrayList<McqQuestion> queryQuestions(String sql, String... args) {
        ArrayList<McqQuestion> questions = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext())
            questions.add(new McqQuestion(cursor.getInt(0), decrypt(cursor.getString(1)), decrypt(cursor.getString(2)),
                    decrypt(cursor.getString(3)), decrypt(cursor.getString(4)), decrypt(cursor.getString(5)),
                    null, decrypt(cursor.getString(6)), 1, cursor.getInt(7), null));
        cursor.close();
        return questions;
    }

    /** Listed items of the given query, selecting id, category id, key and encrypted title. */
    public ArrayList<Dialogs> queryDialogs(String sql, String... args) {
        ArrayList<Dialogs> items = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext())
            items.add(new Dialogs(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), decrypt(cursor.getString(3))));
        cursor.close();
        return items;
    }

    String decrypt(String value) {
        try {
            return helper.decrypt(value);
        } catch (GeneralSecurityException e) {
            // Wrapping the exception spares callers a checked exception. One value that fails to
            // decrypt aborts the whole list.
            throw new IllegalStateException(e);
        }
    }
}
