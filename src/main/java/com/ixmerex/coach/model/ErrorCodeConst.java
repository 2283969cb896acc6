/*
 * Defines the negative result codes the server returns and maps each one to a Chinese message for
 * display. parseErrorCode covers all fifteen constants. Any other code, including zero or a
 * positive value, returns an empty string, so an empty result means the code is not recognized.
 */
package com.ixmerex.coach.model;

/**
 * 错误码
 */

public class ErrorCodeConst {
    /**
     * 逻辑错误
     */
    public final static  int ERROR_VERFITY_CODE = -13;//验证码错误
    /**
     * The codes run from -10 to -24 with no gaps. Each must stay distinct, because two equal
     * values would become duplicate case labels in parseErrorCode and fail to compile.
     */
    public final static  int ERROR_INVITATION = -12;//邀请码错误
    public final static  int ERROR_NO_USER = -11;//没有此用户
    public final static  int ERROR_PARAMETER = -10;//参数错误
    public final static  int ERROR_MEMORY_TIMEOUT = -14;//缓存服务连接超时
    public final static  int ERROR_NOLOGIN = -15;//没有登陆
    public final static  int ERROR_DATA = -16;//数据出错
    public final static  int ERROR_ONLY_COURSE = -17;//独一无二的课程，不能删除
    public final static  int ERROR_TIME_BOODING = -18;//时间已经被预定了，不能预约了


    /**
     * 支付逻辑错误
     */
    public final static  int ERROR_REVOKE_TIME_OUT =-19 ;//学员退课，但是已经过了上课时间
    public final static  int ERROR_NO_ORDER =-20;//订单不存在
    public final static  int ERROR_ORDER_NOPAY =-21; //订单不是支付状态
    public final static  int ERROR_ORDER_PAYPRICE =-22; //订单支付金额不正确
    public final static  int ERROR_ORDER_PAY_CASH_TYPE =-23; //支付接口调用错误
    public final static  int ERROR_ORDER_STATUS_FAILED =-24; //订单状态错误

    /**
     * 错误转换
     */
    public static String parseErrorCode(int errorCode) {

        // Starts empty, so an unmatched code returns an empty string instead of null.
        String parseStr = "";

        // For example, parseErrorCode(-20) matches ERROR_NO_ORDER and returns the order-not-found
        // message, while -9 matches nothing and returns the empty string.
        switch (errorCode) {
            case ERROR_DATA:
                parseStr = "数据错误，重新获取";
                break;

            case ERROR_INVITATION:
                parseStr = "邀请码错误";
                break;

            case ERROR_MEMORY_TIMEOUT:
                parseStr = "缓存服务连接超时";
                break;

            case ERROR_NO_USER:
                parseStr = "没有此用户";
                break;
            case ERROR_NOLOGIN:
                parseStr = "没有登录";
                break;

            case ERROR_ONLY_COURSE:
                parseStr = "唯一的课程，不能删除";
                break;

            case ERROR_PARAMETER:
                parseStr = "参数错误";
                break;

            case ERROR_VERFITY_CODE:
                parseStr = "验证码错误";
                break;

            case ERROR_TIME_BOODING:
                parseStr = "时间已经被预定了，不能预约了";
                break;

            case ERROR_REVOKE_TIME_OUT:
                parseStr = "学员退课，但是已经过了上课时间";
                break;

            case ERROR_NO_ORDER:
                parseStr = "订单不存在";
                break;

            case ERROR_ORDER_NOPAY:
                parseStr = "订单不是支付状态";
                break;

            case ERROR_ORDER_PAYPRICE:
                parseStr = "订单支付金额不正确";
                break;
            case ERROR_ORDER_PAY_CASH_TYPE:
                parseStr = "支付接口调用错误";
                break;
            case ERROR_ORDER_STATUS_FAILED:
                parseStr = "订单状态错误";
                break;
        }
        return parseStr;
    }
}
