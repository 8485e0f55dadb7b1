/*
 * Holds a mutable static default limit, set to 11, shared across the app.
 */
package com.lorbenia.mqds.constant;

public class AppConstants {

    public static int defaultLimit = 11;
}
