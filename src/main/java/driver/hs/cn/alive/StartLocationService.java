/*
 * Runs an upload loop on a main-thread Handler. Each start cancels any pending round and posts
 * mUpload at once. Each round sends the position and token, then schedules the next round INTERVAL
 * later. A round with no position or no token sends nothing but keeps the schedule going.
 */
package driver.hs.cn.alive;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.utils.StringUtil;
import driver.hs.cn.utils.amap.LocationInfo;

/**
 * While it runs, sends the driver's position from DataManager to Url.UPLOAD_LOCATION every
 * INTERVAL, once a position and a token are known.
 */
public class StartLocationService extends Service {
    /**
     * 60 000 ms, one minute between rounds.
     */
    static final long INTERVAL = 60 * 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpload = new Runnable() {
        @Override
        public void run() {
            upload();
            // Rescheduled after every round, even a skipped one, so the loop runs until onDestroy
            // removes it.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first means a repeated startService restarts the loop instead of stacking a
        // second one.
        mHandler.removeCallbacks(mUpload);
        mHandler.post(mUpload);
        // START_STICKY asks the system to recreate the service after killing it, which calls
        // onStartCommand again and restarts the loop.
        return START_STICKY;
    }

    private void upload() {
        LocationInfo location = DataManager.getInstance().getmLocationInfo();
        String token = getSharedPreferences(Constants.PAKAGE_NAME, MODE_PRIVATE).getString(SPKey.TOKEN, "");
        // The token is read each round, so a login or logout takes effect at the next upload.
        if (location == null || StringUtil.isBlank(token)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("latitude", location.getLatitude());
        params.put("longitude", location.getLongitude());
        HttpUtil.post(Url.UPLOAD_LOCATION, params, BaseResponse.class, new HttpUtil.HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFail(int code, String msg) {
                // the next round tries again
            }
        });
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mUpload);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
