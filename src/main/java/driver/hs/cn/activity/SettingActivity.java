/*
 * Wires the logout button, which posts the token to Url.LOGIN_OUT and runs logout() whatever the
 * answer. logout() clears the local token, asks ActivityManager to finish the registered screens
 * and opens LoginActivity.
 */
package driver.hs.cn.activity;

import android.view.View;

import java.util.Collections;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.utils.ActivityManager;

/**
 * Settings: log out ends the token on the server, forgets it here and goes back to login.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("设置");
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtil.post(Url.LOGIN_OUT, Collections.singletonMap("token", mToken), BaseResponse.class,
                        new HttpUtil.HttpCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                // A successful answer ends the same way as a failure below.
                                logout();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // a token the server no longer knows is logged out here all the same
                                logout();
                            }
                        });
            }
        });
    }

    private void logout() {
        // Only the token is removed; the saved phone number stays. commit writes before the
        // screens are finished.
        getSharedPreferences(Constants.PAKAGE_NAME, MODE_PRIVATE).edit().remove(SPKey.TOKEN).commit();
        // Called before LoginActivity starts, so the login screen opens after the finish request.
        ActivityManager.getInstance().finishAllActivitys();
        startActivity(LoginActivity.class);
    }
}
