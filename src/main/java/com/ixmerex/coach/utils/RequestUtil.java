/*
 * Wraps each coach-app server endpoint in a static method that builds a request model from its
 * arguments and wraps the caller's Volley listener in the nested ResponseListener. It then passes
 * the URL, request, expected response class, wrapper and loading view to HttpUtil; every HttpUtil
 * call here is a get except crossDistrict's post. ResponseListener is the shared filter: it shows
 * a toast for invalid or failed replies, hands the caller null instead of a failed reply, and
 * sends the app back to the cover screen on status -15. It can also serve or store replies in the
 * app's ACache under a key. Profile-icon upload bypasses that filter and posts a multipart body
 * through xUtils directly.
 */
package com.ixmerex.coach.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.miteno.framework.app.ActivityManager;
import com.miteno.framework.data.ACache;
import com.miteno.framework.utils.MyLogUtils;
import com.miteno.framework.utils.SystemUtil;
import com.miteno.framework.view.LoadingView;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.CoverActivity;
import com.ixmerex.coach.model.AddAddressRequest;
import com.ixmerex.coach.model.AddAddressResponse;
import com.ixmerex.coach.model.AddTimeArrangeRequest;
import com.ixmerex.coach.model.AddTimeArrangeResponse;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.model.AlipayResponse;
import com.ixmerex.coach.model.AuthenticationRequest;
import com.ixmerex.coach.model.BaseInfoRequest;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.CheckPayResultRequest;
import com.ixmerex.coach.model.CheckPayResultResponse;
import com.ixmerex.coach.model.CouponListRequest;
import com.ixmerex.coach.model.CouponListResponse;
import com.ixmerex.coach.model.CourseListResponse;
import com.ixmerex.coach.model.CrossDistrictRequest;
import com.ixmerex.coach.model.DeleteCourseRequest;
import com.ixmerex.coach.model.DepositRequest;
import com.ixmerex.coach.model.DepositResponse;
import com.ixmerex.coach.model.EventCountResponse;
import com.ixmerex.coach.model.FindTimeArrangeRequest;
import com.ixmerex.coach.model.FindTimeArrangeResponse;
import com.ixmerex.coach.model.LoginRequest;
import com.ixmerex.coach.model.LoginResponse;
import com.ixmerex.coach.model.MergeCourseRequest;
import com.ixmerex.coach.model.MergeCourseResponse;
import com.ixmerex.coach.model.ModifyUserInfoRequest;
import com.ixmerex.coach.model.MonthTimeRequest;
import com.ixmerex.coach.model.MonthTimeResponse;
import com.ixmerex.coach.model.OrderApplyRevokeRequest;
import com.ixmerex.coach.model.OrderCommentForStudentRequest;
import com.ixmerex.coach.model.OrderFormClearRequest;
import com.ixmerex.coach.model.OrderFormListRequest;
import com.ixmerex.coach.model.OrderFormListResponse;
import com.ixmerex.coach.model.OrderListItemResponse;
import com.ixmerex.coach.model.OrderOtherOpRequest;
import com.ixmerex.coach.model.OrderShowResponse;
import com.ixmerex.coach.model.OtherOpAddressRequest;
import com.ixmerex.coach.model.PayRequest;
import com.ixmerex.coach.model.RegisterRequest;
import com.ixmerex.coach.model.RegisterResponse;
import com.ixmerex.coach.model.SupportServiceResponse;
import com.ixmerex.coach.model.TradeDetailListRequest;
import com.ixmerex.coach.model.TradeDetailListResponse;
import com.ixmerex.coach.model.TypeResponse;
import com.ixmerex.coach.model.UpdateIntroductionRequest;
import com.ixmerex.coach.model.UpdateRequest;
import com.ixmerex.coach.model.UpdateResponse;
import com.ixmerex.coach.model.UploadIconResponse;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.model.VerifyCodeRequest;
import com.ixmerex.coach.model.VerifyCodeResponse;
import com.ixmerex.coach.model.VerifyShowResponse;
import com.ixmerex.coach.model.WxUnifiedPayResponse;

import java.io.File;

/**
 * Holds no instance state, only static constants and calls, so every method can be called from any
 * screen without setup; each call builds its own request and wrapper, so concurrent calls share
 * nothing but the app-wide cache and toasts.
 */
public class RequestUtil {
    /**
     * Sent as the client type with register and login.
     */
    private static final int CLIENT_TYPE = 5;

    /**
     * Fixed when the class is first loaded, so changing MyApp.DEBUG afterwards does not switch
     * hosts for the rest of the process. The system property coach.baseUrl, when set, points the
     * app at another server, such as the backend stand-in.
     */
    private static final String BASE_URL = System.getProperty("coach.baseUrl", MyApp.DEBUG ? "https://dev.coach-service.example/" : "https://m.coach-service.example/");

    /* 加了app，其他可以复用 */
    private static final String API_HOST = BASE_URL + "app/";

    /**
     * The only public URL, built from the same load-time base, so protocol pages always follow the
     * same host as the API calls.
     */
    public static final String PROTOCOL_URL = BASE_URL + "html/";

    /**
     * Built from BASE_URL rather than API_HOST, so the upload path has no app segment; it is used
     * only by the xUtils upload below.
     */
    private static final String ICON_UPLOAD_URL = BASE_URL + "file/uploadimg.html";

    /**
     * Sends the version and device type to the system-version endpoint; like every HttpUtil-based
     * method here, the caller's listener gets back a successful parsed response or null, never a
     * failed one, unless status -15 ends the session first.
     */
    public static void update(String version, String deviceType, Response.Listener<?> listener, LoadingView loadingView) {
        UpdateRequest request = new UpdateRequest(version, deviceType);
        ResponseListener<UpdateResponse> responseListener = new ResponseListener<UpdateResponse>(listener);
        HttpUtil.get(API_HOST + "sysVersion.api?", request, UpdateResponse.class, responseListener, loadingView, listener);
    }

    /**
     * The phone number travels as a long, so any leading zero a user types cannot survive;
     * CLIENT_TYPE is appended here and in login so callers never pass it.
     */
    public static void register(long phone, String verifyCode, String invite, Response.Listener<?> listener, LoadingView loadingView) {
        RegisterRequest request = new RegisterRequest(phone, verifyCode, invite, CLIENT_TYPE);
        ResponseListener<RegisterResponse> responseListener = new ResponseListener<RegisterResponse>(listener);
        HttpUtil.get(API_HOST + "register.api?", request, RegisterResponse.class, responseListener, loadingView, listener);
    }

    public static void login(long phone, String verifyCode, Response.Listener<?> listener, LoadingView loadingView) {
        LoginRequest request = new LoginRequest(phone, verifyCode, CLIENT_TYPE);
        ResponseListener<LoginResponse> responseListener = new ResponseListener<LoginResponse>(listener);
        HttpUtil.get(API_HOST + "login.api?", request, LoginResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Translates the enum to the numeric code the server expects: login 1, register 2, pay 3. The
     * 0 default is always overwritten because all three constants are handled, and a null type
     * throws NullPointerException at the switch before any request is built.
     */
    public static void sendVerifyCode(long phone, VerifyType type, Response.Listener<?> listener, LoadingView loadingView) {
        int code = 0;
        switch (type) {
            case login:
                code = 1;
                break;
            case register:
                code = 2;
                break;
            case pay:
                code = 3;
                break;
        }
        VerifyCodeRequest request = new VerifyCodeRequest(phone, code);
        ResponseListener<VerifyCodeResponse> responseListener = new ResponseListener<VerifyCodeResponse>(listener);
        // Unlike the other endpoints this path sits directly under BASE_URL, without the app
        // segment that API_HOST adds.
        HttpUtil.get(BASE_URL + "sms/sendVerifyCode.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Needs no arguments of its own; BaseInfoRequest carries whatever the model adds, and null is
     * passed as the final HttpUtil argument where most calls pass the listener again.
     */
    public static void userInfo(Response.Listener<?> listener, LoadingView loadingView) {
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<UserInfoResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/userInfo.api?", request, UserInfoResponse.class, responseListener, loadingView, null);
    }

    /**
     * Sex is sent as a plain int and the image as a URL string, so an icon must already be
     * uploaded (see uploadProfileIcon) before its address can be saved here.
     */
    public static void modifyUserInfo(String nickname, String head_image_url, int sex, Response.Listener<?> listener, LoadingView loadingView) {
        ModifyUserInfoRequest request = new ModifyUserInfoRequest(nickname, head_image_url, sex);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/modifyUserInfo.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Both texts go as separate fields; the argument order matters because both are Strings and a
     * swap would still compile.
     */
    public static void updateIntroduction(String introduction, String goodAt, Response.Listener<?> listener,LoadingView loadingView){
        UpdateIntroductionRequest request = new UpdateIntroductionRequest(introduction,goodAt);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/updateIntroduction.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * The one HttpUtil.post call in this class; isYes is forwarded unchanged, so the caller
     * decides what int values mean yes and no.
     */
    public static void crossDistrict(int isYes,Response.Listener<?> listener,LoadingView loadingView){
        CrossDistrictRequest request = new CrossDistrictRequest(isYes);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.post(API_HOST + "user/coach/updateTransregional.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    public static void courseList(Response.Listener<?> listener, LoadingView loadingView) {
        BaseInfoRequest infoRequest = new BaseInfoRequest();
        ResponseListener<CourseListResponse> responseListener = new ResponseListener<CourseListResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/courseList.api?", infoRequest, CourseListResponse.class, responseListener, loadingView, listener);
    }

    /**
     * No request model is built; an empty string is passed in its place.
     */
    public static void findTypes(Response.Listener<?> listener, LoadingView loadingView) {
        ResponseListener<TypeResponse> responseListener = new ResponseListener<TypeResponse>(listener);
        HttpUtil.get(API_HOST + "loadYogaTypes.api?", "", TypeResponse.class, responseListener, loadingView, listener);
    }

    public static void findSupportService(Response.Listener<?> listener, LoadingView loadingView) {
        BaseInfoRequest infoRequest = new BaseInfoRequest();
        ResponseListener<SupportServiceResponse> responseListener = new ResponseListener<SupportServiceResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/findSupportService.api?", infoRequest, SupportServiceResponse.class, responseListener, loadingView, listener);
    }

    /**
     * The course id is the only field sent; the reply is checked only for success, so the listener
     * receives a bare BaseResponse or null.
     */
    public static void deleteCourse(int id, Response.Listener<?> listener, LoadingView loadingView) {
        DeleteCourseRequest request = new DeleteCourseRequest(id);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<BaseResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/deleteCourse.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Edits an existing course: the id is the first constructor argument and the call goes to the
     * merge endpoint, while saveCourse builds the same model without an id and adds
     * teacherServiceId.
     */
    public static void mergeCourse(int id, String[] albums, String prices, String[] functionClasses, String[] classTypes, String title, String synopsis, int sex, int serviceId, int levelId, String serviceName, String levelName, Response.Listener<?> listener, LoadingView loadingView) {
        MergeCourseRequest request = new MergeCourseRequest(id, albums, prices, functionClasses, classTypes, title, synopsis, sex, serviceId, levelId, serviceName, levelName);
        ResponseListener<MergeCourseResponse> responseListener = new ResponseListener<MergeCourseResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/mergeCourse.api?", request, MergeCourseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Creates a new course through the add endpoint; the MergeCourseRequest overload chosen here
     * is the one without an id, so the server cannot confuse it with an edit.
     */
    public static void saveCourse(String[] albums, String prices, String[] functionClasses, String[] classTypes, String title, String synopsis, int sex, int serviceId, int levelId, String serviceName, String levelName, int teacherServiceId, Response.Listener<?> listener, LoadingView loadingView) {
        MergeCourseRequest mergeCourseRequest = new MergeCourseRequest(albums, prices, functionClasses, classTypes, title, synopsis, sex, serviceId, levelId, serviceName, levelName, teacherServiceId);
        // Writes the full request's toString to the log before sending, tagged with the merge
        // suffix, which helps match a logged body to the add call.
        MyLogUtils.i(mergeCourseRequest.toString() + "merge");
        ResponseListener<MergeCourseResponse> responseListener = new ResponseListener<MergeCourseResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/addCourse.api?", mergeCourseRequest, MergeCourseResponse.class, responseListener, loadingView, listener);
    }

    public static void addressList(Response.Listener<?> listener, LoadingView loadingView) {
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<AddressListResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/address/addressList.api?", request, AddressListResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Longitude comes before latitude in both this signature and the request constructor; the two
     * are doubles, so swapping them compiles and silently sends a wrong point.
     */
    public static void addAddress(String address, double longitude, double latitude, String addressDetail, int cityId, Response.Listener<?> listener, LoadingView loadingView) {
        AddAddressRequest request = new AddAddressRequest(address, longitude, latitude, addressDetail, cityId);
        ResponseListener<AddAddressResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/address/addAddress.api?", request, AddAddressResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Shares OtherOpAddressRequest with setDefaultAddress; the two differ only in endpoint, so the
     * same address id can be deleted or made default.
     */
    public static void delAddress(int addressId, Response.Listener<?> listener, LoadingView loadingView) {
        OtherOpAddressRequest request = new OtherOpAddressRequest(addressId);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/address/delAddress.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    public static void setDefaultAddress(int addressId, Response.Listener<?> listener, LoadingView loadingView) {
        OtherOpAddressRequest request = new OtherOpAddressRequest(addressId);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/address/setDefaultAddress.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Sends the real name, ID number and photo URLs; cardPhotos is an array, so photos must be
     * uploaded first and their addresses collected.
     */
    public static void authentication(String name, String idcardNo, String[] cardPhotos, int sex, Response.Listener<?> listener, LoadingView loadingView) {
        AuthenticationRequest request = new AuthenticationRequest(name, idcardNo, cardPhotos, sex);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/authentication.api?", request, BaseResponse.class, responseListener, loadingView, null);
    }

    public static void authenticationShow(Response.Listener<?> listener, LoadingView loadingView) {
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<VerifyShowResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/authenticationShow.api?", request, VerifyShowResponse.class, responseListener, loadingView, null);
    }

    /**
     * Page and status are both ints in that order; list screens call this once per page and get
     * null for a failed page rather than a partial list.
     */
    public static void orderFormList(int page, int status, Response.Listener<?> listener, LoadingView loadingView) {
        OrderFormListRequest request = new OrderFormListRequest(page, status);
        ResponseListener<OrderFormListResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/list.api?", request, OrderFormListResponse.class, responseListener, loadingView, null);
    }

    public static void orderDelete(int orderId, Response.Listener<?> listener, LoadingView loadingView) {
        OrderOtherOpRequest request = new OrderOtherOpRequest(orderId);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/delete.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Title and description are both Strings and must stay in that order to match
     * OrderApplyRevokeRequest.
     */
    public static void orderApplyRevoke(int orderId, String title, String description, Response.Listener<?> listener, LoadingView loadingView) {
        OrderApplyRevokeRequest revokeRequest = new OrderApplyRevokeRequest(orderId, title, description);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/applyRevoke.api?", revokeRequest, BaseResponse.class, responseListener, loadingView, listener);
    }

    public static void orderShow(int orderId, Response.Listener<?> listener, LoadingView loadingView) {
        OrderOtherOpRequest request = new OrderOtherOpRequest(orderId);
        ResponseListener<OrderShowResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/show.api?", request, OrderShowResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Hits the same showItem endpoint as queryOrderItem but parses the reply as
     * OrderListItemResponse; isClear is forwarded as is.
     */
    public static void orderItem(int orderId, int isClear, Response.Listener listener, LoadingView loadingView){
        OrderFormClearRequest request = new OrderFormClearRequest(orderId, isClear);
        ResponseListener<OrderListItemResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/showItem.api?", request, OrderListItemResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Grade comes before orderId; both are ints, so swapping them still compiles and rates the
     * wrong order.
     */
    public static void orderComment(int grade, int orderId, String content, Response.Listener<?> listener, LoadingView loadingView) {
        OrderCommentForStudentRequest request = new OrderCommentForStudentRequest(grade, orderId, content);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/comment.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * The date is a long passed straight to FindTimeArrangeRequest; no conversion happens here.
     */
    public static void findTimeArrange(long date, Response.Listener<?> listener, LoadingView loadingView) {
        FindTimeArrangeRequest request = new FindTimeArrangeRequest(date);
        ResponseListener<FindTimeArrangeResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/timeManager/findTimeArrage.api?", request, FindTimeArrangeResponse.class, responseListener, loadingView, null);
    }

    /**
     * The whole arrangement set travels inside one container, so a single call saves all slots at
     * once.
     */
    public static void addTimeArrange(AddTimeArrangeRequest.ArrangementContainer container, Response.Listener<?> listener, LoadingView loadingView) {
        AddTimeArrangeRequest request = new AddTimeArrangeRequest(container);
        ResponseListener<AddTimeArrangeResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/timeManager/addTimeArrage.api?", request, AddTimeArrangeResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Only year and mon reach the server; month is kept locally and stamped onto the reply so the
     * caller can tell which month a late reply belongs to.
     */
    public static void monthTime(final long month, int year, int mon, Response.Listener<?> listener, LoadingView loadingView) {
        MonthTimeRequest request = new MonthTimeRequest(year, mon);
        ResponseListener<MonthTimeResponse> responseListener = new ResponseListener<MonthTimeResponse>(listener) {
            @Override
            public void onResponse(MonthTimeResponse resp) {
                // The stamp runs on any non-null reply, including an unsuccessful one that super
                // then turns into null; the null check only avoids a NullPointerException, and the
                // base toast for invalid data still fires.
                if (resp != null) {
                    resp.setMonthTime(month);
                }
                super.onResponse(resp);
            }
        };
        HttpUtil.get(API_HOST + "user/coach/timeManager/monthTime.api?", request, MonthTimeResponse.class, responseListener, loadingView, null);
    }

    /**
     * Page and account type are both ints in that order and are forwarded unchanged.
     */
    public static void tradeDetailList(int page, int accountType, Response.Listener<?> listener, LoadingView loadingView) {
        TradeDetailListRequest request = new TradeDetailListRequest(page, accountType);
        ResponseListener<TradeDetailListResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/trade/detailList.api?", request, TradeDetailListResponse.class, responseListener, loadingView, null);
    }

    /**
     * Only the page number is sent; null is the final HttpUtil argument here.
     */
    public static void couponList(int page, Response.Listener<?> listener, LoadingView loadingView) {
        CouponListRequest request = new CouponListRequest(page);
        ResponseListener<CouponListResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coupon/list.api?", request, CouponListResponse.class, responseListener, loadingView, null);
    }

    /**
     * Maps the enums to server values: recharge 1, orderPay 2, payDeposit 3, and payWithApp "APP",
     * payWithScan "Native". For example, a recharge paid in the app sends event 1 with trade
     * "APP". The -1 and empty defaults are always replaced because each switch covers every
     * constant; a null enum throws NullPointerException.
     */
    public static void wxUnifiedPay(final int platform, TradeType tradeType, int totalPrice, String productName, EventType eventType, Response.Listener<?> listener, LoadingView loadingView) {
        int event = -1;
        switch (eventType) {
            case recharge:
                event = 1;
                break;
            case orderPay:
                event = 2;
                break;
            case payDeposit:
                event = 3;
                break;
        }
        String trade = "";
        switch (tradeType) {
            case payWithApp:
                trade = "APP";
                break;
            case payWithScan:
                trade = "Native";
                break;
        }
        PayRequest request = new PayRequest(platform, trade, totalPrice, productName, event);
        ResponseListener<WxUnifiedPayResponse> responseListener = new ResponseListener<WxUnifiedPayResponse>(listener);
        HttpUtil.get(API_HOST + "user/trade/wx_unified_pay.api?", request, WxUnifiedPayResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Uses the same event and trade mappings as wxUnifiedPay and differs only in endpoint and
     * response class, so a change to either mapping must be made in both methods.
     */
    public static void aliUnifiedPay(final int platform, TradeType tradeType, int totalPrice, String productName, EventType eventType, Response.Listener<?> listener, LoadingView loadingView) {
        int event = -1;
        switch (eventType) {
            case recharge:
                event = 1;
                break;
            case orderPay:
                event = 2;
                break;
            case payDeposit:
                event = 3;
                break;
        }
        String trade = "";
        switch (tradeType) {
            case payWithApp:
                trade = "APP";
                break;
            case payWithScan:
                trade = "Native";
                break;
        }
        PayRequest request = new PayRequest(platform, trade, totalPrice, productName, event);
        ResponseListener<AlipayResponse> responseListener = new ResponseListener<AlipayResponse>(listener);
        HttpUtil.get(API_HOST + "user/trade/ali_unified_pay.api?", request, AlipayResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Only the trade number string is sent; polling screens get null on any failure instead of an
     * error reply.
     */
    public static void checkPayResult(String out_trade_no, Response.Listener<?> listener, LoadingView loadingView) {
        CheckPayResultRequest request = new CheckPayResultRequest(out_trade_no);
        ResponseListener<CheckPayResultResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/trade/check_pay_result.api?", request, CheckPayResultResponse.class, responseListener, loadingView, null);
    }

    /**
     * Takes no LoadingView and passes null for it, so a caller can run this in the background.
     */
    public static void queryEventCount(Response.Listener<?> listener){
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<EventCountResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/eventCount.api?", request, EventCountResponse.class, responseListener, null , listener);
    }

    /**
     * Takes no arguments beyond callbacks; the reply is parsed as DepositResponse.
     */
    public static void queryMoneyCount(Response.Listener<?> listener, LoadingView loadingView){
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<DepositResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/income.api?", request, DepositResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Sends only the page number; the reply is parsed as a bare BaseResponse.
     */
    public static void queryMoneyHistory(int page, Response.Listener<?> listener, LoadingView loadingView){
        DepositRequest request = new DepositRequest(page);
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/transfers.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Sends only the base request; the outcome is read from the success flag, and a failed reply's
     * message reaches the user as a toast.
     */
    public static void requestMoney(Response.Listener<?> listener, LoadingView loadingView){
        BaseInfoRequest request = new BaseInfoRequest();
        ResponseListener<BaseResponse> responseListener = new ResponseListener<>(listener);
        HttpUtil.get(API_HOST + "user/coach/applyTransfers.api?", request, BaseResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Same endpoint and request as orderItem, parsed as OrderShowResponse instead; the raw
     * listener type lets either caller compile.
     */
    public static void queryOrderItem(int orderId, int isClear, Response.Listener listener, LoadingView loadingView){
        OrderFormClearRequest request = new OrderFormClearRequest(orderId, isClear);
        ResponseListener<OrderShowResponse> responseListener = new ResponseListener<OrderShowResponse>(listener);
        HttpUtil.get(API_HOST + "user/coach/orderForm/showItem.api?", request, OrderShowResponse.class, responseListener, loadingView, listener);
    }

    /**
     * Sends the image as a multipart POST through xUtils instead of HttpUtil, so none of
     * ResponseListener's handling applies. There is no success-flag check, no -15 logout and no
     * caching: the listener gets the parsed reply as is, even when unsuccessful, or null when
     * parsing or the transfer fails.
     */
    public static void uploadProfileIcon(String path, final Response.Listener<UploadIconResponse> listener, final LoadingView loadingView) {
        RequestParams params = new RequestParams();

        // The File(String) constructor throws NullPointerException for a null path, before any
        // callback runs, so the loading view is never shown.
        params.addBodyParameter("file", new File(path));

        // A new HttpUtils is created per upload, so no client state carries over between uploads.
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, ICON_UPLOAD_URL, params, new RequestCallBack<String>() {
            // Uses the application instance rather than an activity, so the callback only needs it
            // for string lookup and holds no screen.
            Context context = MyApp.getInstance();

            @Override
            public void onStart() {
                if (loadingView != null) {
                    loadingView.showLoadingView();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stays null if fastjson throws or returns nothing, and both cases take the same
                // branch below.
                UploadIconResponse response = null;

                try {
                    response = JSON.parseObject(responseInfo.result, UploadIconResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both branches call the listener; the null branch also shows the invalid-data
                // toast first, so callers must check for null.
                if (response == null) {
                    MyToast.errorBottom(context.getString(R.string.response_data_invalid));
                    listener.onResponse(response);
                } else {
                    listener.onResponse(response);
                }

                // Hidden only after the listener has run, so the spinner stays up while the caller
                // handles the result.
                if (loadingView != null) {
                    loadingView.hideLoadingView();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                error.printStackTrace();
                listener.onResponse(null);
                if (loadingView != null) {
                    loadingView.hideLoadingView();
                }
                MyLogUtils.i("上传失败" + msg);
            }
        });
    }


    /**
     * Mapped to codes 1, 2 and 3 by name in sendVerifyCode, so reordering the constants does not
     * change what is sent.
     */
    public static enum VerifyType {
        login, register, pay
    }

    /**
     * Serves as both the success and error callback for HttpUtil. It filters replies so the
     * wrapped listener sees only a successful response or null, and shows the user why. When given
     * a cache key it reads cached data when offline and stores fresh successful replies.
     */
    public static class ResponseListener<T extends BaseResponse> implements com.miteno.framework.data.ResponseListener<T>, Response.ErrorListener {
        /**
         * Holds the reply being handled; it is an instance field, so a listener reused for two
         * replies keeps only the latest.
         */
        private BaseResponse res;
        /**
         * Set only in the constructor, when offline with a key; it stays true, so a later network
         * reply through the same instance is never written to the cache.
         */
        private boolean dataFromCache = false;
        private Response.Listener<T> listener;
        private String key;
        private Context context;
        private ACache cache;

        public ResponseListener(Response.Listener<?> listener) {
            this(listener, null);
        }

        /**
         * Casts the caller's wildcard listener unchecked, so a listener of the wrong type fails
         * only when a reply is delivered. When offline with a key, onResponse runs inside the
         * constructor, so the wrapped listener can fire before the request is even sent, with null
         * if nothing is cached.
         */
        public ResponseListener(Response.Listener<?> listener, String key) {
            this.listener = (Response.Listener<T>) listener;
            this.key = key;
            context = MyApp.getInstance();
            cache = MyApp.getInstance().getCache();
            if (!SystemUtil.isNetActive() && key != null) {
                dataFromCache = true;
                onResponse((T) cache.getAsObject(key));
            }
        }

        @Override
        public void onResponse(T resp) {
            res = resp;

            // A null reply gets the not-connected toast if it came from an empty cache and the
            // invalid-data toast otherwise, then reaches the listener as null.
            if (res == null) {
                if (dataFromCache) {
                    MyToast.errorBottom(context.getString(R.string.network_not_connected));
                } else {
                    MyToast.errorBottom(context.getString(R.string.response_data_invalid));
                }
            } else {
                if (!res.isSuccess()) {
                    if (!TextUtils.isEmpty(res.getMessage())) {
                        // Messages containing this fixed phrase are shown mid-screen; any other
                        // non-empty message is shown at the bottom, and an empty message shows
                        // nothing.
                        if (res.getMessage().contains("提现金额")) {
                            MyToast.showMiddle(res.getMessage());
                        } else {
                            MyToast.showBottom(res.getMessage());
                        }
                    }
                    //result code 为-15时 被挤下线跳回登录界面
                    if (res.getStatus() == -15) {
                        // Tears down every open activity, clears the push alias and event count,
                        // and drops the stored login before starting the cover screen, so nothing
                        // can reuse the old session.
                        ActivityManager.finishAll();
                        JPushInterface.setAlias(MyApp.getmContext(), "", null);
                        MyApp.clearEventCount();
                        Intent intent = new Intent(MyApp.getInstance(), CoverActivity.class);
                        // Required because the activity is started from the application context,
                        // not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getInstance().setLoginResponse(null);
                        MyApp.getInstance().startActivity(intent);
                        // Returns without calling the wrapped listener, so the calling screen is
                        // never told; it has already been finished above.
                        return;
                    } else {
                        // Every other failure is delivered as null after its message, so callers
                        // treat null as handled failure and need not read status codes.
                        res = null;
                    }
                } else if (!dataFromCache && key != null) {
                    // Only fresh successful replies with a key are cached; failures and cached
                    // reads are never written back.
                    cache.put(key, res);
                }
            }

            listener.onResponse((T) res);
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A transport error is delivered as null before the toast, the same shape the listener
            // sees for invalid data, so callers need one null check.
            volleyError.printStackTrace();
            listener.onResponse(null);
            MyToast.showBottom("网络链接错误");
        }
    }

    /**
     * Sent as "APP" or "Native" by both unified-pay methods; the mapping is by name, so reordering
     * the constants changes nothing.
     */
    public static enum TradeType {
        payWithApp, payWithScan
    }

    /**
     * Sent as 1, 2 and 3 by both unified-pay methods; the numbers come from their switches, not
     * from enum order.
     */
    public static enum EventType {
        recharge, orderPay, payDeposit
    }
}
