/*
 * Tests of IndexScreen and Desc2Screen. IndexScreen lists GK categories when "from" is "gyan" and
 * current-affairs months when it is "affers", and a click starts Desc2Screen with cat_id or
 * cat_string. Desc2Screen shows one question at a time with the answer marked, moves with
 * previous, next or a typed number, keeps its text size in AppData and shared preferences, shares
 * the question and returns to the index for the same "from".
 */
package noble.gkinhindi;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppData;

import static noble.gkinhindi.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** IndexScreen (GK categories, current-affairs months) and Desc2Screen (read mode). */
@RunWith(RobolectricTestRunner.class)
public class ReadModeTest {

    /**
     * The "from" extra alone selects which list IndexScreen shows.
     */
    static IndexScreen index(String from) {
        return Robolectric.buildActivity(IndexScreen.class, new Intent().putExtra("from", from)).setup().get();
    }

    /**
     * Simulates a click on the list row and returns the intent the click started. Each call takes
     * the next started intent from the queue.
     */
    static Intent clickItem(IndexScreen screen, int position) {
        ListView list = screen.findViewById(R.id.index_lv);
        shadowOf(list).performItemClick(position);
        return shadowOf(screen).getNextStartedActivity();
    }

    static Desc2Screen read(Intent intent) {
        return Robolectric.buildActivity(Desc2Screen.class, intent).setup().get();
    }

    @Test
    public void gkIndexListsCategoriesWithImagesAndOpensOne() {
        IndexScreen screen = index("gyan");
        ListView list = screen.findViewById(R.id.index_lv);
        assertEquals(17, list.getAdapter().getCount());
        // Builds row 16 straight from the adapter, so its title and image are checked without a
        // layout pass.
        View row = list.getAdapter().getView(16, null, list);
        assertEquals("भूगोल", text(row, R.id.index_item_title));
        assertEquals(R.drawable.img_bhugol, shadowOf(((ImageView) row.findViewById(R.id.index_item_img)).getDrawable()).getCreatedFromResId());

        // Position 1 opens category id 2, and the opened screen titles itself from that category.
        Intent desc = clickItem(screen, 1);
        assertEquals(Desc2Screen.class.getName(), desc.getComponent().getClassName());
        assertEquals(2, desc.getIntExtra("cat_id", 0));
        assertEquals("विज्ञान", read(desc).titleView.getText().toString());
    }

    @Test
    public void affairsIndexListsMonthsAndOpensOneByTag() {
        IndexScreen screen = index("affers");
        ListView list = screen.findViewById(R.id.index_lv);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("मार्च 2017", text(list.getAdapter().getView(1, null, list), R.id.index_item_title));
        // Month rows pass their tag instead of an id: position 1 gives "mar17".
        Intent desc = clickItem(screen, 1);
        assertEquals("mar17", desc.getStringExtra("cat_string"));
        assertEquals("मार्च 2017 में उत्तर प्रदेश के मुख्यमंत्री पद की शपथ किसने ली?", read(desc).questionView.getText().toString());
    }

    @Test
    public void readModeMarksTheAnswerAndNavigates() {
        Desc2Screen screen = read(new Intent().putExtra("from", "gyan").putExtra("title", "धर्म").putExtra("cat_id", 3));
        assertEquals("प्रश्न 1: ", screen.numberView.getText().toString());
        assertEquals(" / 7", screen.sizeView.getText().toString());
        int green = screen.getResources().getColor(R.color.colorGreen), red = screen.getResources().getColor(R.color.colorRed);
        assertEquals("वाल्मीकि", screen.optionCView.getText().toString());
        assertEquals(green, screen.optionCView.getCurrentTextColor());
        assertEquals(red, screen.optionAView.getCurrentTextColor());

        // On question 1, "previous" only toasts.
        screen.prevButton.performClick();
        assertEquals(screen.getString(R.string.pahala_prashn), ShadowToast.getTextOfLatestToast());
        // Six presses reach question 7 of 7. The seventh press is expected to stay there and show
        // the last-question toast.
        for (int i = 0; i < 7; i++)
            screen.nextButton.performClick();
        assertEquals("प्रश्न 7: ", screen.numberView.getText().toString());
        assertEquals(screen.getString(R.string.aakhari_prashn), ShadowToast.getTextOfLatestToast());
        screen.prevButton.performClick();
        assertEquals("प्रश्न 6: ", screen.numberView.getText().toString());
    }

    @Test
    public void jumpGoesToATypedNumberOnly() {
        Desc2Screen screen = read(new Intent().putExtra("from", "gyan").putExtra("cat_id", 1));
        EditText jump = screen.jumpEdit;
        // A typed number with the done action jumps to that question and empties the field.
        jump.setText("3");
        jump.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("प्रश्न 3: ", screen.numberView.getText().toString());
        assertEquals("", jump.getText().toString());
        // Surrounding spaces are accepted, so the typed text is trimmed before it is parsed.
        jump.setText(" 2 ");
        jump.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("प्रश्न 2: ", screen.numberView.getText().toString());
        // Empty text, 8, 0 and a number beyond the int range are all expected to be refused with
        // the same toast and to leave the screen on question 2. The reset makes each toast check
        // see only that round's toast.
        for (String typed : new String[]{"", "8", "0", "99999999999"}) {
            ShadowToast.reset();
            jump.setText(typed);
            jump.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(screen.getString(R.string.krupaya_sahi_prashn), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("प्रश्न 2: ", screen.numberView.getText().toString());
    }

    @Test
    public void zoomStaysBetween19And31AndIsKept() {
        Desc2Screen screen = read(new Intent().putExtra("from", "gyan").putExtra("cat_id", 1));
        assertEquals(21, AppData.textSize);
        // Starting from the default of 21, eight zoom-ins must stop at 31 and store 31 under
        // "textsize".
        for (int i = 0; i < 8; i++)
            screen.zoomInButton.performClick();
        // getTextSize returns pixels, so dividing by scaledDensity converts it back to sp for the
        // comparison.
        assertEquals(31f, screen.questionView.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(31, PreferenceManager.getDefaultSharedPreferences(screen).getInt("textsize", 0));
        for (int i = 0; i < 8; i++)
            screen.zoomOutButton.performClick();
        // Eight zoom-outs stop at 19. A new screen then starts at 19, showing the size is read
        // back when the screen opens.
        assertEquals(19, AppData.textSize);
        assertEquals(19, read(new Intent().putExtra("from", "gyan").putExtra("cat_id", 1)).optionDView.getTextSize()
                / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void shareAndBackToTheIndex() {
        Desc2Screen screen = read(new Intent().putExtra("from", "affers").putExtra("cat_string", "apr17"));
        // Share starts a chooser that wraps the actual send intent, with the question text in
        // EXTRA_TEXT.
        screen.shareButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getStringExtra(Intent.EXTRA_TEXT));

        // Back starts IndexScreen with the same "from", reopening the month list.
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(IndexScreen.class.getName(), back.getComponent().getClassName());
        assertEquals("affers", back.getStringExtra("from"));
    }
}
