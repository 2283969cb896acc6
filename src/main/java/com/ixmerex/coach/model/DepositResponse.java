/*
 * Holds the fields of a withdrawal-related response: the per-transfer maximum kept as text, a
 * nested Transfers object and a double income. fastjson binds each field to the key named in its
 * annotation.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 充值的返回结果
 */

public class DepositResponse extends BaseResponse {

    /**
     * 单次最大提现金额
     */
    @JSONField(name = "maxTransfers")
    private String maxTransfers;

    /**
     * fastjson parses this nested object into Transfers; the field stays null when the key is
     * missing.
     */
    @JSONField(name = "transfers")
    private Transfers transfers;

    @JSONField(name = "income")
    private double income;

    public String getMaxTransfers() {
        return maxTransfers;
    }

    public void setMaxTransfers(String maxTransfers) {
        this.maxTransfers = maxTransfers;
    }

    public Transfers getTransfers() {
        return transfers;
    }

    public void setTransfers(Transfers transfers) {
        this.transfers = transfers;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    @Override
    public String toString() {
        return "DepositResponse{" +
                "income=" + income +
                ", transfers=" + transfers +
                ", maxTransfers= '" + maxTransfers + '\'' +
                "} " + super.toString();
    }
}
