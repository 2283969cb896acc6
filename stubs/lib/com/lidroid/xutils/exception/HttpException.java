package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException: a failed transfer, with the HTTP status when one came.
 */
public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
