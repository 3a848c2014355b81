/*
 * Drives the login screen against the test server. A good login stores a token and opens the main
 * screen, while a wrong password or a rejected SMS code leaves the server's password unchanged.
 * Empty fields and an unticked agreement are refused at once. The agreement links open the
 * protocol page with their own URL, and a stopped server makes HttpUtil report the network error
 * code.
 */
package driver.hs.cn;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import driver.hs.cn.activity.LoginActivity;
import driver.hs.cn.activity.MainOrderActivity;
import driver.hs.cn.activity.UserProtocolActivity;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.http.HttpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTest {

    /**
     * Builds a fresh login screen, fills both fields, ticks the agreement only when asked and
     * presses confirm. click runs the looper after each press, so a toast shown during the click
     * is already there when this returns.
     */
    private LoginActivity fill(String phone, String pwd, boolean agree) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_pwd, pwd);
        if (agree) {
            click(login, R.id.cb_agree);
        }
        click(login, R.id.btn_confirm);
        return login;
    }

    @Test
    public void loginSavesTokenAndOpensMainScreen() throws Exception {
        MainOrderActivity main = login().get();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PAKAGE_NAME, Context.MODE_PRIVATE)
                .getString(SPKey.TOKEN, null);
        assertNotNull(token);
        // The title shows the first page's name, which MainScreenTest also expects after switching
        // tabs back.
        assertEquals("示例货运", text(main, R.id.tv_centre_title));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = fill("13800000001", "bad", true);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // started drains the queue of started activities, so null means no main screen was opened
        // after this screen was built.
        assertEquals(null, started(login, MainOrderActivity.class));
    }

    @Test
    public void emptyFieldsAndUntickedAgreementAreRefused() {
        // These checks read the toast right after the click without waitFor, so each refusal must
        // show its toast during the click itself, not after a server reply.
        fill("", "123456", true);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill("13800000001", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill("13800000001", "123456", false);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordResetNeedsTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        // The forgotten-password form is the dialog most recently shown by that click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_phone_num)).setText("13800000001");
        dialog.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) dialog.findViewById(R.id.et_code)).setText("000000x");
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText("654321");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.store.getAsJsonObject("driver").get("password").getAsString());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_agreement);
        // Each link carries its URL in the UserProtocolActivity.URL extra, and the two links must
        // carry different constants.
        assertEquals(Url.USER_AGREEMENT, started(login, UserProtocolActivity.class).getStringExtra(UserProtocolActivity.URL));
        click(login, R.id.privete_agreement);
        assertEquals(Url.USER_PROTOCOL, started(login, UserProtocolActivity.class).getStringExtra(UserProtocolActivity.URL));
    }

    @Test
    public void serverDownGivesNetworkError() throws Exception {
        // Stopping the server makes the request fail to connect, which HttpUtil reports through
        // onFail.
        server.stop();
        // An array lets the anonymous callback hand the code back to the test's lambda.
        int[] code = {-1};
        HttpUtil.post(Url.LOGIN, Collections.singletonMap("mobileNumber", "1"), BaseResponse.class,
                new HttpUtil.HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFail(int failCode, String msg) {
                        code[0] = failCode;
                    }
                });
        waitFor(() -> code[0] == Constants.NETWORKERRO);
        // Restarted on the same port so the server is running again when stopServer in AppTest
        // stops it.
        server.start(java.net.URI.create(System.getProperty("api.base")).getPort());
    }
}
