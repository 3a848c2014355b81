/*
 * Wires LoginActivity's layout to its fields and click methods, ButterKnife-style. The constructor
 * finds each required view under the source root and casts it into the matching field on the
 * target. For the six clickable views, it also installs a debouncing listener that forwards the
 * click to the activity's method. Each clicked view is kept in a view… field so that unbind can
 * detach its listener later. unbind reverses all of this by nulling every field on the target and
 * every listener, and it may run only once per binding.
 */
package driver.hs.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import driver.hs.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09024a;

  private View view7f090247;

  private View view7f09006b;

  private View view7f09010d;

  private View view7f09020a;

  private View view7f09016f;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mCtlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'mCtlTitle'", CommonTabLayout.class);
    target.mRlLoginByPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_pwd, "field 'mRlLoginByPwd'", RelativeLayout.class);
    target.mRlLoginByCode = Utils.findRequiredViewAsType(source, R.id.rl_login_code, "field 'mRlLoginByCode'", RelativeLayout.class);
    // The field and the click method share one lookup: findRequiredView returns the raw view,
    // castView checks its type, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'forgetPwd'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'startLogin'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd' and method 'showPwd'");
    target.mIvShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'", ImageView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd();
      }
    });
    // tv_agreement and privete_agreement both route to skip2Agreement and pass the clicked view,
    // so the activity can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'skip2Agreement'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip2Agreement(p0);
      }
    });
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    // privete_agreement has no field on the activity; it is looked up only to attach the listener
    // and is remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.privete_agreement, "method 'skip2Agreement'");
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip2Agreement(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails this check instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtlTitle = null;
    target.mRlLoginByPwd = null;
    target.mRlLoginByCode = null;
    target.mTvGetCode = null;
    target.mTvForgetPwd = null;
    target.mEtPwd = null;
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mBtnConfirm = null;
    target.mIvShowPwd = null;
    target.mTvAgreement = null;
    target.mCbAgree = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the activity no longer holds it through these listeners.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
  }
}
