/*
 * Holds boolean resource IDs under prefix 0x7f0d with entries 0 to 4; Resources.getBoolean turns
 * an ID into its configured true or false value.
 */
package com.zentaria.iportal_pz_android;

public final class R$bool {
    public static final int default_circle_indicator_centered = 0x7f0d0000;
    public static final int default_circle_indicator_snap = 0x7f0d0001;
    public static final int default_line_indicator_centered = 0x7f0d0002;
    public static final int default_title_indicator_selected_bold = 0x7f0d0003;
    public static final int default_underline_indicator_fades = 0x7f0d0004;
}
