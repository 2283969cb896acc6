/*
 * Drives the start-up and account screens the way a user would, then checks where each path leads
 * and what the app keeps. The checks include the welcome pager, the update dialog, registration
 * and login by SMS code, the agreement pages, and losing the login on logout or on a refused
 * token. Most steps run against the harness backend: the test reads its log and the codes it sent,
 * and polls with waitFor until asynchronous replies land. Fake time is advanced with pass.
 */
package com.ixmerex.coach.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.MoreActivity;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;
import com.ixmerex.coach.model.UpdateEvent;
import com.ixmerex.coach.model.UpdateResponse;
import com.ixmerex.coach.utils.RequestUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import de.greenrobot.event.EventBus;

/**
 * Start, welcome pages, update offer, cover, registration, login, agreement, a refused
 * token and logout.
 */
public class StartAndAccountTest extends AppHarness {

    /**
     * A fresh install shows the welcome pager. Skipping clears the first-time flag, opens the
     * cover screen and finishes the start screen.
     */
    @Test
    public void firstLaunchShowsFourWelcomePagesAndSkipLeadsToCover() {
        StartActivity start = start(StartActivity.class);
        assertEquals(4, ((ViewPager) start.findViewById(R.id.as_pager)).getAdapter().getCount());
        click(start, R.id.wel_skip);
        assertFalse(app().isFirstTime());
        next(CoverActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void welcomePagesComeBackWhenTheSystemRecreatesThem() {
        // recreate() rebuilds the activity as the system would, so the pager and its enter button
        // must still work on the new instance.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().recreate().get();
        ((ViewPager) start.findViewById(R.id.as_pager)).setCurrentItem(3);
        // Advances the clock so the move to the last page has finished before enter is clicked.
        pass(Duration.ofMillis(100));
        click(start, R.id.wel_enter);
        next(CoverActivity.class);
    }

    @Test
    public void enterWithAStoredLoginOpensMain() throws Exception {
        loggedIn(newPhone());
        // Forces the welcome pager even though a login is stored, so that the enter button decides
        // the destination.
        app().saveFirstTime(true);
        StartActivity start = start(StartActivity.class);
        ((ViewPager) start.findViewById(R.id.as_pager)).setCurrentItem(3);
        click(start, R.id.wel_enter);
        next(MainActivity.class);
    }

    @Test
    public void laterLaunchFadesTheIconAndOpensMain() throws Exception {
        loggedIn(newPhone());
        start(StartActivity.class);
        // On later launches the icon fades first; after 300 ms of fake time, main must already be
        // open.
        pass(Duration.ofMillis(300));
        next(MainActivity.class);
    }

    @Test
    public void updateOfferDownloadsAndRefusesAFileThatIsNotThisPackage() throws Exception {
        // Mounted external storage gives the download a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(StartActivity.class);
        waitFor("the update offer", () -> dialog() != null && dialog().isShowing());
        clickDialog("确定");
        // The file is refused after download, so nothing is left at this path and a retry is
        // offered instead.
        File apk = new File(Environment.getExternalStorageDirectory(), "e_yoga/喵教练_Coach.apk");
        waitFor("the retry offer", () -> find(dialog().getWindow().getDecorView(), "下载失败，是否重新下载？") != null);
        assertFalse(apk.exists());
    }

    @Test
    public void aMandatoryUpdateHasNoCancel() {
        StartActivity start = start(StartActivity.class);
        // Builds the update reply by hand. Posting it on the EventBus goes through the same
        // handler a server reply would.
        UpdateResponse update = new UpdateResponse();
        UpdateResponse.SystemVersion mine = new UpdateResponse.SystemVersion();
        mine.setNewVersion(1);
        // A mustUpdate value of 1 makes the dialog offer only the confirm button.
        mine.setMustUpdate(1);
        update.setSysVersion(mine);
        UpdateResponse.SystemVersion newest = new UpdateResponse.SystemVersion();
        newest.setVerDesc("必须更新");
        update.setNewestVersion(newest);
        EventBus.getDefault().post(new UpdateEvent(update));
        assertTrue(dialog().isShowing());
        assertTrue(find(dialog().getWindow().getDecorView(), "确定") != null);
        assertNull(find(dialog().getWindow().getDecorView(), "取消"));
    }

    @Test
    public void registrationFromTheCoverWithTheSmsCode() throws Exception {
        final long phone = newPhone();
        CoverActivity cover = start(CoverActivity.class);
        click(cover, R.id.cover_register);
        final RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.register_et_tel, String.valueOf(phone));
        click(register, R.id.register_btn_verify_code);
        waitFor("the code", () -> text(register, R.id.register_btn_verify_code).startsWith("重新获取"));
        // Registration codes are logged with type 2. Login codes use type 1, as checked further
        // down.
        assertTrue(backend.log().contains("sms to " + phone + " (type 2): " + smsCode(phone)));
        // Right after the code is sent, the button counts down from 59 seconds.
        assertEquals("重新获取(59)", text(register, R.id.register_btn_verify_code));
        type(register, R.id.register_et_verify_code, smsCode(phone));
        type(register, R.id.register_et_invite_code, "MIAO2016");
        click(register, R.id.register_btn_submit);
        waitFor("the main screen", register::isFinishing);
        next(MainActivity.class);
        assertTrue(cover.isFinishing());
        assertEquals(String.valueOf(phone), app().getTel());
        assertTrue(app().getLoginResponse().getUserid() > 0);
    }

    @Test
    public void theCodeButtonCountsDownSixtySeconds() throws Exception {
        final RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.register_et_tel, String.valueOf(newPhone()));
        click(register, R.id.register_btn_verify_code);
        waitFor("the code", () -> !register.findViewById(R.id.register_btn_verify_code).isEnabled());
        pass(Duration.ofSeconds(55));
        // After 55 seconds only 1 to 5 seconds are left. The exact figure depends on when the
        // count-down started within the wait, so a range is matched.
        assertTrue(text(register, R.id.register_btn_verify_code).matches("重新获取\\([1-5]\\)"));
        assertFalse(register.findViewById(R.id.register_btn_verify_code).isEnabled());
        // Sixty-one seconds in total passes the end of the count-down, so the button resets and is
        // enabled again.
        pass(Duration.ofSeconds(6));
        assertEquals("获取验证码", text(register, R.id.register_btn_verify_code));
        assertTrue(register.findViewById(R.id.register_btn_verify_code).isEnabled());
    }

    @Test
    public void aWrongCodeOrInviteCodeRegistersNobody() throws Exception {
        final long phone = newPhone();
        final RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.register_et_tel, String.valueOf(phone));
        click(register, R.id.register_btn_verify_code);
        waitFor("the code", () -> smsCode(phone) != null && text(register, R.id.register_btn_verify_code).startsWith("重新获取"));
        type(register, R.id.register_et_verify_code, smsCode(phone));
        type(register, R.id.register_et_invite_code, "NOPE");
        click(register, R.id.register_btn_submit);
        waitFor("the refusal", () -> "邀请码错误".equals(toast()));
        // Picks a six-digit code that cannot equal the real one. The second submit then fails only
        // on the SMS code, since the invite code is now right.
        type(register, R.id.register_et_verify_code, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        type(register, R.id.register_et_invite_code, "MIAO2016");
        click(register, R.id.register_btn_submit);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
        assertNull(app().getLoginResponse());
    }

    @Test
    public void loginFromTheCoverWithTheSmsCode() throws Exception {
        final long phone = newPhone();
        register(phone);
        CoverActivity cover = start(CoverActivity.class);
        click(cover, R.id.cover_login);
        final LoginActivity login = next(LoginActivity.class);
        type(login, R.id.login_et_tel, String.valueOf(phone));
        click(login, R.id.login_btn_verify_code);
        // Only the latest log entry counts. An earlier registration SMS to the same phone, sent by
        // register(phone), would otherwise satisfy the wait too early.
        waitFor("the code", () -> backend.log().get(backend.log().size() - 1).startsWith("sms to " + phone + " (type 1)"));
        waitFor("the count-down", () -> text(login, R.id.login_btn_verify_code).startsWith("重新获取"));
        type(login, R.id.login_et_verify_code, smsCode(phone));
        click(login, R.id.login_btn_submit);
        waitFor("the main screen", login::isFinishing);
        next(MainActivity.class);
        assertTrue(cover.isFinishing());
        assertEquals(String.valueOf(phone), app().getTel());
    }

    @Test
    public void anInvalidPhoneSendsNoCode() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_et_tel, "12345678901");
        // The log size is taken before the click, so an unchanged size afterwards shows that no
        // request went out.
        int sent = backend.log().size();
        click(login, R.id.login_btn_verify_code);
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(sent, backend.log().size());
    }

    @Test
    public void theAgreementLoadsFromTheServerAndAboutFromTheApp() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_user_protocol);
        UserProtocolActivity agreement = next(UserProtocolActivity.class);
        assertEquals(RequestUtil.PROTOCOL_URL + "agreement.htm",
                shadowOf((WebView) agreement.findViewById(R.id.ap_webview)).getLastLoadedUrl());
        // The agreement comes from the harness backend's address, while the about page below is
        // loaded from the app's assets.
        assertTrue(RequestUtil.PROTOCOL_URL.startsWith(backend.baseUrl()));
        MoreActivity more = start(MoreActivity.class);
        click(more, R.id.am_about_us);
        UserProtocolActivity about = next(UserProtocolActivity.class);
        assertEquals("file:///android_asset/about_us.html",
                shadowOf((WebView) about.findViewById(R.id.ap_webview)).getLastLoadedUrl());
        assertTrue(about.findViewById(R.id.ap_container).isShown());
        assertEquals("V1.0", text(about, R.id.ip_version));
    }

    @Test
    public void aRefusedTokenClosesEverythingAndForgetsTheLogin() throws Exception {
        final long phone = newPhone();
        loggedIn(phone);
        final MainActivity main = start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        assertEquals(String.valueOf(app().getLoginResponse().getUserid()), JPushInterface.getAlias());
        // A one-element array lets the callback lambda set the flag.
        final boolean[] elsewhere = {false};
        // A second login for the same phone stands in for a login on another device. The next
        // request from MainActivity, triggered by the order tab, must then be refused, which
        // closes main and forgets the login.
        RequestUtil.sendVerifyCode(phone, RequestUtil.VerifyType.login, response ->
                RequestUtil.login(phone, smsCode(phone), other -> elsewhere[0] = true, null), null);
        waitFor("a login on another device", () -> elsewhere[0]);
        click(main, R.id.main_tab_order);
        waitFor("the refusal", main::isFinishing);
        next(CoverActivity.class);
        assertNull(app().getLoginResponse());
        assertEquals("", JPushInterface.getAlias());
        // The newest broadcast clears the badge to 0 together with the alias.
        assertEquals(0, shadowOf(app()).getBroadcastIntents().get(
                shadowOf(app()).getBroadcastIntents().size() - 1).getIntExtra("badge_count", -1));
    }

    @Test
    public void logoutFromMore() throws Exception {
        loggedIn(newPhone());
        MainActivity main = start(MainActivity.class);
        MoreActivity more = start(MoreActivity.class);
        click(more, R.id.am_exit);
        // The exit confirmation appears in a popup window, reached through the shadow application
        // rather than through the activity's views.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pea_exit).performClick();
        assertTrue(main.isFinishing());
        assertTrue(more.isFinishing());
        assertNull(app().getLoginResponse());
        next(CoverActivity.class);
    }
}
