/*
 * Launches the home activity under Robolectric and prints its content view tree, one indented line
 * per visible view with its resource id name and its text or content description.
 */
package noble.gkinhindi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (its launcher, HomeScreen) under Robolectric and prints
 * what the screen shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // layout is inflated before the tree is printed.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        System.out.println("GK in Hindi started: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Views without an id get an empty name, because getResourceEntryName throws for ids that
        // name no resource.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String shown = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        // Only the view's own line depends on visibility: the recursion below still visits hidden
        // views' children, so they can still print, two spaces deeper per level.
        if (view.getVisibility() == View.VISIBLE)
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + shown);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
