package com.jalnoria.propertyproject.bean.login;

/**
 * Answer of sys/sms; no caller reads its fields.
 */
public class SMSCodeBean {
}
