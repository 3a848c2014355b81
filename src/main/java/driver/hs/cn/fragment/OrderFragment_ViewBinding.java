/*
 * Connects an OrderFragment to four views of its layout: the constructor finds each by id in the
 * source view, checks its class and writes it into the fragment's fields, and unbind later sets
 * those fields back to null. The binding holds the fragment until unbind runs, and unbind may run
 * only once.
 */
package driver.hs.cn.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import driver.hs.cn.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an error naming the
    // field given in the quoted string.
    target.mCtlTitle = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'mCtlTitle'", CommonTabLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mIvHeadFresh = Utils.findRequiredViewAsType(source, R.id.iv_head_fresh, "field 'mIvHeadFresh'", ImageView.class);
    target.mSrlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'mSrlOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtlTitle = null;
    target.mRvOrder = null;
    target.mIvHeadFresh = null;
    target.mSrlOrder = null;
  }
}
