/*
 * Holds one parsed reply; its fields have no setters and are read by ResponseObserver to choose
 * success or failure and to pass on count.
 */
package com.albeza.common.lib.bean;

/**
 * The envelope of every backend reply: a status code (200 = success), a message, the data and,
 * for paged lists, the total count.
 */
public class Result<T> {
    private int code;
    private String message;
    private T data;
    private int count;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
