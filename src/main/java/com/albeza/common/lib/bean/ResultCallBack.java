/*
 * Carries just a reply's code and message, with no data field.
 */
package com.albeza.common.lib.bean;

/**
 * A reply read without a data type, for the generic url requests of AgentApi.
 */
public class ResultCallBack {
    private int code;
    private String message;
}
