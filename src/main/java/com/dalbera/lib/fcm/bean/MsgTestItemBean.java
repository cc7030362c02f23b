/*
 * Data holder for a message entry: a name, a message id and a map of string keys to string values.
 */
package com.dalbera.lib.fcm.bean;

import app.bean.AdItem;

import java.util.HashMap;

public class MsgTestItemBean extends AdItem {

    public String name;

    public String msgId;

    public HashMap<String , String> msgMap;

}
