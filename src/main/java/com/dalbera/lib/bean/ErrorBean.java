package com.dalbera.lib.bean;

/**
 * A failed request as a page is told of it: the server's code and message.
 */
public class ErrorBean {

    public int code;
    public String msg;

    public ErrorBean() {
    }

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
