/*
 * Sends the main screen's three requests, each with the token as its only parameter, through
 * HttpUtil, and turns each answer into one IMainView call. A success passes the envelope's data,
 * or nothing for signing. Each failure, from the server or the network, goes through Answer to
 * mView.fail with only its message, so the code is dropped.
 */
package driver.hs.cn.model.impl;

import java.util.Collections;

import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.response.CountResponse;
import driver.hs.cn.entity.response.DriverInfoResponse;
import driver.hs.cn.http.HttpUtil;
import driver.hs.cn.model.IMainModel;
import driver.hs.cn.view.IMainView;

public class MainModelImp implements IMainModel {
    private final IMainView mView;

    public MainModelImp(IMainView view) {
        mView = view;
    }

    @Override
    public void queryDriver(String token) {
        HttpUtil.post(Url.QUERYDRIVER_INFO, Collections.singletonMap("token", token), DriverInfoResponse.class,
                new Answer<DriverInfoResponse>() {
                    @Override
                    public void onSuccess(DriverInfoResponse response) {
                        mView.getDriverInfoSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getMsgCount(String token) {
        HttpUtil.post(Url.MSG_COUNT, Collections.singletonMap("token", token), CountResponse.class,
                new Answer<CountResponse>() {
                    @Override
                    public void onSuccess(CountResponse response) {
                        mView.getMsgCount(response.getData());
                    }
                });
    }

    @Override
    public void signDriver(String token) {
        // Signing needs no data, so the bare envelope is parsed and only its code decides success.
        HttpUtil.post(Url.SIGN_CONTRACT, Collections.singletonMap("token", token), BaseResponse.class,
                new Answer<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.signDriverContract();
                    }
                });
    }

    /**
     * Shared failure routing, so each request overrides only onSuccess. As an inner class it
     * reaches the mView of the model that created it.
     */
    private abstract class Answer<T extends BaseResponse> implements HttpUtil.HttpCallback<T> {
        @Override
        public void onFail(int code, String msg) {
            mView.fail(msg);
        }
    }
}
