package com.ixmerex.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.model.LoginResponse;

import org.junit.Test;

/**
 * MyApp keeps the login in the preferences and the user info and lists in its on-disk cache, and
 * restores them when the app starts again.
 */
public class MyAppTest extends AppHarness {

    @Test
    public void theLoginAndTheCachedInfoSurviveARestart() throws Exception {
        LoginResponse login = loggedIn(newPhone());
        start(MainActivity.class);
        waitFor("the user info and the lists", () -> app().getUserInfo() != null && app().getAddressList() != null
                && app().getCoursesList() != null);
        app().onCreate();
        assertEquals(login.getToken(), app().getLoginResponse().getToken());
        assertEquals(login.getUserid(), app().getLoginResponse().getUserid());
        assertEquals(login.getUserid(), app().getUserInfo().getId());
        assertEquals(0, app().getAddressList().size());
        app().logout();
        app().onCreate();
        assertNull(app().getLoginResponse());
        assertNull(app().getUserInfo());
    }
}
