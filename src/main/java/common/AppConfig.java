package common;

import android.os.Parcelable;

import java.util.ArrayList;

import noble.gkinhindi.IndexItem;
import noble.gkinhindi.data.CategoryType;
import noble.gkinhindi.model.Dialogs;

/**
 * State handed from screen to screen.
 */
public class AppConfig {

    /** What the screens are showing: GK, current affairs, or a practice category or set. */
    public static CategoryType categoryType;

    // Practice index: its lists and the selection made there
    public static ArrayList<Dialogs> practiceSets;
    public static ArrayList<Dialogs> examSets;
    public static Dialogs practiceCategory;
    public static Dialogs practiceSet;
    public static int practiceSetId;
    public static String practiceSetTitle;

    // GK sub-index: the category, its items and the item opened
    public static int indexId;
    public static String subIndexTitle;
    public static int subIndexImage;
    public static ArrayList<IndexItem> subIndexItems;
    public static int selectedPosition;
    public static Parcelable listState;

    // Current affairs: the category, its months and the month opened
    public static int categoryId;
    public static String categoryTitle;
    public static String categoryKey;
    public static ArrayList<Dialogs> questions;
    public static int questionIndex;
    public static int questionSetId;
    public static String questionTitle;
    public static int questionCount;
    public static Parcelable indexScrollState;
    public static Parcelable subScrollState;

    // Result of the last practice
    public static int totalQuestions;
    public static int correctAnswers;
    public static int wrongAnswers;

    public static UserSession session = new UserSession();

    /** Where the content comes from, and the content account. */
    public static class UserSession {

        public enum Source {
            SUB_INDEX("sub_index"),
            QUESTIONS("que_table");

            private final String value;

            Source(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Account {

            private final int id;

            Account(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }
        }

        private final Account account = new Account(1);

        public Source getIndexSource() {
            return Source.SUB_INDEX;
        }

        public Source getQuestionSource() {
            return Source.QUESTIONS;
        }

        public Account getAccount() {
            return account;
        }
    }
}
