package com.jalnoria.propertyproject.util;

import android.Manifest;

/**
 * Permission groups asked for through AndPermission; each holds only permissions the manifest
 * declares.
 */
public class PermissionsConfig {
    /** Location for the sign-in map. */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /** Phone state for sign-in and calling for the "call the owner" buttons. */
    public static final String[] PHONE = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };
}
