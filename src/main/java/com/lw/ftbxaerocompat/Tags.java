/*
 * Constant mod id, name and version used by the @Mod annotation, the logger and the network
 * channel.
 */
package com.lw.ftbxaerocompat;

public class Tags {

    public static final String MOD_ID = "ftbuxaerocompat";
    public static final String MOD_NAME = "FTBUXaeroCompat";
    public static final String VERSION = "1.0.1-beta";

    private Tags() {}
}
