package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException: a failed transfer.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
