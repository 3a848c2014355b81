/*
 * Hosts the driver's main screen, where a three-entry bottom tab bar drives a two-page view pager
 * holding the order and personal fragments. The title bar is restyled for each tab. init builds
 * the model, tabs and location service registration, queries the driver and prompts for a
 * battery-optimization exemption. The model answers through getMsgCount, getDriverInfoSuccess,
 * signDriverContract and fail. Contract status "2" opens a non-cancelable dialog that loads the
 * agreement page in a WebView, swapping to an error panel on network failures. Location permission
 * is requested only after the user confirms an explanation dialog raised from the order fragment;
 * on grant, fixes flow through mHandler into DataManager.
 */
package driver.hs.cn.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.BaseFragment;
import driver.hs.cn.R;
import driver.hs.cn.alive.DaemonHolder;
import driver.hs.cn.alive.DataManager;
import driver.hs.cn.alive.StartLocationService;
import driver.hs.cn.entity.TabEntity;
import driver.hs.cn.entity.dto.DriverInfo;
import driver.hs.cn.fragment.OrderFragment;
import driver.hs.cn.fragment.PersonalFragment;
import driver.hs.cn.model.IMainModel;
import driver.hs.cn.model.impl.MainModelImp;
import driver.hs.cn.utils.ActivityManager;
import driver.hs.cn.utils.ToastUtils;
import driver.hs.cn.utils.amap.LocationInfo;
import driver.hs.cn.utils.amap.LocationNetWorkUtils;
import driver.hs.cn.utils.updateSoft.UpdateSoftUtil;
import driver.hs.cn.view.IMainView;
import driver.hs.cn.widget.CustomViewPager;
import driver.hs.cn.widget.dialog.HowsoDialog;
import driver.hs.cn.widget.dialog.IDialog;
import driver.hs.cn.zxing.CaptureActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainOrderActivity extends BaseActivity implements IMainView, UpdateSoftUtil.UpDateStateListener {


    @BindView(R.id.ctl_bottom)
    CommonTabLayout mCtlBottom;
    @BindView(R.id.vp_main)
    CustomViewPager mVpMain;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Three entries for a two-page pager: index 0 is the order page, index 1 is a blank
     * placeholder, and index 2 maps to pager page 1.
     */
    private ArrayList<CustomTabEntity> mTabBottomEntities = new ArrayList<>();
    private IMainModel mModel;
    private OrderFragment mOrderFragment;
    private HowsoDialog dialog;
    private PersonalFragment mPersonFragment;
    private WebView mWbDetails;
    /**
     * Last real tab index selected (0 or 2), not the pager page; the blank middle tab restores it
     * and onActivityResult checks it.
     */
    private int mCurrentPosition = 0;
    private LinearLayout mLlError;

    private LocationNetWorkUtils mLocationUtils;
    /**
     * Created with the no-argument constructor on the thread building the activity, so location
     * results sent to it are handled there; msg.obj must hold a LocationInfo or the cast fails.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LocationInfo locationInfo = (LocationInfo) msg.obj;
            DataManager.getInstance().setmLocationInfo(locationInfo);
        }
    };


    @Override
    protected void init() {
        mIvLeftBack.setVisibility(View.INVISIBLE);
        setCentreTitle("示例货运");
        // The model must exist before queryDriver below and before onResume calls getMsgCount.
        mModel = new MainModelImp(this);
        initTab();
        initData();
        // The answer arrives in getDriverInfoSuccess, which may open the contract dialog.
        mModel.queryDriver(mToken);
        //提醒用户关闭掉电优化保护
        ignoreBatteryOptimization();
        // Runs the update check with the shared RxPermissions instance, then registers this
        // activity as the listener for its completion.
        UpdateSoftUtil.instance.isUpdateSoft(this, mRxPermissions);
        UpdateSoftUtil.instance.setmListener(this);
    }

    private void vertifyPermissions() {
        // Background location exists only above P, so older versions skip this request; its result
        // is not observed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mRxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe();
        }
        // RxPermissions emits one Boolean that is true only if every requested permission was
        // granted, so a single denial takes the refusal path.
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            //拒绝了定位权限
                            SharedPreferences.Editor editor = getSharedPreferences("editLocation", Context.MODE_PRIVATE).edit();
                            // Records the refusal as "1" under editLocation; commit writes
                            // synchronously before the toast appears.
                            editor.putString("isNo", "1");
                            editor.commit();
                            Toast.makeText(MainOrderActivity.this, "拒绝定位权限部分功能无法正常使用", Toast.LENGTH_LONG).show();

                        } else {
                            //已开启定位权限
                            SharedPreferences.Editor editor = getSharedPreferences("editLocation", Context.MODE_PRIVATE).edit();
                            // The grant path stores "2", starts location requests that report to
                            // mHandler, and has the order fragment reset its orders.
                            editor.putString("isNo", "2");
                            editor.commit();
                            mLocationUtils = new LocationNetWorkUtils(getApplicationContext());
                            mLocationUtils.requestLocation(mHandler);
                            mOrderFragment.reSetOrder();


                        }
                    }
                });
    }

    private void initData() {
        // Registers StartLocationService with DaemonHolder on each init.
        DaemonHolder.init(mContext,
                StartLocationService.class);
    }

    private void ignoreBatteryOptimization() {

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The exemption check exists from M on; if the app is already exempt nothing opens,
        // otherwise the system prompt is launched on every init.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                Intent intent = new Intent();
                //此处需要申请权限 <uses-permission android:name="android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" />
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package URI tells the system which app the exemption request is for.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

    }


    /**
     * 展示位置权限使用说明
     */
    public void showHomeLocationDialog() {

        // HowsoDialog applies setCancelable(false) after the outside setting, so neither back nor a
        // tap outside closes this dialog.
        new HowsoDialog.Builder(this)
                .setDialogView(R.layout.dialog_vertify_fail)
                .setScreenWidthP(0.8f)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.4f)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        TextView tv_reason = view.findViewById(R.id.tv_vertify_fail_reason);
                        TextView tv_tips = view.findViewById(R.id.tv_tips);
                        tv_tips.setText("位置权限使用说明");
                        tv_reason.setText("根据您的位置信息展示运单轨迹并确认发车与到达位置");
                        Button btn_confirm = view.findViewById(R.id.btn_confirm);
                        Button btn_cancel = view.findViewById(R.id.btn_cancel);
                        btn_confirm.setText("开启权限");
                        btn_cancel.setText("拒绝");
                        // In these handlers dialog is the callback's IDialog parameter, which
                        // shadows the activity field, so only this explanation dialog is
                        // dismissed.
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去开启权限
                                dialog.dismiss();
                                // The system permission prompt is raised only after the user
                                // agrees to the explanation.
                                vertifyPermissions();

                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //拒绝开启权限
                                dialog.dismiss();
                                // Refusing here writes nothing to editLocation; only the system
                                // prompt's outcome is recorded.
                                Toast.makeText(MainOrderActivity.this, "拒绝定位权限部分功能无法正常使用", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                })
                .setCancelableOutSide(true)
                .setAnimStyle(0)
                .setCancelable(false)
                .show();


    }

    private void initTab() {
        // switchPage(0) runs before the adapter and tab data exist, so it only sets the title bar
        // and the pager index.
        switchPage(0);
        mTabBottomEntities.add(new TabEntity("运单", R.mipmap.icon_yd_sel, R.mipmap.icon_yd_nor));
        mTabBottomEntities.add(new TabEntity(""));
        mTabBottomEntities.add(new TabEntity("我的", R.mipmap.icon_wd_sel, R.mipmap.icon_wd_nor));
        mCtlBottom.setTabData(mTabBottomEntities);
        mPersonFragment = new PersonalFragment();
        // The order fragment asks for the location explanation dialog through this callback.
        mOrderFragment = new OrderFragment(new OrderFragment.OnPermissionsClickListener() {
            @Override
            public void onClick() {
                showHomeLocationDialog();
            }
        });
        List<BaseFragment> mFragments = new ArrayList<>();
        mFragments.add(mOrderFragment);
        mFragments.add(mPersonFragment);
        mVpMain.setAdapter(new OrderMainFragmentAdapter(getSupportFragmentManager(), mFragments));
        // A limit of 2 covers both pages, so switching tabs keeps both fragments alive instead of
        // recreating them.
        mVpMain.setOffscreenPageLimit(2);
        mVpMain.setScrollable(false);
        mCtlBottom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is passed through unchanged; switchPage maps tab 2 to pager page
                // 1.
                switchPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back on this screen also finishes every activity tracked by ActivityManager.
        ActivityManager.getInstance().finishAllActivitys();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count each time the screen returns; the result comes back in
        // getMsgCount.
        mModel.getMsgCount(mToken);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    public void startScan(View view) {
        startActivity(CaptureActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main_order;
    }


    private void switchPage(int position) {
        // Example: tapping 我的 gives position 2, which shows pager page 1 with a red title bar.
        // Tapping the blank middle tab gives 1, which reselects mCurrentPosition and leaves the
        // pager and title untouched.
        switch (position) {
            case 0:
                mCurrentPosition = 0;
                mRightMore.setVisibility(View.VISIBLE);
                setTitleBarBg(R.color.white_color);
                setCentreTitleColor(R.color.black_color);
                setCentreTitle("示例货运");
                // Both click handlers are set again each time tab 0 is shown, replacing any
                // earlier ones.
                mRightMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(MesssageActivity.class);
                    }
                });
                setRightIcon(R.mipmap.icon_cx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(SearchOrderActivity.class);
                    }
                });
                mVpMain.setCurrentItem(0);
                break;
            case 1://中间的空白标签，保持当前选中的标签
                mCtlBottom.setCurrentTab(mCurrentPosition);
                break;
            case 2:
                mCurrentPosition = 2;
                // Both right-side controls are hidden on the personal tab; case 0 makes mRightMore
                // visible again.
                mRightMore.setVisibility(View.INVISIBLE);
                mIvRightMore.setVisibility(View.INVISIBLE);
                setTitleBarBg(R.color.color_FFD91A28);
                setCentreTitleColor(R.color.white_color);
                setCentreTitle("我的");
                // Reloads the personal data every time this tab is selected.
                if (mPersonFragment != null) {
                    mPersonFragment.refreshData();
                }
                mVpMain.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMsgCount(int count) {
        // Any positive count shows the mVStatus marker; zero or a negative count hides it.
        if (count > 0) {
            mVStatus.setVisibility(View.VISIBLE);
        } else {
            mVStatus.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }

    @Override
    public void signDriverContract() {
        // dialog stays null until showTipsDialog runs, so a sign result that arrives without the
        // dialog shown is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void getDriverInfoSuccess(DriverInfo info) {
        // Only contract status "2" opens the dialog; null info, a null status or any other value
        // leaves the screen as it is.
        if (info != null && "2".equals(info.getContractStatus())) {
            showTipsDialog();
        }
    }

    /**
     * The dialog stays up until signDriverContract dismisses it. Confirm only sends signDriver.
     */
    private void showTipsDialog() {
        dialog = new HowsoDialog.Builder(mContext)
                .setDialogView(R.layout.dialog_driver_vertify)
                .setScreenWidthP(0.85f)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.4f)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        mLlError = view.findViewById(R.id.ll_error);
                        mWbDetails = view.findViewById(R.id.wb_driver_status);
                        Button btn_confirm = view.findViewById(R.id.btn_dialog_confirm);
                        // The token is sent as the phone query parameter, and isApp=1 is appended.
                        String url = "https://agreement.example/#/xieyi?phone=" + mToken + "&isApp=1";
                        initWeb(url);
                        btn_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去签订合同
                                mModel.signDriver(mToken);
                            }
                        });
                    }
                })
                .setCancelableOutSide(false)
                .setAnimStyle(0)
                .setCancelable(false)
                .show();
    }

    /**
     * mWbDetails and mLlError must already be set, which showTipsDialog does first. The two are
     * toggled as a pair: when the error panel is visible, the page is hidden.
     */
    private void initWeb(String url) {
        WebSettings webSettings = mWbDetails.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置数据库缓存路径
        webSettings.setDatabaseEnabled(true);
        // Web database storage goes to the app-private "database" directory.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        //创建缓存目录
        String appCacheDir = this.getDir("cache", Context.MODE_PRIVATE).getPath();
        // Online loads use the normal cache rules. Offline loads prefer any cached copy and go to
        // the network only when none exists, so a page from an earlier visit can still show.
        if (isConn(getApplicationContext())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the dialog.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mWbDetails.setBackgroundColor(Color.WHITE);

        mWbDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Log.d("--TAG--", "shouldOverrideUrlLoading: ");
                // A navigation started while offline is cancelled by returning true, and the error
                // panel replaces the page.
                if (!isConn(mContext)) {
                    ToastUtils.tMessage("网络异常");
                    mLlError.setVisibility(View.VISIBLE);
                    mWbDetails.setVisibility(View.INVISIBLE);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.d("--TAG--", "shouldOverrideUrlLoading: " + s);
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Every new load starts by clearing any earlier error state.
                mLlError.setVisibility(View.INVISIBLE);
                mWbDetails.setVisibility(View.VISIBLE);
                Log.d("--TAG--", "onPageStarted: ");
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // From M on, the request-based overload below handles errors, and its super call
                // can route main-frame errors back here, so returning early avoids handling them
                // twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                mLlError.setVisibility(View.VISIBLE);
                mWbDetails.setVisibility(View.INVISIBLE);
                Log.d("--TAG--", "onReceivedError: ");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures hide the page; a failing image or script only logs.
                if (webResourceRequest.isForMainFrame()) {
                    mLlError.setVisibility(View.VISIBLE);
                    mWbDetails.setVisibility(View.INVISIBLE);
                }
                Log.d("--TAG--", "onReceivedError: ");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Example: a main-frame error sets the panel VISIBLE, so the page stays hidden
                // after finishing. Without an error, the panel is still INVISIBLE from
                // onPageStarted, so the page shows.
                if (mLlError.getVisibility() == View.INVISIBLE) {
                    mWbDetails.setVisibility(View.VISIBLE);
                }
                Log.d("--TAG--", "onPageFinished: ");
            }
        });

        mWbDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

        mWbDetails.loadUrl(url);
    }

    /**
     * 判断网络是否连接
     */
    protected boolean isConn(Context context) {
        // With no active network the result is false; otherwise it reports only whether that
        // network says it is available.
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conManager.getActiveNetworkInfo();
        return network != null && network.isAvailable();
    }

    /**
     * Non-static adapter that returns the prebuilt fragments by index: page 0 is the order
     * fragment and page 1 is the personal one.
     */
    class OrderMainFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mFragments;

        public OrderMainFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the order fragment only while the order tab is current; on the
        // personal tab they stop here.
        if (mCurrentPosition == 0) {
            mOrderFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void completeUpDate() {

    }
}
