package driver.hs.cn.alive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the service that keeps running while the app does.
 */
public class DaemonHolder {

    public static void init(Context context, Class<? extends Service> service) {
        context.startService(new Intent(context, service));
    }
}
