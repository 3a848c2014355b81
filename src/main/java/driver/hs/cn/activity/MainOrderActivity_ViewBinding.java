/*
 * Binds MainOrderActivity's tab bar, pager and scan icon by id from the given root, and unbind
 * clears those three fields again; no click listeners are attached here.
 */
package driver.hs.cn.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import driver.hs.cn.R;
import driver.hs.cn.widget.CustomViewPager;

public class MainOrderActivity_ViewBinding implements Unbinder {
  private MainOrderActivity target;

  @UiThread
  public MainOrderActivity_ViewBinding(MainOrderActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainOrderActivity_ViewBinding(MainOrderActivity target, View source) {
    this.target = target;

    target.mCtlBottom = Utils.findRequiredViewAsType(source, R.id.ctl_bottom, "field 'mCtlBottom'", CommonTabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", CustomViewPager.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtlBottom = null;
    target.mVpMain = null;
    target.ivScan = null;
  }
}
