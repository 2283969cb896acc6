package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.activities.StartActivity;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.RegisterResponse;
import com.ixmerex.coach.utils.RequestUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start command's host, standing in for a device: runs the app under Robolectric against the
 * backend stand-in. It starts the stand-in and points the app at it, launches the manifest's
 * launcher (MyApp, then StartActivity), follows it to the screen it leads to, and prints what each
 * screen shows. With -Dhost.phone=13812345678 the phone is first registered with the stand-in and
 * its login stored, as on a returning user's device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private static CoachBackend backend;

    /**
     * Runs before the app is created, so that the app reads the stand-in's address.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new CoachBackend(CoachBackend.defaultSeed());
        System.setProperty("coach.baseUrl", backend.baseUrl());
    }

    @Test
    public void run() throws Exception {
        String phone = System.getProperty("host.phone");
        if (phone != null) {
            storeLogin(phone);
        }
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(1500);
        print(screen);
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        if (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle(1500);
            print(screen);
        }
        backend.close();
    }

    /**
     * Registers the phone with the code the stand-in sends, and keeps the login as the app does.
     */
    private void storeLogin(final String phone) throws InterruptedException {
        RequestUtil.sendVerifyCode(Long.parseLong(phone), RequestUtil.VerifyType.register,
                new Response.Listener<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        List<String> log = backend.log();
                        String line = log.get(log.size() - 1);
                        RequestUtil.register(Long.parseLong(phone), line.substring(line.length() - 6), "MIAO2016",
                                new Response.Listener<RegisterResponse>() {
                                    @Override
                                    public void onResponse(RegisterResponse registered) {
                                        MyApp.getInstance().setLoginResponse(
                                                new LoginResponse(registered.getToken(), registered.getUserId()));
                                        MyApp.getInstance().saveUserTel(phone);
                                        MyApp.getInstance().saveFirstTime(false);
                                    }
                                }, null);
                    }
                }, null);
        settle(1000);
    }

    /**
     * Lets the main thread run for the given time while the network answers.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() != View.NO_ID ? "  " : ""));
            }
        }
    }
}
