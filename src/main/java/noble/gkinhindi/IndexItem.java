package noble.gkinhindi;

/**
 * A sub-index item of a GK category (a topic with its questions), with the status its row shows.
 */
public class IndexItem {

    private final int id;
    private final String key;
    private final String title;
    private String status;

    public IndexItem(int id, String key, String title) {
        this.id = id;
        this.key = key;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
