package noble.gkinhindi.model;

/**
 * A listed category, sub item (a current-affairs month) or practice set, with the progress its row shows.
 */
public class Dialogs {

    private final int id;
    private final int categoryId;
    private final String key;
    private final String title;
    private String progress;

    public Dialogs(int id, int categoryId, String key, String title) {
        this.id = id;
        this.categoryId = categoryId;
        this.key = key;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
