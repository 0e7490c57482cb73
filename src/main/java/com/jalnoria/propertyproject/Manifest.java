/*
 * Holds the full string name of the app's custom push-message permission as a constant.
 */
package com.jalnoria.propertyproject;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.jalnoria.propertyproject.permission.JPUSH_MESSAGE";
  }
}
