/*
 * Shows the driver's waybills filtered by a status tab, and reloads them on a tab change, on
 * pull-to-refresh, on a tap on the head icon and after a permission grant. initView wires these
 * triggers and makes the first load. Every trigger ends in loadOrders, which reads mStatus, posts
 * it with the token to the waybill list endpoint and hands the returned page to OrderAdapter.
 * HttpUtil delivers answers on the main thread, so the adapter and the refresh layout are touched
 * there. mStatus as a tab index and STATUS_NAMES tie the query and the row labels together.
 */
package driver.hs.cn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import driver.hs.cn.BaseFragment;
import driver.hs.cn.R;
import driver.hs.cn.alive.DataManager;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.TabEntity;
import driver.hs.cn.entity.dto.BillInfo;
import driver.hs.cn.entity.response.OrderListResponse;
import driver.hs.cn.http.HttpUtil;

/**
 * The driver's waybills by status tab. Views are bound by OrderFragment_ViewBinding. Without a
 * known position it asks its listener to get the location permission.
 */
public class OrderFragment extends BaseFragment {

    /**
     * Called by loadOrders when no position is stored; reSetOrder is the matching entry point once
     * the permission is granted.
     */
    public interface OnPermissionsClickListener {
        void onClick();
    }

    /** Tab titles; a waybill's status is its tab's index, and tab 0 shows all. */
    private static final String[] STATUS_NAMES = {"全部", "待装货", "运输中", "已完成"};

    /**
     * initView uses all four views without null checks, so they must be bound before it runs.
     */
    CommonTabLayout mCtlTitle;
    RecyclerView mRvOrder;
    ImageView mIvHeadFresh;
    SmartRefreshLayout mSrlOrder;

    private final OnPermissionsClickListener mListener;
    private final OrderAdapter mAdapter = new OrderAdapter();
    /**
     * Selected tab index, 0 to 3; 0 is sent as an empty status and any other index as its decimal
     * text.
     */
    private int mStatus;

    public OrderFragment(OnPermissionsClickListener listener) {
        mListener = listener;
    }

    @Override
    protected View bindView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initView() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String name : STATUS_NAMES) {
            tabs.add(new TabEntity(name));
        }
        mCtlTitle.setTabData(tabs);
        mCtlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before loading because loadOrders reads the field, not this argument.
                mStatus = position;
                loadOrders(true);
            }

            // Tapping the tab already selected does nothing, so it does not reload.
            @Override
            public void onTabReselect(int position) {
            }
        });
        mRvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mRvOrder.setAdapter(mAdapter);
        mSrlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(true);
            }
        });
        mIvHeadFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
        // First load; it may also raise the permission request when no position is stored yet.
        loadOrders(true);
    }

    /** Reloads the list once the location permission is granted. */
    public void reSetOrder() {
        // Passes false, so a grant that still leaves no stored position does not ask again in a
        // loop.
        loadOrders(false);
    }

    private void loadOrders(boolean askLocation) {
        // All three must hold: a load from a user trigger, no stored position and a listener. The
        // list loads either way.
        if (askLocation && DataManager.getInstance().getmLocationInfo() == null && mListener != null) {
            mListener.onClick();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        // Example: tab 2 sends "2", while tab 0 sends an empty text.
        params.put("status", mStatus == 0 ? "" : String.valueOf(mStatus));
        HttpUtil.post(Url.WALL_BILL_LIST, params, OrderListResponse.class, new HttpUtil.HttpCallback<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse response) {
                // A missing data part empties the list instead of keeping the old rows.
                mAdapter.setBills(response.getData() == null ? null : response.getData().getList());
                mSrlOrder.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                // The spinner is stopped in both branches so it never stays open; on failure the
                // old rows stay.
                mSrlOrder.finishRefresh();
            }
        });
    }

    /** Waybill rows (item_order): number, route and status. */
    public static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
        private final List<BillInfo> mBills = new ArrayList<>();

        /**
         * Copies the given rows into the adapter's own list, so later changes to the caller's list
         * do not show; null clears the list. Then the whole list is redrawn.
         */
        public void setBills(List<BillInfo> bills) {
            mBills.clear();
            if (bills != null) {
                mBills.addAll(bills);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BillInfo bill = mBills.get(position);
            holder.number.setText(bill.getWaybillNumber());
            holder.route.setText(bill.getStartAddress() + " → " + bill.getEndAddress());
            // Maps the server's status text to a tab index. "1" gives 0+1=1 and "3" gives 2+1=3.
            // Any other value, null included, gives -1+1=0 and shows an empty label, so a row
            // never carries the all tab's title.
            int status = Arrays.asList("1", "2", "3").indexOf(bill.getStatus()) + 1;
            holder.status.setText(status > 0 ? STATUS_NAMES[status] : "");
        }

        @Override
        public int getItemCount() {
            return mBills.size();
        }

        /**
         * Looks up the three text views once per inflated row, so binding does not search the
         * layout again.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView number;
            final TextView route;
            final TextView status;

            Holder(View view) {
                super(view);
                number = view.findViewById(R.id.tv_bill_number);
                route = view.findViewById(R.id.tv_route);
                status = view.findViewById(R.id.tv_status);
            }
        }
    }
}
