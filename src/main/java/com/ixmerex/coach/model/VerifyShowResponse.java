/*
 * Response model that wraps one VerifyCenter, which fastjson reads from the verifyCenter key;
 * toString appends the BaseResponse text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VerifyShowResponse extends BaseResponse {

	@JSONField(name = "verifyCenter")
    private VerifyCenter verifyCenter;

    /**
     * The no-argument constructor lets fastjson create the object before it sets the field.
     */
    public VerifyShowResponse(){
    }

    public VerifyShowResponse(VerifyCenter verifyCenter){
        this.verifyCenter = verifyCenter;
    }

    public VerifyCenter getVerifyCenter() {
        return verifyCenter;
    }

    public void setVerifyCenter(VerifyCenter verifyCenter) {
        this.verifyCenter = verifyCenter;
    }

    @Override
    public String toString() {
        return "VerifyShowResponse{" +
                "verifyCenter=" + verifyCenter +
                "} " + super.toString();
    }
}
