/*
 * Resolves the package's launch intent, checks that it names the login screen and builds that
 * screen from it. It then walks the visible view tree in child order and prints each text view's
 * text, so a run shows what a user would see first.
 */
package driver.hs.cn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

import driver.hs.cn.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher intent of the manifest opens the login screen, whose texts it
 * prints (the README's start command runs this test).
 */
public class LauncherTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // A confirm button without a listener would mean the screen's setup never wired it.
        assertTrue(screen.findViewById(R.id.btn_confirm).hasOnClickListeners());
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible stops the walk for its whole subtree, so texts inside a gone
        // layout are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an unfilled input field prints its prompt
            // instead of empty brackets.
            texts.append(" [").append(text.getText().length() > 0 ? text.getText() : text.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
