/*
 * Maps each home section style to the lower-case string that names it, with a lookup from that
 * string back to the constant.
 */
package com.lorbenia.mqds.home;

/**
 * Home section styles. The server names each style in lower case, e.g. "homepage_top".
 */
public enum HomeLayoutType {
    HOMEPAGE_TOP("homepage_top"),
    BANNER("banner"),
    SALE("sale"),
    STEREOSCOPIC_BANNER("stereoscopic_banner"),
    CHOICE("choice"),
    ITEM("item"),
    BOTTOM("bottom");

    private final String value;

    HomeLayoutType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for a null or unknown style.
     */
    public static HomeLayoutType fromValue(String value) {
        for (HomeLayoutType type : values()) {
            // Calling equals on the constant's value means a null argument matches nothing; the
            // match is case-sensitive, so BANNER in capitals returns null.
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
