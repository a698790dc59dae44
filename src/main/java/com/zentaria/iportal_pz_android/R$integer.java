/*
 * Holds integer resource IDs under prefix 0x7f09 that Resources.getInteger resolves; num_cols at
 * entry 0 precedes the five indicator defaults at entries 1 to 5.
 */
package com.zentaria.iportal_pz_android;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 0x7f090001;
    public static final int default_title_indicator_footer_indicator_style = 0x7f090002;
    public static final int default_title_indicator_line_position = 0x7f090003;
    public static final int default_underline_indicator_fade_delay = 0x7f090004;
    public static final int default_underline_indicator_fade_length = 0x7f090005;
    public static final int num_cols = 0x7f090000;
}
