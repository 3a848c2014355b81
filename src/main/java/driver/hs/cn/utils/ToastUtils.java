package driver.hs.cn.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts from anywhere, on the application context that BaseActivity hands in.
 */
public class ToastUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void tMessage(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
