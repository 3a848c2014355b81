/*
 * Fetches the cars bound to the driver with the saved token and shows each as one text row of a
 * plain list.
 */
package driver.hs.cn.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.dto.BindCarInfo;
import driver.hs.cn.entity.response.BindCarInfoResponse;
import driver.hs.cn.http.HttpUtil;

/**
 * The cars bound to the driver; none shows the empty text.
 */
public class CarArrangeActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_list;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("我的车辆");
        final ListView listView = findViewById(R.id.lv_list);
        // With no adapter set yet the empty view shows, so the empty text covers the wait and
        // stays after a failed request.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        HttpUtil.post(Url.QUERY_CAR, Collections.singletonMap("token", mToken), BindCarInfoResponse.class,
                new HttpUtil.HttpCallback<BindCarInfoResponse>() {
                    @Override
                    public void onSuccess(BindCarInfoResponse response) {
                        List<String> items = new ArrayList<>();
                        // Null data counts as no cars: the adapter gets an empty list, so the
                        // empty text stays.
                        if (response.getData() != null) {
                            for (BindCarInfo car : response.getData()) {
                                // Example: plate "A12345", model "X" and load 10 give the row
                                // "A12345  X  10吨", with two spaces between the fields.
                                items.add(car.getCarNumber() + "  " + car.getCarModel() + "  " + car.getLoadWeight() + "吨");
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
