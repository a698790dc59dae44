/*
 * Holds Android dimension resource IDs, all with prefix 0x7f08, with entry indices 0x00 to 0x25
 * across 38 fields. Resources.getDimension returns the value in pixels as a float after unit and
 * density scaling. getDimensionPixelSize rounds it to whole pixels and gives at least 1 when the
 * value is non-zero, and getDimensionPixelOffset truncates it.
 */
package com.zentaria.iportal_pz_android;

public final class R$dimen {
    /**
     * activity_horizontal_margin is entry 0 and activity_vertical_margin is entry 1, the two
     * lowest dimen indices.
     */
    public static final int activity_horizontal_margin = 0x7f080000;
    public static final int activity_vertical_margin = 0x7f080001;
    public static final int ad_height = 0x7f080009;
    public static final int behind_list_height = 0x7f08000c;
    public static final int behind_list_text_size = 0x7f08000d;
    public static final int bottom_button_height = 0x7f08000a;
    /**
     * The default indicator dimens span 0x19 to 0x25, that is 25 to 37, the top of this table;
     * default_line_indicator_line_width at 0x1b precedes gap_width at 0x1c, though it is listed
     * after it.
     */
    public static final int default_circle_indicator_radius = 0x7f080019;
    public static final int default_circle_indicator_stroke_width = 0x7f08001a;
    public static final int default_line_indicator_gap_width = 0x7f08001c;
    public static final int default_line_indicator_line_width = 0x7f08001b;
    public static final int default_line_indicator_stroke_width = 0x7f08001d;
    public static final int default_title_indicator_clip_padding = 0x7f08001e;
    public static final int default_title_indicator_footer_indicator_height = 0x7f080020;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080021;
    public static final int default_title_indicator_footer_line_height = 0x7f08001f;
    public static final int default_title_indicator_footer_padding = 0x7f080022;
    public static final int default_title_indicator_text_size = 0x7f080023;
    public static final int default_title_indicator_title_padding = 0x7f080024;
    public static final int default_title_indicator_top_padding = 0x7f080025;
    public static final int details_bottom_height = 0x7f08000e;
    /**
     * The ID 0x7f080016, entry 22, carries no measurement itself; the size it resolves to comes
     * from the resource table and can differ by screen configuration.
     */
    public static final int dp10 = 0x7f080016;
    public static final int list_margin_height = 0x7f08000b;
    public static final int list_padding = 0x7f080003;
    public static final int popupWindow_margin = 0x7f080015;
    public static final int popupWindow_width = 0x7f080014;
    public static final int shadow_width = 0x7f080004;
    public static final int slidingmenu_offset = 0x7f080002;
    public static final int sp14 = 0x7f080017;
    public static final int sp20 = 0x7f080018;
    public static final int title_button_height = 0x7f080006;
    public static final int title_height = 0x7f080005;
    public static final int title_rightButton_padding = 0x7f080007;
    public static final int title_text_size = 0x7f080008;
    public static final int user_alert_size = 0x7f080011;
    public static final int user_bind_height = 0x7f08000f;
    public static final int user_icon_height = 0x7f080013;
    public static final int user_linear_height = 0x7f080012;
    public static final int user_title_size = 0x7f080010;
}
