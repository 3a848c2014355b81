/*
 * Runs the version check. isUpdateSoft posts this app's versionCode, compares the server's answer
 * with it, and either opens an update dialog or reports completion through the shared listener.
 * The listener lives on the single static instance, so setmListener must be called before the
 * check for completion to be heard, and a later call replaces it. The confirm path dismisses the
 * dialog, asks for the storage permission and hands the download link to a view intent; it does
 * not report completion. Cancel, a failed request and having no newer version all call complete.
 */
package driver.hs.cn.utils.updateSoft;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;

import driver.hs.cn.R;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.dto.AppVersionInfo;
import driver.hs.cn.entity.response.AppVersionResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.widget.dialog.HowsoDialog;
import driver.hs.cn.widget.dialog.IDialog;
import io.reactivex.functions.Consumer;

/**
 * Asks the server for the newest app version. A newer one than this app's versionCode offers its
 * download link, opened once the storage permission is granted; otherwise the listener hears
 * completeUpDate.
 */
public class UpdateSoftUtil {
    /**
     * Shared by all callers, together with its one listener.
     */
    public static UpdateSoftUtil instance = new UpdateSoftUtil();
    private UpDateStateListener mListener;

    public interface UpDateStateListener {
        void completeUpDate();
    }

    public void setmListener(UpDateStateListener listener) {
        mListener = listener;
    }

    public void isUpdateSoft(final Activity activity, final RxPermissions rxPermissions) {
        // The versionCode goes as a JSON number under one key; no token is sent.
        HttpUtil.post(Url.APP_UPDATE, Collections.singletonMap("versionCode", appVersionCode(activity)),
                AppVersionResponse.class, new HttpUtil.HttpCallback<AppVersionResponse>() {
                    @Override
                    public void onSuccess(AppVersionResponse response) {
                        AppVersionInfo info = response.getData();
                        // Needs data, a strictly higher versionCode and a live activity. For
                        // example, server 12 against app 11 shows the dialog, while 11 against 11
                        // completes. A finishing activity also completes, so no dialog opens on a
                        // closing window.
                        if (info != null && info.getVersionCode() > appVersionCode(activity) && !activity.isFinishing()) {
                            showUpdateDialog(activity, rxPermissions, info);
                        } else {
                            complete();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed check lets the caller go on as if no update exists.
                        complete();
                    }
                });
    }

    private int appVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version looks newer.
            return 0;
        }
    }

    private void complete() {
        // Null-checked, so the check also runs when no listener is set.
        if (mListener != null) {
            mListener.completeUpDate();
        }
    }

    private void showUpdateDialog(final Activity activity, final RxPermissions rxPermissions, final AppVersionInfo info) {
        // Reuses the dialog_vertify_fail layout and rewrites its texts. Back and outside touches
        // cannot close it, so only its two buttons end it.
        new HowsoDialog.Builder(activity)
                .setDialogView(R.layout.dialog_vertify_fail)
                .setScreenWidthP(0.8f)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.4f)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        ((TextView) view.findViewById(R.id.tv_tips)).setText("发现新版本 " + info.getVersionName());
                        ((TextView) view.findViewById(R.id.tv_vertify_fail_reason)).setText("是否下载并安装新版本？");
                        Button confirm = view.findViewById(R.id.btn_confirm);
                        Button cancel = view.findViewById(R.id.btn_cancel);
                        confirm.setText("立即更新");
                        cancel.setText("以后再说");
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The result arrives asynchronously after the dialog is gone; a
                                // denial only shows a toast, and complete is not called.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) {
                                        if (granted) {
                                            // The link is opened with ACTION_VIEW, so the
                                            // installed app that handles its scheme does the
                                            // download.
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                                        } else {
                                            Toast.makeText(activity, "需要存储权限才能下载新版本", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Of the two buttons, only this one reports completion.
                                complete();
                            }
                        });
                    }
                })
                .setCancelableOutSide(false)
                .setCancelable(false)
                .show();
    }
}
