package com.ixmerex.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.RegisterResponse;
import com.ixmerex.coach.utils.AlbumHelper;
import com.ixmerex.coach.utils.RequestUtil;
import com.miteno.framework.data.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.CoachBackend;
import de.greenrobot.event.EventBus;

/**
 * Runs the app under Robolectric against the backend stand-in, as a user would: starts screens,
 * types, clicks, and waits on the main thread while the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static CoachBackend backend;
    private static long nextPhone = 13800000000L + (System.nanoTime() % 1000) * 10000;

    /**
     * Runs before the app is created, so that it reads the stand-in's address.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new CoachBackend(CoachBackend.defaultSeed());
            System.setProperty("coach.baseUrl", backend.baseUrl());
        }
    }

    /**
     * Screens of earlier tests stay registered with the static bus, and the album helper keeps the
     * pictures it has read; each test starts without them.
     */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field album = AlbumHelper.class.getDeclaredField("instance");
        album.setAccessible(true);
        album.set(null, null);
    }

    /**
     * Replies to this test's requests that are still on their way are dropped, so that none reaches
     * its listener while the next test sets the app up.
     */
    @After
    public void dropPendingReplies() {
        RequestManager.getRequestQueue().cancelAll(request -> true);
    }

    /**
     * Puts pictures on the device: entered in the media store under the folder, with the files
     * where it keeps them.
     */
    protected static List<String> devicePictures(String folder, int count) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + folder + "/");
            Uri uri = app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor cursor = app().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null)) {
                cursor.moveToFirst();
                paths.add(cursor.getString(0));
            }
            File file = new File(paths.get(i));
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc + i * 0x101010);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return paths;
    }

    protected static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /**
     * A phone number that no other test has used.
     */
    protected static long newPhone() {
        return nextPhone++;
    }

    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Counts the app's requests to the api whose replies have been delivered from now on.
     */
    protected static AtomicInteger replies(final String api) {
        final AtomicInteger count = new AtomicInteger();
        RequestManager.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains(api)) {
                count.incrementAndGet();
            }
        });
        return count;
    }

    /**
     * The coach sends the real-name verification, so that the stand-in holds it.
     */
    protected static void verificationSent() throws Exception {
        AtomicInteger sent = replies("authentication.api");
        RequestUtil.authentication("王小明", "11010519491231002X", new String[]{"a.png", "b.png", "c.png"}, 21,
                response -> { }, null);
        waitFor("the verification sent", () -> sent.get() == 1);
    }

    /**
     * Lets the main thread run while time passes.
     */
    protected static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * The last verify code that the stand-in sent to the phone.
     */
    protected static String smsCode(long phone) {
        List<String> log = backend.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("sms to " + phone)) {
                return log.get(i).substring(log.get(i).length() - 6);
            }
        }
        return null;
    }

    /**
     * Registers the phone with the stand-in through the app's own requests.
     */
    protected static RegisterResponse register(final long phone) throws Exception {
        final RegisterResponse[] reply = new RegisterResponse[1];
        RequestUtil.sendVerifyCode(phone, RequestUtil.VerifyType.register, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                RequestUtil.register(phone, smsCode(phone), "MIAO2016", new Response.Listener<RegisterResponse>() {
                    @Override
                    public void onResponse(RegisterResponse response) {
                        reply[0] = response;
                    }
                }, null);
            }
        }, null);
        waitFor("registration", () -> reply[0] != null);
        return reply[0];
    }

    /**
     * A registered coach whose login the app keeps, as on the device of a coach who has used the
     * app before.
     */
    protected static LoginResponse loggedIn(long phone) throws Exception {
        RegisterResponse registered = register(phone);
        LoginResponse login = new LoginResponse(registered.getToken(), registered.getUserId());
        app().setLoginResponse(login);
        app().saveUserTel(String.valueOf(phone));
        app().saveFirstTime(false);
        return login;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen that the app has just asked for, which must be of the given class.
     */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /**
     * Opens the screen that the caller has just asked a result of, which must be of the given
     * class; the request comes back in request[0].
     */
    protected static <T extends Activity> T nextForResult(Activity caller, Class<T> screen, Intent[] request) {
        request[0] = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), request[0].getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(screen, request[0]);
    }

    /**
     * Hands the result that the called screen set back to the screen that asked for it.
     */
    protected static void returnResult(Activity caller, Intent request, Activity called) {
        shadowOf(caller).receiveResult(request, shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enters the text as the keyboard does, in the field's own editable text.
     */
    protected static void type(Activity screen, int id, String text) {
        Editable editable = ((EditText) screen.findViewById(id)).getText();
        editable.replace(0, editable.length(), text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view to click", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags a finger over the view, from one height to another.
     */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Slides the list's first row to the left with a finger, as far as its menu goes.
     */
    protected static void swipeFirstRowLeft(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        float y = list.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 380; x >= 100; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the button with this text in the latest dialog.
     */
    protected static void clickDialog(String label) {
        View button = find(dialog().getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown view with this text, or null.
     */
    protected static View find(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
