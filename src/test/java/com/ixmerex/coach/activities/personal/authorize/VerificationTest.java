/*
 * Covers real-name verification, from the form to the review result and the deposit payment.
 * Helpers build on each other: personalCentre logs a new phone in and opens the personal tab.
 * filledForm types a name, ID number and sex into the form. submitted uploads the three ID photos
 * and sends the form. deposit sets the review to 4 and goes through the result screen to the
 * deposit screen. The payment tests switch the Alipay, WeChat and backend paid answers, and the
 * @After method resets all three.
 */
package com.ixmerex.coach.activities.personal.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.ImageGallery;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.personal.CameraGalleryActivity;
import com.ixmerex.coach.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

/**
 * Real-name verification, its result, and the deposit.
 */
public class VerificationTest extends AppHarness {
    /**
     * The form accepts this ID number; 110105194912310021, which differs only in its last
     * character, is refused as illegal.
     */
    private static final String ID_NUMBER = "11010519491231002X";
    private MainActivity main;
    private long phone;

    /**
     * Resets the paid answer on all three payment paths after each test, so a test that switched
     * them to paid does not carry over into the next.
     */
    @After
    public void unpaid() {
        PayTask.setPaidAnswer(false);
        WXAPIFactory.setPaidAnswer(false);
        backend.setPaidAnswer(false);
    }

    /**
     * A positive verifyStatus is set on the backend before the main screen starts, so the first
     * user-info fetch already carries it; 0 leaves the coach unreviewed.
     */
    private void personalCentre(int verifyStatus) throws Exception {
        phone = newPhone();
        loggedIn(phone);
        if (verifyStatus > 0) {
            backend.review(phone, verifyStatus);
        }
        main = start(MainActivity.class);
        waitFor("the user info", () -> app().getUserInfo() != null);
        click(main, R.id.main_tab_personal);
    }

    /**
     * Picks a device picture for the slot and waits until it is uploaded.
     */
    private void photo(final AuthorizeActivity form, int button, final int icon) throws Exception {
        click(form, button);
        Intent[] picking = new Intent[1];
        CameraGalleryActivity gallery = nextForResult(form, CameraGalleryActivity.class, picking);
        GridView grid = (GridView) gallery.findViewById(R.id.alg_grid);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        returnResult(form, picking[0], gallery);
        assertTrue(form.findViewById(icon).isShown());
        pass(Duration.ofMillis(50));
    }

    /**
     * The submit button reading 提交认证 marks that the verification state has loaded; typing before
     * that could be overwritten when the state arrives. One camera picture is enough because all
     * three photos pick the same grid position.
     */
    private AuthorizeActivity filledForm() throws Exception {
        personalCentre(0);
        devicePictures("Camera", 1);
        click(main, R.id.fp_authorize);
        final AuthorizeActivity form = next(AuthorizeActivity.class);
        waitFor("the verification state", () -> "提交认证".equals(text(form, R.id.au_btn_submit)));
        type(form, R.id.au_username, "王小明");
        type(form, R.id.au_id_no, ID_NUMBER);
        click(form, R.id.au_radio_female);
        return form;
    }

    /**
     * The form filled in, with its three photos uploaded, and sent.
     */
    private AuthorizeActivity submitted() throws Exception {
        final AuthorizeActivity form = filledForm();
        photo(form, R.id.au_btn_zhengmian, R.id.au_zhengmian_icon);
        photo(form, R.id.au_btn_famian, R.id.au_fanmian_icon);
        photo(form, R.id.au_btn_shouchi, R.id.au_shouchi_icon);
        waitFor("the uploads", () -> form.checkInput());
        click(form, R.id.au_btn_submit);
        waitFor("the verification sent", () -> form.findViewById(R.id.au_status).isShown());
        return form;
    }

    @Test
    public void verificationIsSentOnceThreePhotosAreUploadedAndShownAgain() throws Exception {
        AuthorizeActivity form = submitted();
        assertFalse(form.findViewById(R.id.au_normal_container).isShown());
        waitFor("the new state", () -> app().getUserInfo().getVerifyStatus() == 1);

        click(main, R.id.fp_authorize);
        final AuthorizeActivity again = next(AuthorizeActivity.class);
        waitFor("the verification shown", () -> "等待审核".equals(text(again, R.id.au_btn_submit)));
        assertEquals("王小明", text(again, R.id.au_username));
        assertEquals(ID_NUMBER, text(again, R.id.au_id_no));
        assertEquals("女", text(again, R.id.au_text));
        assertFalse(again.findViewById(R.id.au_btn_submit).isEnabled());
    }

    @Test
    public void aPhotoNotYetUploadedOrAWrongIdBlocksTheSubmission() throws Exception {
        AuthorizeActivity form = filledForm();
        photo(form, R.id.au_btn_zhengmian, R.id.au_zhengmian_icon);
        photo(form, R.id.au_btn_famian, R.id.au_fanmian_icon);
        click(form, R.id.au_btn_submit);
        assertEquals("身份证图片上传不全", toast());
        type(form, R.id.au_id_no, "110105194912310021");
        click(form, R.id.au_btn_submit);
        assertEquals("此身份证号码为非法的身份证号码", toast());
        type(form, R.id.au_id_no, "1101051949");
        click(form, R.id.au_btn_submit);
        assertEquals("身份证长度应为18位", toast());
        type(form, R.id.au_id_no, ID_NUMBER);
        type(form, R.id.au_username, "");
        click(form, R.id.au_btn_submit);
        assertEquals("姓名不能为空", toast());
        assertTrue(form.findViewById(R.id.au_normal_container).isShown());
    }

    /**
     * A coach who has sent the verification and passed the interview: the result screen offers the
     * deposit.
     */
    private RechargeCashDepositActivity deposit() throws Exception {
        submitted();
        backend.review(phone, 4);
        click(main, R.id.main_tab_index);
        click(main, R.id.main_tab_personal);
        waitFor("the review", () -> app().getUserInfo().getVerifyStatus() == 4);
        click(main, R.id.fp_authorize);
        final AuthorizeResultActivity result = next(AuthorizeResultActivity.class);
        waitFor("the details", () -> result.findViewById(R.id.au_normal_container).isShown());
        assertEquals("王小明", text(result, R.id.aur_username));
        assertEquals("女", text(result, R.id.aur_sex));
        assertEquals("交纳保证金", text(result, R.id.aur_btn_submit));
        click(result, R.id.aur_fanmian_icon);
        ImageGallery gallery = next(ImageGallery.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.gallery_pager)).getCurrentItem());
        click(result, R.id.aur_btn_submit);
        RechargeCashDepositActivity deposit = next(RechargeCashDepositActivity.class);
        assertEquals("500元", text(deposit, R.id.arcd_value));
        return deposit;
    }

    @Test
    public void weChatAnswersUnpaidAndThenPaid() throws Exception {
        final RechargeCashDepositActivity deposit = deposit();
        click(deposit, R.id.arcd_submit);
        // The pay order is fetched asynchronously, so the test waits until an activity has been
        // queued before taking it with next.
        waitFor("the pay order", () -> shadowOf(app()).peekNextStartedActivity() != null);
        next(WXPayEntryActivity.class);
        assertEquals("支付取消", toast());
        assertTrue(deposit.findViewById(R.id.arcd_submit).isEnabled());

        WXAPIFactory.setPaidAnswer(true);
        backend.setPaidAnswer(true);
        click(deposit, R.id.arcd_submit);
        waitFor("the pay order", () -> shadowOf(app()).peekNextStartedActivity() != null);
        next(WXPayEntryActivity.class);
        waitFor("the check", deposit::isFinishing);
        next(RechargeDepositResultActivity.class);
    }

    @Test
    public void alipayAnswersUnpaidAndThenPaid() throws Exception {
        final RechargeCashDepositActivity deposit = deposit();
        click(deposit, R.id.recharge_with_zhifubao);
        click(deposit, R.id.arcd_submit);
        waitFor("the cancel", () -> "支付取消".equals(toast()));
        assertTrue(deposit.findViewById(R.id.arcd_submit).isEnabled());

        PayTask.setPaidAnswer(true);
        backend.setPaidAnswer(true);
        click(deposit, R.id.arcd_submit);
        waitFor("the check", deposit::isFinishing);
        next(RechargeDepositResultActivity.class);
    }
}
