/*
 * Hosts every screen in one shared shell. onCreate loads the base layout and wires the title bar,
 * then puts the subclass layout into its content frame and binds views. It then loads the saved
 * token, registers the screen with ActivityManager and calls init() last. Subclasses choose their
 * layout and whether the bar shows, then use the protected helpers for the title, the right icon,
 * toasts and navigation.
 */
package driver.hs.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.ButterKnife;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.utils.ActivityManager;
import driver.hs.cn.utils.ToastUtils;

/**
 * Screen frame: an optional title bar above the layout of getLayoutID(), bound with ButterKnife.
 * Subclasses start in init(), with mContext, mToken and mRxPermissions ready.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected ImageView mIvLeftBack;
    protected TextView mTvCentreTitle;
    protected ImageView mIvRightMore;
    protected View mRightMore;
    protected View mVStatus;
    private View mRlTitleBar;

    protected Context mContext;
    /**
     * Read from the app's private preferences in onCreate; an empty string when no token is saved,
     * never null.
     */
    protected String mToken;
    protected RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mContext = this;
        ToastUtils.init(getApplicationContext());
        mRlTitleBar = findViewById(R.id.rl_title_bar);
        mIvLeftBack = findViewById(R.id.iv_left_back);
        mTvCentreTitle = findViewById(R.id.tv_centre_title);
        mIvRightMore = findViewById(R.id.iv_right_more);
        mRightMore = findViewById(R.id.fl_right_more);
        mVStatus = findViewById(R.id.v_status);
        // Decided once per creation: with hasTitleBar() false, the default, GONE removes the bar
        // so it takes no space.
        mRlTitleBar.setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attaches the subclass layout inside fl_content; this must come before ButterKnife.bind
        // so the subclass's bound views exist.
        getLayoutInflater().inflate(getLayoutID(), (ViewGroup) findViewById(R.id.fl_content), true);
        ButterKnife.bind(this);
        // Read on each creation, so a screen opened right after login sees the token LoginActivity
        // has just stored.
        mToken = getSharedPreferences(Constants.PAKAGE_NAME, MODE_PRIVATE).getString(SPKey.TOKEN, "");
        mRxPermissions = new RxPermissions(this);
        // Registered here and removed in onDestroy, so ActivityManager's list follows the live
        // screens; SettingActivity's logout uses it.
        ActivityManager.getInstance().addActivity(this);
        // Runs last, so init() can rely on the title views, the bound views, mToken and
        // mRxPermissions.
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutID();

    protected abstract void init();

    protected boolean hasTitleBar() {
        return false;
    }

    protected void setCentreTitle(String title) {
        mTvCentreTitle.setText(title);
    }

    protected void setCentreTitleColor(int colorRes) {
        // The two-argument getColor with a theme needs API level 23 or higher.
        mTvCentreTitle.setTextColor(getResources().getColor(colorRes, getTheme()));
    }

    protected void setTitleBarBg(int colorRes) {
        mRlTitleBar.setBackgroundResource(colorRes);
    }

    /**
     * Shows the right icon and replaces any earlier listener; nothing here hides it again.
     */
    protected void setRightIcon(int iconRes, View.OnClickListener listener) {
        mIvRightMore.setVisibility(View.VISIBLE);
        mIvRightMore.setImageResource(iconRes);
        mIvRightMore.setOnClickListener(listener);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
