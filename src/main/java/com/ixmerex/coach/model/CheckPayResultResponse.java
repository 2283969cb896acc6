/*
 * Wraps the result of a payment check: the raw integer status from the paystatus key, which is
 * turned into a PayStatus value when asked.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckPayResultResponse extends BaseResponse {
    @JSONField(name = "paystatus")
    private int paystatus;

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    /**
     * Maps 1 to paymentCorrection and 2 to paySuccess. Any other code returns null, including the
     * default 0 left when the key is absent, so callers must check for null.
     */
    public PayStatus getPayStatus() {
        PayStatus status;
        switch (paystatus) {
            case 1:
                status = PayStatus.paymentCorrection;
                break;
            case 2:
                status = PayStatus.paySuccess;
                break;
            default:
                status = null;
                break;
        }
        return status;
    }

    @Override
    public String toString() {
        return "CheckPayResultResponse{" +
                "paystatus=" + paystatus +
                "} " + super.toString();
    }

    /**
     * Package-private, so only code in this package can name these values.
     */
    enum PayStatus {
        paymentCorrection,
        paySuccess;
    }
}
