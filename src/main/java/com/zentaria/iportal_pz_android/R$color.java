/*
 * Holds Android color resource IDs, all with prefix 0x7f07, across 107 fields whose entry indices
 * run from 0x00 to 0x6a and are declared in name order rather than index order. An ID is only a
 * key: Resources.getColor or ContextCompat.getColor turns it into a packed ARGB int, and that int,
 * not the ID, is what a Paint or a setTextColor call needs.
 */
package com.zentaria.iportal_pz_android;

/**
 * Fields are compile-time constants, so their values are copied into the classes that use them and
 * can serve as case labels in a switch; a value changed here reaches those classes only when they
 * are rebuilt.
 */
public final class R$color {
    /**
     * affirm_blue is 0x7f070023: package 0x7f, type 0x07, entry 0x23 = 35.
     */
    public static final int affirm_blue = 0x7f070023;
    public static final int backColor = 0x7f07000e;
    public static final int bar = 0x7f07004d;
    public static final int bar_button = 0x7f070032;
    public static final int bar_button1 = 0x7f070033;
    public static final int bar_light_green = 0x7f070031;
    public static final int black = 0x7f07000c;
    public static final int blue = 0x7f070005;
    /**
     * Entry 0x01 sits beside brightred at 0x00; indices follow their own order apart from the
     * alphabetical listing, so neighbours in the file need not be neighbours in the table.
     */
    public static final int brigh_green = 0x7f070001;
    public static final int brightred = 0x7f070000;
    public static final int brown = 0x7f07002a;
    public static final int btn_color = 0x7f070059;
    public static final int colorAccent = 0x7f070055;
    public static final int color_hei_8 = 0x7f07002f;
    public static final int compel_text = 0x7f070024;
    public static final int defaultTextColor = 0x7f070010;
    /**
     * The three default_circle_indicator colors take consecutive entries 0x62, 0x63 and 0x64, that
     * is 98 to 100.
     */
    public static final int default_circle_indicator_fill_color = 0x7f070062;
    public static final int default_circle_indicator_page_color = 0x7f070063;
    public static final int default_circle_indicator_stroke_color = 0x7f070064;
    public static final int default_line_indicator_selected_color = 0x7f070065;
    public static final int default_line_indicator_unselected_color = 0x7f070066;
    public static final int default_title_indicator_footer_color = 0x7f070067;
    public static final int default_title_indicator_selected_color = 0x7f070068;
    public static final int default_title_indicator_text_color = 0x7f070069;
    /**
     * At 0x6a = 106 this is the highest color index, so 0x6a + 1 = 107 entries in all.
     */
    public static final int default_underline_indicator_selected_color = 0x7f07006a;
    public static final int detail_bgColor = 0x7f07000f;
    public static final int dialog_title_color = 0x7f070019;
    public static final int dialog_title_line_color = 0x7f07001a;
    public static final int divider = 0x7f070057;
    public static final int entrance_red = 0x7f070053;
    public static final int font_attribute = 0x7f07001e;
    public static final int font_empty = 0x7f070022;
    public static final int font_highlight = 0x7f070021;
    public static final int font_undercard = 0x7f070020;
    public static final int font_value = 0x7f07001f;
    public static final int form_finish_title = 0x7f07004c;
    public static final int gesture_background = 0x7f07002e;
    public static final int grass_green = 0x7f070038;
    public static final int gray = 0x7f07002b;
    public static final int gray_bg = 0x7f07002d;
    public static final int gray_circle = 0x7f07002c;
    public static final int green = 0x7f070004;
    public static final int green_blue = 0x7f070029;
    public static final int grey = 0x7f070058;
    /**
     * The hap_time colors take entries 0x46 to 0x4b; hap_time_one is 0x46 = 70 and hap_time_six is
     * 0x4b = 75.
     */
    public static final int hap_time_five = 0x7f07004a;
    public static final int hap_time_four = 0x7f070049;
    public static final int hap_time_one = 0x7f070046;
    public static final int hap_time_six = 0x7f07004b;
    public static final int hap_time_three = 0x7f070048;
    public static final int hap_time_two = 0x7f070047;
    public static final int holo_blue_light = 0x7f070035;
    /**
     * icon_base_1 at 0x11 is followed by link_color at 0x12, and icon_base_2 resumes at 0x13, so
     * the icon_base group is not contiguous.
     */
    public static final int icon_base_1 = 0x7f070011;
    public static final int icon_base_2 = 0x7f070013;
    public static final int icon_base_3 = 0x7f070014;
    public static final int icon_base_4 = 0x7f070015;
    public static final int light_blue = 0x7f07000b;
    public static final int light_green = 0x7f070030;
    public static final int light_notes_color = 0x7f07001b;
    public static final int link_color = 0x7f070012;
    public static final int link_text_color = 0x7f070036;
    public static final int lucky_turntable_dialog = 0x7f070054;
    public static final int main_bg = 0x7f07003a;
    public static final int main_bg_1 = 0x7f07004f;
    public static final int main_bg_2 = 0x7f070050;
    public static final int main_bg_3 = 0x7f070051;
    public static final int my_idea_bg = 0x7f07003b;
    public static final int my_idea_text_color = 0x7f07003c;
    public static final int my_text_color = 0x7f070056;
    public static final int notice_time_c = 0x7f070041;
    public static final int orange = 0x7f070034;
    public static final int orange_red = 0x7f070007;
    public static final int overtime_agree = 0x7f07003d;
    public static final int overtime_agree_item = 0x7f07003e;
    public static final int possible_result_points = 0x7f070027;
    public static final int red = 0x7f070002;
    public static final int result_view = 0x7f070028;
    public static final int salary_button_bg = 0x7f07003f;
    public static final int salary_text_bg = 0x7f070040;
    public static final int sign_orange = 0x7f07000a;
    public static final int sign_red = 0x7f070003;
    public static final int sign_yellow = 0x7f070009;
    public static final int text_color = 0x7f07001c;
    public static final int text_color_blue = 0x7f07001d;
    public static final int titleBg = 0x7f07004e;
    /**
     * The ID 0x7f07000d is not itself a color; passing it where an ARGB int is expected would draw
     * a color made from the ID's bits rather than the resolved value.
     */
    public static final int transparent = 0x7f07000d;
    public static final int transparent1 = 0x7f070008;
    public static final int update_dialog_bg = 0x7f070039;
    public static final int viewfinder_frame = 0x7f070025;
    public static final int viewfinder_mask = 0x7f070026;
    /**
     * The vpi__ colors take entries 0x5a to 0x61; the bright_foreground pair at 0x5c and 0x5d
     * comes before the disabled pair at 0x5e and 0x5f in the table, though it is listed after it.
     */
    public static final int vpi__background_holo_dark = 0x7f07005a;
    public static final int vpi__background_holo_light = 0x7f07005b;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f07005e;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f07005f;
    public static final int vpi__bright_foreground_holo_dark = 0x7f07005c;
    public static final int vpi__bright_foreground_holo_light = 0x7f07005d;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f070060;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f070061;
    public static final int water_mark = 0x7f070052;
    public static final int webview_green = 0x7f070016;
    public static final int webview_holo_green = 0x7f070017;
    public static final int webview_light_green = 0x7f070018;
    public static final int white = 0x7f070006;
    /**
     * wisdom_home_one to wisdom_home_four run 0x42 to 0x45 in the order one, two, three, four,
     * while the file lists them alphabetically as four, one, three, two.
     */
    public static final int wisdom_home_four = 0x7f070045;
    public static final int wisdom_home_one = 0x7f070042;
    public static final int wisdom_home_three = 0x7f070044;
    public static final int wisdom_home_two = 0x7f070043;
    public static final int yellow = 0x7f070037;
}
