/*
 * Sends the typed keyword with the saved token to Url.WALL_BILL_LIST and hands the returned bills
 * to OrderFragment's waybill adapter. Results therefore use the same rows as that fragment.
 */
package driver.hs.cn.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.response.OrderListResponse;
import driver.hs.cn.fragment.OrderFragment;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.utils.StringUtil;

/**
 * Finds the driver's waybills whose number or route holds a keyword.
 */
public class SearchOrderActivity extends BaseActivity {
    /**
     * One adapter for the screen's lifetime; each search replaces its bills through setBills.
     */
    private final OrderFragment.OrderAdapter mAdapter = new OrderFragment.OrderAdapter();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("搜索运单");
        RecyclerView list = findViewById(R.id.rv_order);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        final EditText keyword = findViewById(R.id.et_search);
        // A search runs only on a tap of tv_search; typing alone sends nothing.
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keyword.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // A blank keyword toasts and sends no request; the trim in the listener already removes
        // spaces at the ends.
        if (StringUtil.isBlank(keyword)) {
            showToast("请输入运单号或地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("keyword", keyword);
        HttpUtil.post(Url.WALL_BILL_LIST, params, OrderListResponse.class, new HttpUtil.HttpCallback<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse response) {
                // Null data passes null to setBills; otherwise the list inside data is passed as
                // it is.
                mAdapter.setBills(response.getData() == null ? null : response.getData().getList());
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the previous results stay in the list.
                showToast(msg);
            }
        });
    }
}
