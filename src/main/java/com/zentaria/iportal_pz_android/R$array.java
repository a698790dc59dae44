/*
 * Holds Android resource IDs for array entries, read through Resources calls such as
 * getStringArray or obtainTypedArray; every value shares prefix 0x7f0a, and the low bits give
 * entry indices 0 through 11, each used once.
 */
package com.zentaria.iportal_pz_android;

public final class R$array {
    public static final int apk = 0x7f0a000b;
    public static final int audioFile = 0x7f0a0003;
    public static final int epubFile = 0x7f0a0008;
    public static final int fb2File = 0x7f0a0007;
    public static final int imageFile = 0x7f0a0002;
    public static final int mobiFile = 0x7f0a0005;
    public static final int oebFile = 0x7f0a0006;
    public static final int packageFile = 0x7f0a0004;
    public static final int spinner_anim = 0x7f0a0001;
    public static final int spinner_menu = 0x7f0a0000;
    public static final int txtFile = 0x7f0a000a;
    public static final int webFile = 0x7f0a0009;
}
