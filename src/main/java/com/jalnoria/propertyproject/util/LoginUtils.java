package com.jalnoria.propertyproject.util;

/**
 * Held by the login form; it has no members that the form calls.
 */
public class LoginUtils {
}
