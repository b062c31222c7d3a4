/*
 * Static helpers the tests import. start runs AsyncTask background work inline and drains the main
 * looper, so a screen that loads behind an overlay has its content in place when start returns.
 * The text, list, row and dialog helpers read what a screen or its most recent dialog shows.
 * started pops the next started intent, so each call sees a different one.
 */
package noble.gkinhindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import noble.gkinhindi.data.ProgressStore;
import noble.gkinhindi.model.McqQuestion;

import static org.robolectric.Shadows.shadowOf;

/** Starting the screens that load behind their overlay, and reading what they show. */
class Screens {

    static <T extends Activity> T start(Class<T> screen) {
        // Makes AsyncTask work run on the calling thread. The override is static, so it stays in
        // force until another test replaces it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Runs the results posted to the main looper, for example a task's onPostExecute, which a
        // paused looper would otherwise hold back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window, so views outside the content layout are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The rows of the screen's list (its first RecyclerView). */
    static ViewGroup list(Activity activity) {
        // The list is looked up by the id recycler_sub_index.
        return (RecyclerView) activity.findViewById(R.id.recycler_sub_index);
    }

    static View row(ViewGroup list, int position) {
        // Returns a child view that has been laid out, so a position counts attached rows and is
        // not an adapter position.
        return list.getChildAt(position);
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns. Null means nothing else was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idles the main looper so work posted by the click, such as starting a screen, has
        // happened before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_text), R.id.dialog_txt_text);
    }

    /** Picks the right or a wrong option of the practice question shown in frame_mcq. */
    static TextView pick(FragmentActivity activity, boolean right) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_mcq);
        // The fragment's "mcq" argument holds the question, and its correct answer decides which
        // option counts as right.
        McqQuestion question = fragment.getArguments().getParcelable("mcq");
        for (int id : new int[]{R.id.mcq_opt_a, R.id.mcq_opt_b, R.id.mcq_opt_c, R.id.mcq_opt_d}) {
            TextView option = (TextView) fragment.getView().findViewById(id);
            if (option.getText().toString().equals(question.getCorrectAnswer()) == right) {
                option.performClick();
                return option;
            }
        }
        // Thrown when no option fits the requested choice.
        throw new AssertionError();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProgressStore store() {
        // Returns the ProgressStore for the test application.
        return ProgressStore.getInstance(RuntimeEnvironment.getApplication());
    }
}
