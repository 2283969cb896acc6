/*
 * Process-wide application object that starts the map SDK, the image cache framework, the crash
 * handler and JPush, then restores saved user, address, course and verification data from ACache
 * and the login token from SharedPreferences. Screens read this state through the instance
 * getters. The setters write through to the cache or preferences, and most post an EventBus event
 * so subscribers can refresh. loadAddressList and loadCourseList fetch from the server through
 * RequestUtil and hand the results to those setters. The static accessors return null until
 * onCreate has run.
 */
package com.ixmerex.coach;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.MyFramwork;
import com.miteno.framework.data.ACache;
import com.miteno.framework.utils.SystemUtil;
import com.miteno.framework.utils.UIUtil;
import com.ixmerex.coach.event.AddressUpdateEvent;
import com.ixmerex.coach.event.CourseUpdateEvent;
import com.ixmerex.coach.event.UserInfoChangedEvent;
import com.ixmerex.coach.global.UncaughtException;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.model.Course;
import com.ixmerex.coach.model.CourseListResponse;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.SupportServiceResponse;
import com.ixmerex.coach.model.TypeResponse;
import com.ixmerex.coach.model.UpdateEvent;
import com.ixmerex.coach.model.UpdateResponse;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.model.VerifyCenter;
import com.ixmerex.coach.utils.BitmapCache;
import com.ixmerex.coach.utils.DataManager;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyApp extends Application {
    /**
     * debug 常量
     */
    public static final Boolean DEBUG = false;
    /**
     * 常量定义
     */
    public static final String ADDRESS_LIST = "addressList";
    public static final String USER_INFO = "userInfo";
    public static final String LAST_USED_ADDRESS = "lastUsedAddress";
    public static final String PLATFORM = "T_ANDROID";
    public static final String COURSE_LIST = "courseList";
    public static final String SUPPORTSERVICE = "supportservice";
    public static final String TYPERESPONSE = "typeResponse";

    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    private static MyApp instance;

    private ACache cache;
    private List<AddressListResponse.UserAddress> addressList;
    private UserInfoResponse.User userInfo;
    private LoginResponse loginResponse;
    private AddressListResponse.UserAddress lastUsedAddress;
    private SharedPreferences preferences;
    private List<Course> coursesList;
    private VerifyCenter center;
    public static int EVENT_COUNT;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        SDKInitializer.initialize(this);

        // The static references are set before the rest of startup so that showToast, the badge
        // helpers and getDataManager work from here on.
        mContext = this;
        MyApp.dataManager = new DataManager();
        instance = this;
        preferences = getSharedPreferences("ixmerex.coach", Context.MODE_PRIVATE);
        cache = ACache.get(getApplicationContext());
        // Each cached object is null on first run or when the cache holds nothing under that key;
        // the casts rely on the setters below having stored those types.
        addressList = (ArrayList<AddressListResponse.UserAddress>) cache.getAsObject(ADDRESS_LIST);
        userInfo = (UserInfoResponse.User) cache.getAsObject(USER_INFO);
        lastUsedAddress = (AddressListResponse.UserAddress) cache.getAsObject(LAST_USED_ADDRESS);
        center = (VerifyCenter) cache.getAsObject("verifyCenter");
        // 从 preference 中获取 登录信息
        loginResponse = getUserInfoFromPreference();

        // Read from the cache under the same key that setCoursesList writes.
        coursesList = (List<Course>) cache.getAsObject(COURSE_LIST);

        // 绑定BitmapCache缓存池1/8大小,过期7天(604800秒)
        MyFramwork.init(getApplicationContext(),
                new BitmapCache(SystemUtil.getMemorySize(getApplicationContext()) / 8, 7 * 24 * 60 * 60));

        MyFramwork.DEBUG = DEBUG;
        // Runs an update check on every start; the result reaches subscribers only as an
        // UpdateEvent.
        updateListener();

        UncaughtException.getInstance().init();
        //初始化极光推送
        JPushInterface.init(this);
        // With no saved token the launcher badge is reset to zero.
        if (getLoginResponse() == null) {
            clearEventCount();
        }
    }

    public void updateListener() {
        // The version number is turned into a string with + "", and null is passed as the error
        // listener, so this method handles only successful responses.
        RequestUtil.update(SystemUtil.getVersion() + "", PLATFORM, new Response.Listener<UpdateResponse>() {
            @Override
            public void onResponse(UpdateResponse response) {
                if (response != null) {
                    LogUtils.d("update info is " + response.toString());
                    EventBus.getDefault().post(new UpdateEvent(response));
                }
            }
        }, null);

    }

    public ACache getCache() {
        return cache;
    }

    public VerifyCenter getCenter() {
        return center;
    }

    /**
     * Writes through under the "verifyCenter" key, which is the same key onCreate reads back.
     */
    public void setCenter(VerifyCenter center) {
        this.center = center;
        cache.put("verifyCenter", center);
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * 从 preference 中获得 token 和 id
     */
    private LoginResponse getUserInfoFromPreference() {
        LoginResponse resp = new LoginResponse();
        resp.setToken(preferences.getString("token", null));
        resp.setUserid(preferences.getInt("userid", -1));
        return resp.getToken() == null ? null : resp;
    }

    public void loadAddressList() {
        RequestUtil.addressList(new Response.Listener<AddressListResponse>() {
            @Override
            public void onResponse(AddressListResponse response) {
                if (null != response) {
                    // Only the response is null-checked here; setAddressList copies the result
                    // list, caches it and posts AddressUpdateEvent.
                    setAddressList(response.getResult());
                }
            }
        }, null);

    }

    public void loadCourseList() {
        RequestUtil.courseList(new Response.Listener<CourseListResponse>() {
            @Override
            public void onResponse(CourseListResponse response) {
                // Both the response and its course list must be non-null before the setter runs,
                // so a failed or empty reply leaves the current list untouched.
                if (response != null && response.getCourses() != null) {
                    setCoursesList(response.getCourses());
                }
            }
        }, null);
    }

    public static Context getmContext() {
        return mContext;
    }

    /***
     * 常用字段设置以及数据访问
     */
    public AddressListResponse.UserAddress getLastUsedAddress() {
        List<AddressListResponse.UserAddress> addresses = getAddressList();
        AddressListResponse.UserAddress result = null;
        if (addresses != null && !addresses.isEmpty()) {
            if (lastUsedAddress != null) {
                Iterator<AddressListResponse.UserAddress> iterator = addresses.iterator();
                while (iterator.hasNext()) {
                    AddressListResponse.UserAddress address = iterator.next();
                    if (address.getId() == lastUsedAddress.getId()) {
                        result = lastUsedAddress;
                        return result;
                    }
                }
                result = addresses.get(addresses.size() - 1);
                lastUsedAddress = result;
                return result;
            }
            result = addresses.get(addresses.size() - 1);
        }
        return result;
    }

    /**
     * Unlike the fallback in getLastUsedAddress, this also persists the choice to the cache.
     */
    public void saveLastUsedAddress(AddressListResponse.UserAddress address) {
        this.lastUsedAddress = address;
        cache.put(LAST_USED_ADDRESS, lastUsedAddress);
    }

    /**
     * commit writes synchronously, so getTel sees the value as soon as this returns.
     */
    public void saveUserTel(String tel) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tel", tel);
        editor.commit();
    }

    public String getTel() {
        return preferences.getString("tel", null);
    }

    /**
     * Passing null clears the saved token, which is how logout ends the session.
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
        saveUserInfoToPreference(loginResponse);
    }

    /**
     * Clears the user first, which posts UserInfoChangedEvent and resets the push alias, then
     * clears the token and zeroes the badge. The cached address and course lists are left in
     * place.
     */
    public void logout() {
        setUserInfo(null);
        setLoginResponse(null);
        setEventCount(0);
    }

    public UserInfoResponse.User getUserInfo() {
        return userInfo;
    }

    /**
     * The cache write and the event happen before the alias update. A non-null user sets the push
     * alias to that user's id; null sets an empty alias.
     */
    public void setUserInfo(UserInfoResponse.User userInfo) {
        this.userInfo = userInfo;
        cache.put(USER_INFO, userInfo);
        EventBus.getDefault().post(new UserInfoChangedEvent());
        if (userInfo != null) {
            JPushInterface.setAlias(this, userInfo.getId() + "", null);
        } else {
            JPushInterface.setAlias(this, "", null);
        }
    }

    public List<AddressListResponse.UserAddress> getAddressList() {
        return addressList;
    }

    /**
     * The field gets its own copy, but the argument itself is cast to ArrayList for the cache. The
     * caller must therefore pass a non-null ArrayList: null throws in the copy constructor, and
     * any other List type throws ClassCastException.
     */
    public void setAddressList(List<AddressListResponse.UserAddress> addressList) {
        this.addressList = new ArrayList<>(addressList);
        cache.put(ADDRESS_LIST, (ArrayList<AddressListResponse.UserAddress>) addressList);
        EventBus.getDefault().post(new AddressUpdateEvent());
    }

    public List<Course> getCoursesList() {
        return coursesList;
    }

    /**
     * Has the same ArrayList precondition as setAddressList. It also stores the course count in
     * preferences so getCourseNum works without loading the list.
     */
    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = new ArrayList<>(coursesList);
        cache.put(COURSE_LIST, (ArrayList<Course>) coursesList);
        setCourseNum(this.coursesList.size());
        EventBus.getDefault().post(new CourseUpdateEvent());
    }

    private void setCourseNum(int courseSize) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("courseSize", courseSize);
        editor.commit();
    }

    /**
     * Returns 0 until a course list has been set.
     */
    public int getCourseNum() {
        return preferences.getInt("courseSize", 0);
    }

    /**
     * On null only the token is overwritten; the old userid stays but is ignored because the token
     * is missing.
     */
    private void saveUserInfoToPreference(LoginResponse res) {
        SharedPreferences.Editor editor = preferences.edit();
        if (res == null) {
            editor.putString("token", null);
            editor.commit();
        } else {
            editor.putString("token", res.getToken());
            editor.putInt("userid", res.getUserid());
            editor.commit();
        }
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    /**
     * Created in onCreate; null before that.
     */
    private static DataManager dataManager;

    public static DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Uses the application context set in onCreate; Toast.makeText must be called from a thread
     * with a Looper.
     */
    public static void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Codes 20, 21 and 0 map to the three labels; any other code gives an empty string.
     */
    public String parseSexInt(int sex) {
        String result = "";
        switch (sex) {
            case 20:
                result = "男";
                break;
            case 21:
                result = "女";
                break;
            case 0:
                result = "不限";
                break;
        }
        return result;
    }

    /**
     * The inverse of parseSexInt. An unknown label gives 0, the same as the third label, and a
     * null argument throws NullPointerException from the string switch.
     */
    public int parseSexStr(String sex) {
        int code = 0;
        switch (sex) {
            case "男":
                code = 20;
                break;
            case "女":
                code = 21;
                break;
            case "不限":
                code = 0;
                break;
        }
        return code;
    }

    /**
     * Joins with commas, e.g. {"1","2","3"} gives "1,2,3". ids must hold at least one element.
     */
    public String parseArray(String[] ids) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.length - 1; i++) {
            stringBuilder.append(ids[i] + ",");
        }
        stringBuilder.append(ids[ids.length - 1]);
        return stringBuilder.toString();
    }

    /**
     * Removes every bracket and splits on commas, so "[1,2,3]" gives "1", "2", "3". Spaces are
     * kept: "[1, 2]" gives "1" and " 2". Both "" and "[]" give a list holding one empty string,
     * and null throws.
     */
    public ArrayList<String> parseStrToArray(String ids) {
        ArrayList<String> result = new ArrayList<>();
        ids = ids.replace("[", "").replace("]", "");
        for (String s : ids.split(",")) {
            result.add(s);
        }
        return result;
    }

    public void saveFirstTime(boolean firstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstTime", firstTime);
        editor.commit();
    }

    /**
     * Cache only; getSupportService reads it back from the cache on each call.
     */
    public void saveSupportService(SupportServiceResponse levels) {
        cache.put(SUPPORTSERVICE, levels);
    }

    public SupportServiceResponse getSupportService() {
        return (SupportServiceResponse) cache.getAsObject(SUPPORTSERVICE);
    }

    public void setCourseDesc(TypeResponse typeResponse) {
        cache.put(TYPERESPONSE, typeResponse);
    }

    public TypeResponse getCourseDesc() {
        return (TypeResponse) cache.getAsObject(TYPERESPONSE);
    }

    /**
     * Defaults to true until saveFirstTime(false) is stored.
     */
    public boolean isFirstTime() {
        return preferences.getBoolean("isFirstTime", true);
    }

    /**
     * Only sends the count to the launcher badge of StartActivity through UIUtil; no count is kept
     * here.
     */
    public static void setEventCount(int eventCount) {
        UIUtil.setBadgeOfSamsung("com.ixmerex.coach.activities.StartActivity", MyApp.getmContext(), eventCount);        
    }

    public static void clearEventCount() {
        UIUtil.setBadgeOfSamsung("com.ixmerex.coach.activities.StartActivity", MyApp.getmContext(), 0);
    }
}
