/*
 * Requests the wallet with the saved token and shows the total and available amounts, each passed
 * through StringUtil.formatStringTo0 first.
 */
package driver.hs.cn.activity;

import android.widget.TextView;

import java.util.Collections;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.response.WalletResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.utils.StringUtil;

/**
 * The driver's wallet: balance and available amount from the server.
 */
public class MyWalletActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("我的钱包");
        // Final so the callback can fill them when the answer arrives.
        final TextView balance = findViewById(R.id.tv_balance);
        final TextView available = findViewById(R.id.tv_available);
        HttpUtil.post(Url.QUERYWALLET_INFO, Collections.singletonMap("token", mToken), WalletResponse.class,
                new HttpUtil.HttpCallback<WalletResponse>() {
                    @Override
                    public void onSuccess(WalletResponse response) {
                        // Null data leaves both text views as the layout set them; a failed
                        // request only toasts.
                        if (response.getData() != null) {
                            balance.setText(StringUtil.formatStringTo0(response.getData().getTotalAmount()));
                            available.setText(StringUtil.formatStringTo0(response.getData().getAvailableAmount()));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
