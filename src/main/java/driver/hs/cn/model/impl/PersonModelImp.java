/*
 * Fetches the driver's profile for the profile page, with the token as the only parameter, and
 * forwards the answer to IPersionView: the data on success, the message on failure, with the code
 * dropped.
 */
package driver.hs.cn.model.impl;

import java.util.Collections;

import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.response.DriverInfoResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.model.IPersonModel;
import driver.hs.cn.view.IPersionView;

public class PersonModelImp implements IPersonModel {
    private final IPersionView mView;

    public PersonModelImp(IPersionView view) {
        mView = view;
    }

    @Override
    public void queryDriver(String token) {
        HttpUtil.post(Url.QUERYDRIVER_INFO, Collections.singletonMap("token", token), DriverInfoResponse.class,
                new HttpUtil.HttpCallback<DriverInfoResponse>() {
                    @Override
                    public void onSuccess(DriverInfoResponse response) {
                        // Passed on as parsed; a success envelope without data gives null.
                        mView.getDriverInfoSuccess(response.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.requestFail(msg);
                    }
                });
    }
}
