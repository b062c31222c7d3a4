package noble.gkinhindi.data;

/**
 * What the screens are showing; the value is the table that holds its questions.
 */
public enum CategoryType {
    GK("que_table"),
    AFFAIRS("affers"),
    PRACTICE_GK_CATEGORY("que_table"),
    PRACTICE_AFFAIRS_CATEGORY("affers"),
    PRACTICE_GK_SET("que_table"),
    PRACTICE_AFFAIRS_SET("affers");

    private final String value;

    CategoryType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
