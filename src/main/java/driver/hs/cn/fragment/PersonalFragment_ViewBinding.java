/*
 * Connects a PersonalFragment to its layout. The constructor stores four text views into the
 * fragment's fields and gives seven menu rows a debouncing click listener that forwards each tap
 * to viewClick. The rows are also kept in this object's own fields, because unbind needs them to
 * detach those listeners. unbind may run once: it clears the fragment's text view fields, removes
 * every row listener and drops the row references.
 */
package driver.hs.cn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import driver.hs.cn.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * These row references exist only so unbind can reach each row again; without them the
   * listeners, which capture the fragment, could not be removed.
   */
  private View walletView;
  private View settingView;
  private View carView;
  private View msgView;
  private View signView;
  private View qrCodeView;
  private View contactServiceView;

  /**
   * target is final so the anonymous listeners can capture it; they call the fragment directly,
   * not through this.target, so nulling this.target alone would not cut them off.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'mTvDriverPhone'", TextView.class);
    target.mTvDriverCarNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_car_num, "field 'mTvDriverCarNum'", TextView.class);
    target.mTvVertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vertify_status, "field 'mTvVertifyStatus'", TextView.class);
    // One local is reused for every row: it is reassigned by each lookup, saved into the matching
    // field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'viewClick'");
    walletView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after a handled
    // one, so a rapid double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'viewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_car, "method 'viewClick'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_msg, "method 'viewClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'viewClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_qrcode, "method 'viewClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_service, "method 'viewClick'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // The first call nulls target, so any second call throws here before touching the already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDriverName = null;
    target.mTvDriverPhone = null;
    target.mTvDriverCarNum = null;
    target.mTvVertifyStatus = null;

    // Each listener is removed before its field is nulled, so the row view no longer holds the
    // captured fragment once unbinding ends.
    walletView.setOnClickListener(null);
    walletView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    carView.setOnClickListener(null);
    carView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    signView.setOnClickListener(null);
    signView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
