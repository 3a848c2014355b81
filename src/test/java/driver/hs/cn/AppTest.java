package driver.hs.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import driver.hs.cn.activity.LoginActivity;
import driver.hs.cn.activity.MainOrderActivity;
import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh replacement server on the api.base port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start(URI.create(System.getProperty("api.base")).getPort());
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncer re-enable clicks before the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the server answers arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean holds = false;
        for (int i = 0; i < 250 && !holds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            holds = condition.getAsBoolean();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), holds);
    }

    /** The next activity of the given class that the activity started, or null. */
    protected static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in on the launcher with the server's driver and opens the main screen it starts. */
    protected ActivityController<MainOrderActivity> login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_num, "13800000001");
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.cb_agree).performClick();
        click(login, R.id.btn_confirm);
        Intent[] main = new Intent[1];
        waitFor(() -> main[0] != null || (main[0] = started(login, MainOrderActivity.class)) != null);
        return Robolectric.buildActivity(MainOrderActivity.class, main[0]).setup();
    }

    /** Clicks as a user does, letting the main looper run after it. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown dialog that holds the view id, or null. */
    protected static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the activity that the click started, as Android would. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    protected static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
