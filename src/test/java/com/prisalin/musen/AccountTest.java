/*
 * Drives the account screens in Robolectric against the backend server that AppTest starts for
 * each test. Each test builds an activity, types into its fields and clicks, then runs the main
 * looper until the activity finishes or an expected toast appears. It checks the stored user
 * through MyApp. The helpers hold the steps the tests share, and server.smsCode reads the code the
 * backend issued for a phone.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prisalin.musen.activities.ForgetPwdActivity;
import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.RegisterActivity;
import com.prisalin.musen.activities.SetActivity;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: register with the SMS code, log in, forgotten password, third-party login, log out. */
public class AccountTest extends AppTest {
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) throws Exception {
        // Polls, because the answer arrives from another thread; fails through waitFor if this
        // text never becomes the latest toast.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginActivity login(String phone, String pwd) {
        // setup runs the activity up to resumed, so its views exist before typing.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edt_login_phone, phone);
        type(a, R.id.edt_login_pwd, pwd);
        // Returns without waiting; callers wait on isFinishing or on a toast.
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /** Fills the code form of Register/Forget: asks for the code, then types it with the password twice. */
    private void codeForm(Activity a, String phone, boolean right, String pwd, int submit) throws Exception {
        type(a, R.id.edt_phone, phone);
        a.findViewById(R.id.btn_getcode).performClick();
        toast("获取验证码成功"); // the app has its answer, so it can't toast over the submit's own
        String code = server.smsCode(phone);
        // A wrong code differs only in its first character: 4821 becomes 0821, and 0821 becomes
        // 1821.
        type(a, R.id.edt_code, right ? code : (code.startsWith("0") ? "1" : "0") + code.substring(1));
        type(a, R.id.edt_set_pwd, pwd);
        type(a, R.id.edt_again_pwd, pwd);
        a.findViewById(submit).performClick();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        codeForm(reg, "13900001111", true, "pass123", R.id.btn_register);
        waitFor(reg::isFinishing);
        String uid = MyApp.getUid();
        // A non-empty uid other than the seeded usr01 shows that a new user was created.
        assertTrue(uid.length() > 0 && !"usr01".equals(uid));
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // Clearing the stored credentials and logging in through the form proves that the password
        // was saved with the account.
        MyApp.setActAndPwd(null, null, null);
        waitFor(login("13900001111", "pass123")::isFinishing);
        assertEquals(uid, MyApp.getUid());
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity a = login("13800138000", "abc123");
        shadowOf(a).setIsTaskRoot(false); // opened over another screen: it only returns there
        waitFor(a::isFinishing);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("usr01", MyApp.getUid());
        assertTrue(MyApp.isLogin());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        codeForm(a, "13800138000", true, "new456", R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The old password must now fail, and then the new one must log in as the same user.
        login("13800138000", "abc123");
        toast("登陆失败,请检查用户名和密码是否正确。");
        waitFor(login("13800138000", "new456")::isFinishing);
        assertEquals("usr01", MyApp.getUid());
    }

    @Test
    public void thirdPartyLoginThroughUmeng() throws Exception {
        // Cleared in finally, so the value does not reach later tests in the same JVM.
        System.setProperty("umeng.account.QQ", "qq-1001,Alice,http://203.0.113.10/static/img/av1.png");
        try {
            RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            reg.findViewById(R.id.iv_qq).performClick();
            waitFor(reg::isFinishing);
            String uid = MyApp.getUid();
            assertTrue(MyApp.isLogin() && !"usr01".equals(uid));
            assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
            // the same account again (400107) logs in as the same user
            MyApp.setActAndPwd(null, null, null);
            RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            again.findViewById(R.id.iv_qq).performClick();
            waitFor(again::isFinishing);
            assertEquals(uid, MyApp.getUid());
        } finally {
            System.clearProperty("umeng.account.QQ");
        }
    }

    @Test
    public void logOut() throws Exception {
        // Starts logged in as usr01 without going through the login screen.
        login();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.rl_tuichu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertTwoBtnDialog) dialog).getButtonOk().performClick();
        assertEquals("", MyApp.getUid());
        assertFalse(MyApp.isLogin());
        assertTrue(set.isFinishing());
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Lets the tasks left by closing the screen run before the next login.
        settle();
        // logging in again from the only screen left opens the main screen
        LoginActivity again = login("13800138000", "abc123");
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginStateNeedsUid() {
        login();
        assertTrue(MyApp.isLogin());
        // Clearing the credentials alone ends the login state, even though the login flag was
        // never set back to false.
        MyApp.setActAndPwd(null, null, null);
        assertEquals("", MyApp.getUid());
        assertFalse(MyApp.isLogin());
    }

    @Test
    public void backendRefusalsShown() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.edt_phone, "13800138000");
        reg.findViewById(R.id.btn_getcode).performClick();
        // A phone that is already registered is refused before any code is issued, so the backend
        // holds no code for it.
        toast("用户已经存在");
        assertEquals(null, server.smsCode("13800138000"));
        // The same screen is reused with a new phone, this time with a wrong code.
        codeForm(reg, "13900002222", false, "pass123", R.id.btn_register);
        toast("验证不正确或过期");
        login("13800138000", "wrong1");
        toast("登陆失败,请检查用户名和密码是否正确。");
        // An unknown phone gets its own message, and none of these refusals stores a user.
        login("13911112222", "abc123");
        toast("用户不存在");
        assertEquals("", MyApp.getUid());
    }
}
