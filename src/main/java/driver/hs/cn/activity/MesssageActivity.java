/*
 * Loads the driver's messages with the saved token and lists each one as its title above its
 * content.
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
import driver.hs.cn.entity.dto.MsgInfo;
import driver.hs.cn.entity.response.MsgListResponse;
import driver.hs.cn.http.HttpUtil;

/**
 * The driver's messages from the server; an empty list shows the empty text.
 */
public class MesssageActivity extends BaseActivity {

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
        setCentreTitle("消息");
        final ListView listView = findViewById(R.id.lv_list);
        // With no adapter yet the empty view shows, so the empty text covers the wait and a failed
        // request.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        HttpUtil.post(Url.QUERY_MSG_LIST, Collections.singletonMap("token", mToken), MsgListResponse.class,
                new HttpUtil.HttpCallback<MsgListResponse>() {
                    @Override
                    public void onSuccess(MsgListResponse response) {
                        List<String> items = new ArrayList<>();
                        // Either null data or a null list inside it counts as no messages.
                        if (response.getData() != null && response.getData().getList() != null) {
                            for (MsgInfo msg : response.getData().getList()) {
                                // The newline splits each row into two lines, e.g. title "Notice"
                                // over content "Load at 9" in one cell.
                                items.add(msg.getTitle() + "\n" + msg.getContent());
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
