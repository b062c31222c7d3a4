package noble.gkinhindi.data;

/**
 * The type of a practice set in set_table: the GK exam sets and the current-affairs sets.
 */
public enum SetType {
    EXAM_SET("exam"),
    AFFAIRS_SET("affairs");

    private final String value;

    SetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
