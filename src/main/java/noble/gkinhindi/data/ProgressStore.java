package noble.gkinhindi.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import noble.gkinhindi.R;

/**
 * Practice progress in SharedPreferences, kept apart for categories and for sets: the answers by
 * question id, the questions answered, the last position and the finished flag of each category
 * (a GK sub-index item id or a current-affairs month key) and of each set.
 */
public class ProgressStore {

    private static final String CATEGORY = "category", SET = "set";

    private final Context context;
    private final SharedPreferences prefs;

    private ProgressStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
    }

    public static ProgressStore getInstance(Context context) {
        return new ProgressStore(context.getApplicationContext());
    }

    public void saveCategoryAnswer(String categoryKey, int questionId, String answer) {
        saveAnswer(CATEGORY, categoryKey, questionId, answer);
    }

    public void saveSetAnswer(String setId, int questionId, String answer) {
        saveAnswer(SET, setId, questionId, answer);
    }

    public String getCategoryAnswer(int questionId) {
        return prefs.getString(CATEGORY + "_answer_" + questionId, null);
    }

    public String getSetAnswer(int questionId) {
        return prefs.getString(SET + "_answer_" + questionId, null);
    }

    public void saveCategoryPosition(String categoryKey, int position, int finished) {
        savePosition(CATEGORY, categoryKey, position, finished);
    }

    public void saveSetPosition(String setId, int position, int finished) {
        savePosition(SET, setId, position, finished);
    }

    public int getCategoryPosition(String categoryKey) {
        return prefs.getInt(CATEGORY + "_position_" + categoryKey, 0);
    }

    public int getSetPosition(String setId) {
        return prefs.getInt(SET + "_position_" + setId, 0);
    }

    public void resetCategory(String categoryKey) {
        reset(CATEGORY, categoryKey);
    }

    public void resetSet(String setId) {
        reset(SET, setId);
    }

    /** The status a GK sub-index row shows. */
    public String getCategoryStatus(int itemId) {
        return getCategoryStatus(String.valueOf(itemId));
    }

    /** The status a category row shows: finished, the number answered, or nothing yet. */
    public String getCategoryStatus(String categoryKey) {
        return status(CATEGORY, categoryKey);
    }

    /** The progress a row of the first (GK exam) sets shows. */
    public String getProgress(String setId) {
        return status(SET, setId);
    }

    /** The progress a row of the sets added after them shows; they keep it under their set id too. */
    public String getAddedSetProgress(String setId) {
        return status(SET, setId);
    }

    private void saveAnswer(String kind, String key, int questionId, String answer) {
        Set<String> answered = new HashSet<>(prefs.getStringSet(kind + "_questions_" + key, new HashSet<String>()));
        answered.add(String.valueOf(questionId));
        prefs.edit().putString(kind + "_answer_" + questionId, answer)
                .putStringSet(kind + "_questions_" + key, answered).apply();
    }

    private void savePosition(String kind, String key, int position, int finished) {
        prefs.edit().putInt(kind + "_position_" + key, position).putInt(kind + "_finished_" + key, finished).apply();
    }

    private void reset(String kind, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String questionId : prefs.getStringSet(kind + "_questions_" + key, new HashSet<String>()))
            editor.remove(kind + "_answer_" + questionId);
        editor.remove(kind + "_questions_" + key).remove(kind + "_position_" + key).remove(kind + "_finished_" + key).apply();
    }

    private String status(String kind, String key) {
        if (prefs.getInt(kind + "_finished_" + key, 0) == 1)
            return context.getString(R.string.status_finished);
        int answered = prefs.getStringSet(kind + "_questions_" + key, new HashSet<String>()).size();
        return answered > 0 ? context.getString(R.string.status_answered, answered) : "";
    }
}
