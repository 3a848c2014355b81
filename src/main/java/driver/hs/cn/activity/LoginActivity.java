/*
 * Runs the login screen, where two tabs switch between a password form and an SMS-code form that
 * share one phone field. startLogin checks the inputs and the agreement box before posting to
 * Url.LOGIN. On success it stores the token and phone, opens MainOrderActivity and closes this
 * screen. sendCode serves both the main form and the forgot-password dialog, whose confirm button
 * goes through resetPwd.
 */
package driver.hs.cn.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.TabEntity;
import driver.hs.cn.entity.response.LoginResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.utils.StringUtil;
import driver.hs.cn.widget.dialog.HowsoDialog;
import driver.hs.cn.widget.dialog.IDialog;

/**
 * The launcher: log in by password or by SMS code, reset a forgotten password, read the
 * agreements. Views are bound by LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity {

    CommonTabLayout mCtlTitle;
    RelativeLayout mRlLoginByPwd;
    RelativeLayout mRlLoginByCode;
    TextView mTvGetCode;
    TextView mTvForgetPwd;
    EditText mEtPwd;
    EditText mEtPhoneNum;
    EditText mEtCode;
    Button mBtnConfirm;
    ImageView mIvShowPwd;
    TextView mTvAgreement;
    CheckBox mCbAgree;

    /**
     * False until tab 1 is picked, so the password form is the default; it decides both which
     * input startLogin reads and which parameter name it sends.
     */
    private boolean mLoginByCode;
    /**
     * Starts false, matching the masked password field; showPwd flips it on each call.
     */
    private boolean mPwdShown;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("密码登录"));
        tabs.add(new TabEntity("验证码登录"));
        mCtlTitle.setTabData(tabs);
        mCtlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow the order the tabs were added: 0 is password, 1 is code; only
                // one of the two forms is visible at a time.
                mLoginByCode = position == 1;
                mRlLoginByPwd.setVisibility(mLoginByCode ? View.GONE : View.VISIBLE);
                mRlLoginByCode.setVisibility(mLoginByCode ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    void getCode() {
        // Uses the shared phone field and the main form's get-code text as the countdown button.
        sendCode(mEtPhoneNum.getText().toString().trim(), mTvGetCode);
    }

    /** Asks the server to text a code to the phone, then counts down on the button. */
    private void sendCode(String phone, final TextView button) {
        // A blank phone stops here with a toast and sends no request.
        if (StringUtil.isBlank(phone)) {
            showToast("请输入手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobileNumber", phone);
        HttpUtil.post(Url.VERTIFY_CODE, params, BaseResponse.class, new HttpUtil.HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                showToast("验证码已发送");
                // Disabled only after the server accepts, so a failed send leaves the button
                // usable at once.
                button.setEnabled(false);
                // Runs 60 000 ms with a tick every 1 000 ms; integer division shows, say, 42 300
                // ms left as "42s".
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        button.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // After the minute the button works again and gets its label back.
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }
                }.start();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    void showPwd() {
        mPwdShown = !mPwdShown;
        // HideReturnsTransformationMethod shows the text plainly; PasswordTransformationMethod
        // masks it again.
        mEtPwd.setTransformationMethod(mPwdShown ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the switch.
        mEtPwd.setSelection(mEtPwd.getText().length());
    }

    void startLogin() {
        final String phone = mEtPhoneNum.getText().toString().trim();
        // Reads the code field in code mode and the password field otherwise; the other field is
        // ignored.
        String secret = (mLoginByCode ? mEtCode : mEtPwd).getText().toString().trim();
        // Checks run in the order phone, secret, agreement; the first that fails toasts and
        // returns with no request.
        if (StringUtil.isBlank(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isBlank(secret)) {
            showToast(mLoginByCode ? "请输入验证码" : "请输入密码");
            return;
        }
        if (!mCbAgree.isChecked()) {
            showToast("请阅读并同意用户协议和隐私政策");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobileNumber", phone);
        // The secret goes under "code" or "password" by mode, never both.
        params.put(mLoginByCode ? "code" : "password", secret);
        HttpUtil.post(Url.LOGIN, params, LoginResponse.class, new HttpUtil.HttpCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // commit writes synchronously, so the token is stored before MainOrderActivity
                // opens and BaseActivity.onCreate reads it.
                getSharedPreferences(Constants.PAKAGE_NAME, MODE_PRIVATE).edit()
                        .putString(SPKey.TOKEN, response.getData().getToken())
                        .putString(SPKey.PHONE_NUM, phone).commit();
                startActivity(MainOrderActivity.class);
                // Closes the login screen so Back from the next screen does not come back here.
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    void forgetPwd() {
        // The builder takes the dialog_forget_pwd layout and display options; its listener wires
        // the child views once they are built.
        new HowsoDialog.Builder(this)
                .setDialogView(R.layout.dialog_forget_pwd)
                .setScreenWidthP(0.85f)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.4f)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                        final EditText phone = view.findViewById(R.id.et_phone_num);
                        final EditText code = view.findViewById(R.id.et_code);
                        final EditText pwd = view.findViewById(R.id.et_pwd);
                        final TextView getCode = view.findViewById(R.id.tv_get_code);
                        // Prefills the dialog's phone with whatever the login form holds.
                        phone.setText(mEtPhoneNum.getText());
                        getCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reuses sendCode with the dialog's own phone and button, so the
                                // same blank check and 60-second countdown apply there.
                                sendCode(phone.getText().toString().trim(), getCode);
                            }
                        });
                        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetPwd(dialog, phone.getText().toString().trim(), code.getText().toString().trim(),
                                        pwd.getText().toString().trim());
                            }
                        });
                    }
                })
                .show();
    }

    private void resetPwd(final IDialog dialog, String phone, String code, String pwd) {
        // All three fields must be filled; any blank one stops with a single toast.
        if (StringUtil.isBlank(phone) || StringUtil.isBlank(code) || StringUtil.isBlank(pwd)) {
            showToast("请填写手机号、验证码和新密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobileNumber", phone);
        params.put("code", code);
        params.put("password", pwd);
        HttpUtil.post(Url.RESET_PWD, params, BaseResponse.class, new HttpUtil.HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                showToast("密码已重置，请登录");
                // The dialog closes only on success; on failure it stays open with its input for
                // another try.
                dialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    void skip2Agreement(View view) {
        Bundle bundle = new Bundle();
        // The tv_agreement view opens Url.USER_AGREEMENT; any other view passed here opens
        // Url.USER_PROTOCOL.
        bundle.putString(UserProtocolActivity.URL, view.getId() == R.id.tv_agreement ? Url.USER_AGREEMENT : Url.USER_PROTOCOL);
        startActivity(UserProtocolActivity.class, bundle);
    }
}
