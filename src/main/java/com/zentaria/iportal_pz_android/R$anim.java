/*
 * Holds Android resource IDs for the app's animation entries, usable with calls such as
 * AnimationUtils.loadAnimation; each value packs package byte 0x7f, type byte 0x04, then an entry
 * index from 0 to 8.
 */
package com.zentaria.iportal_pz_android;

public final class R$anim {
    public static final int dialog_in_scale01 = 0x7f040000;
    public static final int dialog_out_scale02 = 0x7f040001;
    public static final int interpolator_cycle = 0x7f040002;
    public static final int layout_enter = 0x7f040003;
    public static final int layout_exit = 0x7f040004;
    public static final int praise_scale = 0x7f040005;
    public static final int shake = 0x7f040006;
    public static final int shake_x = 0x7f040007;
    public static final int shake_y = 0x7f040008;
}
