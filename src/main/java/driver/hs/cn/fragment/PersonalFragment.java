/*
 * Shows the driver's profile screen and routes taps on its menu rows to other activities. initView
 * builds a PersonModelImp with the fragment itself as the view, and every onResume calls
 * refreshData, which asks that model to query the driver with the stored token. Results come back
 * through getDriverInfoSuccess and requestFail, the IPersionView callbacks this class implements.
 * A success keeps the DriverInfo for the QR-code screen and fills the four text views; a failure
 * only shows a toast. mModel is null until initView runs, so refreshData depends on initView
 * having run first.
 */
package driver.hs.cn.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import driver.hs.cn.BaseFragment;
import driver.hs.cn.R;
import driver.hs.cn.activity.CarArrangeActivity;
import driver.hs.cn.activity.MesssageActivity;
import driver.hs.cn.activity.MyQRCodeActivity;
import driver.hs.cn.activity.MyWalletActivity;
import driver.hs.cn.activity.SettingActivity;
import driver.hs.cn.activity.UserProtocolActivity;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.entity.dto.DriverInfo;
import driver.hs.cn.model.IPersonModel;
import driver.hs.cn.model.impl.PersonModelImp;
import driver.hs.cn.utils.StringUtil;
import driver.hs.cn.view.IPersionView;

public class PersonalFragment extends BaseFragment implements IPersionView {

    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;

    @BindView(R.id.tv_driver_phone)
    TextView mTvDriverPhone;

    @BindView(R.id.tv_driver_car_num)
    TextView mTvDriverCarNum;

    @BindView(R.id.tv_vertify_status)
    TextView mTvVertifyStatus;

    /**
     * Assigned in initView; refreshData dereferences it without a null check.
     */
    private IPersonModel mModel;

    /**
     * Last DriverInfo received; it stays null until a query succeeds, and the QR-code tap passes
     * whatever it holds at that moment.
     */
    private DriverInfo mDriverinfo;

    @Override
    protected View bindView(ViewGroup container) {

        // Passing false returns the inflated layout without adding it to container, which only
        // supplies layout parameters.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_person, container,false);
    }

    @Override
    protected void initView() {
        mModel = new PersonModelImp(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means coming back from the wallet, settings or any other opened
        // screen fetches the driver details again.
        refreshData();
    }

    /**
     * Every id in this annotation needs a matching case below; an id listed here but missing from
     * the switch falls to default and the tap does nothing.
     */
    @OnClick({R.id.rl_my_wallet, R.id.rl_sign, R.id.rl_my_car, R.id.rl_setting, R.id.rl_my_msg, R.id.rl_my_qrcode, R.id.rl_contact_service})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_qrcode:
                Bundle bundle = new Bundle();
                // If no query has succeeded yet, mDriverinfo is null and the QR-code screen
                // receives a null driver_info extra.
                bundle.putSerializable("driver_info",mDriverinfo);
                startActivity(MyQRCodeActivity.class,bundle);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            case R.id.rl_contact_service:
                //打开拨号界面
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.SERVICE_NUM)));
                break;
            case R.id.rl_my_wallet:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.rl_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_my_car:
                startActivity(CarArrangeActivity.class);
                break;
            case R.id.rl_my_msg:
                startActivity(MesssageActivity.class);
                break;
            case R.id.rl_sign :
                startActivity(UserProtocolActivity.class);
                break;
            default:
                break;
        }
    }

    private void initInfo(DriverInfo driverInfo) {
        // A null DriverInfo skips all updates, so the views keep whatever they showed before.
        if (driverInfo != null) {
            mTvDriverName.setText(StringUtil.formatString(driverInfo.getDriverName()));
            mTvDriverCarNum.setText(StringUtil.formatString(driverInfo.getCarNumber()));
            mTvDriverPhone.setText(StringUtil.formatPhone(driverInfo.getMobileNumber()));
            String verifyStatus = driverInfo.getVerifyStatus();
            // A status of 0 shows unverified, 1 verified, 2 pending review, 3 rejected and 4 a
            // temporary pass. Any value not matched also shows unverified.
            if (StringUtil.formatStringTo0(verifyStatus).equals("0")) {
                mTvVertifyStatus.setText("未认证");
            } else  if (StringUtil.formatStringTo0(verifyStatus).equals("1")) {
                mTvVertifyStatus.setText("已认证");
            } else  if (StringUtil.formatStringTo0(verifyStatus).equals("2")) {
                mTvVertifyStatus.setText("待审核");
            } else  if (StringUtil.formatStringTo0(verifyStatus).equals("3")) {
                mTvVertifyStatus.setText("已驳回");
            } else if (StringUtil.formatStringTo0(verifyStatus).equals("4")) {
                mTvVertifyStatus.setText("临时通过");
            } else {
                mTvVertifyStatus.setText("未认证");
            }
        }
    }

    @Override
    public void getDriverInfoSuccess(DriverInfo driverInfo) {
        // The reference is stored before the views are filled, so a QR-code tap after this point
        // always gets the latest info.
        this.mDriverinfo = driverInfo;
        initInfo(driverInfo);
    }

    //刷新界面
    public void refreshData(){
        // Without a token no request is sent and the screen keeps its previous contents.
        if (StringUtil.isBlank(mToken)) {
            return;
        }
        // queryDriver returns nothing here, so any result has to come back through the view passed
        // to PersonModelImp.
        mModel.queryDriver(mToken);
    }


    @Override
    public void requestFail(String error) {
        // Failures leave both the shown text and mDriverinfo unchanged.
        showToast(error);
    }
}
