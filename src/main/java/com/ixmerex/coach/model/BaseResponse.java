package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Common part of every server reply: status 1 is success, -15 a refused token (the user must log
 * in again), any other value a failure explained by message.
 */
public class BaseResponse implements Serializable {
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "message")
    private String message;

    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
