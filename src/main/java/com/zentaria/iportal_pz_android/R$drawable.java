/*
 * Maps each drawable name to a fixed 32-bit integer identifier, one public static final int per
 * name, so code can name an image or drawable by symbolic constant instead of a raw number. All
 * 533 values share the upper half 0x7f02. Under the Android resource ID layout, that is package
 * byte 0x7f and type byte 0x02, with only the low 16-bit entry index differing. These ints are the
 * kind Android resource lookups such as Resources.getDrawable and ImageView.setImageResource take.
 * The class has no logic and no mutable state, and nothing here depends on call order.
 */
package com.zentaria.iportal_pz_android;

/**
 * Declared final and holding only constants, so it cannot be subclassed. Each field is a
 * compile-time constant, so Java copies the number into every class that reads it at compile time.
 * A changed value therefore reaches those readers only after they are recompiled too.
 */
public final class R$drawable {
	/**
	 * Entry index 0 and the start of the ascending run. In that run each name, taken in
	 * character-by-character name order, is exactly one above the name before it, ending at
	 * work_canlendar with 0x7f02020b, entry 523. Nine names sit outside this run and are marked
	 * where they appear.
	 */
	public static final int a00001 = 0x7f020000;
	/**
	 * a8010 through a8016 hold the consecutive values 0x7f020001 to 0x7f020007, and a808 and a809
	 * follow at 0x7f020008 and 0x7f020009. Names compare character by character, not as numbers:
	 * "a8016" sorts before "a808" because '1' is below '8' in the fourth position.
	 */
	public static final int a8010 = 0x7f020001;
	public static final int a8011 = 0x7f020002;
	public static final int a8012 = 0x7f020003;
	public static final int a8013 = 0x7f020004;
	public static final int a8014 = 0x7f020005;
	public static final int a8015 = 0x7f020006;
	public static final int a8016 = 0x7f020007;
	public static final int a808 = 0x7f020008;
	public static final int a809 = 0x7f020009;
	/**
	 * The _n and _p pair takes adjacent entries 0x0a and 0x0b because 'n' sorts before 'p'. Names
	 * differing only in such a final suffix are neighbours throughout the class; for example, many
	 * _default and _pressed pairs are one apart.
	 */
	public static final int about_item_module_bg_n = 0x7f02000a;
	public static final int about_item_module_bg_p = 0x7f02000b;
	public static final int absence = 0x7f02000c;
	public static final int activity_dialog = 0x7f02000d;
	/**
	 * ad_1 to ad_4 are consecutive at 0x0e to 0x11, so ad_N equals 0x7f02000d plus N for N from 1
	 * to 4; for N=3 that gives 0x7f020010, which matches ad_3. ad_large_1 to ad_large_3 continue
	 * at 0x12 to 0x14.
	 */
	public static final int ad_1 = 0x7f02000e;
	public static final int ad_2 = 0x7f02000f;
	public static final int ad_3 = 0x7f020010;
	public static final int ad_4 = 0x7f020011;
	public static final int ad_large_1 = 0x7f020012;
	public static final int ad_large_2 = 0x7f020013;
	public static final int ad_large_3 = 0x7f020014;
	public static final int add = 0x7f020015;
	public static final int addresslist = 0x7f020016;
	public static final int affirmagree = 0x7f020017;
	public static final int alert_list_bg = 0x7f020018;
	public static final int alert_red = 0x7f020019;
	public static final int allowance = 0x7f02001a;
	public static final int apply_overtime = 0x7f02001b;
	public static final int apply_overtime_track = 0x7f02001c;
	public static final int attendance_confirmation = 0x7f02001d;
	public static final int attendance_confirmation_track = 0x7f02001e;
	public static final int aty_happy_time_main = 0x7f02001f;
	/**
	 * The button variants are ordered by their full name, not grouped by corner or state.
	 * "buttomright_click" at 0x23 comes before "buttonleft_down" at 0x24 because 'm' sorts before
	 * 'n' at the sixth letter of the button suffix. The topleft and topright groups then follow at
	 * 0x26 to 0x2b.
	 */
	public static final int aty_happy_time_main_btn_buttomleft = 0x7f020020;
	public static final int aty_happy_time_main_btn_buttomleft_click = 0x7f020021;
	public static final int aty_happy_time_main_btn_buttomright = 0x7f020022;
	public static final int aty_happy_time_main_btn_buttomright_click = 0x7f020023;
	public static final int aty_happy_time_main_btn_buttonleft_down = 0x7f020024;
	public static final int aty_happy_time_main_btn_buttonright_down = 0x7f020025;
	public static final int aty_happy_time_main_btn_topleft = 0x7f020026;
	public static final int aty_happy_time_main_btn_topleft_click = 0x7f020027;
	public static final int aty_happy_time_main_btn_topleft_down = 0x7f020028;
	public static final int aty_happy_time_main_btn_topright = 0x7f020029;
	public static final int aty_happy_time_main_btn_topright_click = 0x7f02002a;
	public static final int aty_happy_time_main_btn_topright_down = 0x7f02002b;
	public static final int aty_happy_time_main_my_prize = 0x7f02002c;
	public static final int aty_happy_time_main_rule = 0x7f02002d;
	public static final int aty_happy_time_test_item_bg_click = 0x7f02002e;
	public static final int av_arrow_bottom_small = 0x7f02002f;
	public static final int av_arrow_up_small = 0x7f020030;
	public static final int back_submit_default = 0x7f020031;
	public static final int back_submit_selected = 0x7f020032;
	public static final int back_textview_default = 0x7f020033;
	public static final int back_textview_selected = 0x7f020034;
	public static final int back_textview_style = 0x7f020035;
	/**
	 * background holds 0x7f020210, far above its neighbours and outside the ascending run. banner1
	 * on the next line resumes at 0x7f020036, directly after back_textview_style at 0x7f020035.
	 * Any code assuming that listing order implies numeric order breaks at this entry.
	 */
	public static final int background = 0x7f020210;
	public static final int banner1 = 0x7f020036;
	public static final int banner_default = 0x7f020037;
	/**
	 * The baron set runs 0x38 to 0x43 in name order: baron, baron1, baron10, baron11, then baron2
	 * to baron9. baron2 is therefore 0x7f02003c, not baron1 plus one. Adding one to baron1 yields
	 * baron10, so frames or items picked by arithmetic from baron1 come out of numeric order.
	 */
	public static final int baron = 0x7f020038;
	public static final int baron1 = 0x7f020039;
	public static final int baron10 = 0x7f02003a;
	public static final int baron11 = 0x7f02003b;
	public static final int baron2 = 0x7f02003c;
	public static final int baron3 = 0x7f02003d;
	public static final int baron4 = 0x7f02003e;
	public static final int baron5 = 0x7f02003f;
	public static final int baron6 = 0x7f020040;
	public static final int baron7 = 0x7f020041;
	public static final int baron8 = 0x7f020042;
	public static final int baron9 = 0x7f020043;
	public static final int bg = 0x7f020044;
	public static final int bg_juxing = 0x7f020045;
	public static final int book_bg = 0x7f020046;
	public static final int book_self_title = 0x7f020047;
	public static final int book_shelf_icon_top = 0x7f020048;
	public static final int bookarks_button_bg = 0x7f020049;
	public static final int borrowing_cost_track = 0x7f02004a;
	public static final int bottom = 0x7f02004b;
	public static final int browse_back = 0x7f02004c;
	public static final int browse_back_on = 0x7f02004d;
	public static final int browse_save = 0x7f02004e;
	public static final int browseback = 0x7f02004f;
	public static final int bt_progress_selector = 0x7f020050;
	public static final int btn_click_gray = 0x7f020051;
	public static final int btn_click_right = 0x7f020052;
	public static final int btn_frame = 0x7f020053;
	public static final int btn_get_gift_click = 0x7f020054;
	public static final int btn_get_gift_default = 0x7f020055;
	public static final int btn_get_gift_pressed = 0x7f020056;
	public static final int btn_happy_time_click = 0x7f020057;
	public static final int btn_integral_click = 0x7f020058;
	public static final int btn_mask = 0x7f020059;
	public static final int btn_my_book_click = 0x7f02005a;
	public static final int btn_my_book_click_left = 0x7f02005b;
	public static final int btn_pressed = 0x7f02005c;
	public static final int btn_spike = 0x7f02005d;
	public static final int btn_titile_back_third_default_1 = 0x7f02005e;
	public static final int btn_unpressed = 0x7f02005f;
	public static final int business_trip_track = 0x7f020060;
	public static final int busy = 0x7f020061;
	public static final int button_click = 0x7f020062;
	public static final int button_disable = 0x7f020063;
	public static final int button_gray = 0x7f020064;
	public static final int button_green_down = 0x7f020065;
	public static final int button_green_normal = 0x7f020066;
	public static final int button_more_bg = 0x7f020067;
	public static final int button_no_click = 0x7f020068;
	public static final int button_red_default = 0x7f020069;
	public static final int button_red_pressed = 0x7f02006a;
	public static final int button_selector_back = 0x7f02006b;
	public static final int button_spinner_dark = 0x7f02006c;
	public static final int button_spinner_light = 0x7f02006d;
	public static final int button_white = 0x7f02006e;
	public static final int button_white_down = 0x7f02006f;
	public static final int button_white_normal = 0x7f020070;
	public static final int calendar_bg = 0x7f020071;
	public static final int calendar_top = 0x7f020072;
	public static final int cancle_btn_click = 0x7f020073;
	public static final int card_avatar = 0x7f020074;
	public static final int cat_no_network = 0x7f020075;
	public static final int checkbox_selected = 0x7f020076;
	public static final int choice_content_bg = 0x7f020077;
	public static final int choice_content_bg_dis = 0x7f020078;
	public static final int choice_content_bg_n = 0x7f020079;
	public static final int choice_content_bg_p = 0x7f02007a;
	public static final int choicedialog_content_bg = 0x7f02007b;
	public static final int common_btn_green = 0x7f02007c;
	public static final int common_btn_red = 0x7f02007d;
	public static final int common_loading_tips = 0x7f02007e;
	public static final int common_progressbar = 0x7f02007f;
	public static final int common_strip_setting_middle2 = 0x7f020080;
	public static final int communication_cost_track = 0x7f020081;
	public static final int compel_bg = 0x7f020082;
	public static final int condition = 0x7f020083;
	public static final int contract = 0x7f020084;
	public static final int cost = 0x7f020085;
	public static final int curr_page = 0x7f020086;
	public static final int daly_sign = 0x7f020087;
	public static final int darkdenim3 = 0x7f020088;
	public static final int days_off = 0x7f020089;
	public static final int development = 0x7f02008a;
	public static final int dialog_bg = 0x7f02008b;
	public static final int dingdangbi = 0x7f02008c;
	public static final int door = 0x7f02008d;
	public static final int down_list = 0x7f02008e;
	public static final int downwhite = 0x7f02008f;
	public static final int edittext_default = 0x7f020090;
	public static final int edittext_multiline_focus = 0x7f020091;
	public static final int edittext_multiline_normal = 0x7f020092;
	public static final int edittext_normal_focus = 0x7f020093;
	public static final int edittext_normal_normal = 0x7f020094;
	public static final int edittext_normal_press = 0x7f020095;
	public static final int edittext_sendmsg_normal = 0x7f020096;
	/**
	 * egg03 to egg08 and egg_09 form a run of seven consecutive values, 0x97 to 0x9d. egg08 sorts
	 * before egg_09 because the digit '0' is below the underscore. egg_bg01, egg_bg02 and egg_icon
	 * then follow at 0x9e to 0xa0.
	 */
	public static final int egg03 = 0x7f020097;
	public static final int egg04 = 0x7f020098;
	public static final int egg05 = 0x7f020099;
	public static final int egg06 = 0x7f02009a;
	public static final int egg07 = 0x7f02009b;
	public static final int egg08 = 0x7f02009c;
	public static final int egg_09 = 0x7f02009d;
	public static final int egg_bg01 = 0x7f02009e;
	public static final int egg_bg02 = 0x7f02009f;
	public static final int egg_icon = 0x7f0200a0;
	public static final int eiz = 0x7f0200a1;
	public static final int employee = 0x7f0200a2;
	public static final int employeehandbook = 0x7f0200a3;
	/**
	 * The entrance_ entries occupy 0xa4 to 0xad. Within each reset and submit family the bare name
	 * precedes its _end and _start forms, since the shorter name sorts first and 'e' sorts before
	 * 's'.
	 */
	public static final int entrance_btn_end = 0x7f0200a4;
	public static final int entrance_btn_search = 0x7f0200a5;
	public static final int entrance_btn_start = 0x7f0200a6;
	public static final int entrance_edittext = 0x7f0200a7;
	public static final int entrance_screen_reset = 0x7f0200a8;
	public static final int entrance_screen_reset_end = 0x7f0200a9;
	public static final int entrance_screen_reset_start = 0x7f0200aa;
	public static final int entrance_screen_submit = 0x7f0200ab;
	public static final int entrance_screen_submit_end = 0x7f0200ac;
	public static final int entrance_screen_submit_start = 0x7f0200ad;
	public static final int entry2 = 0x7f0200ae;
	public static final int entry3 = 0x7f0200af;
	public static final int et_tel = 0x7f0200b0;
	public static final int evection = 0x7f0200b1;
	public static final int exception = 0x7f0200b2;
	/**
	 * fanxing_star_1 is 0xb3, then _10 to _15 fill 0xb4 to 0xb9, and _2 to _9 fill 0xba to 0xc1.
	 * For N from 2 to 9 the value is 0x7f0200b8 plus N; for example, N=2 gives 0x7f0200ba. For N
	 * from 10 to 15 it is 0x7f0200aa plus N; for example, N=10 gives 0x7f0200b4. No single
	 * base-plus-offset formula covers all fifteen.
	 */
	public static final int fanxing_star_1 = 0x7f0200b3;
	public static final int fanxing_star_10 = 0x7f0200b4;
	public static final int fanxing_star_11 = 0x7f0200b5;
	public static final int fanxing_star_12 = 0x7f0200b6;
	public static final int fanxing_star_13 = 0x7f0200b7;
	public static final int fanxing_star_14 = 0x7f0200b8;
	public static final int fanxing_star_15 = 0x7f0200b9;
	public static final int fanxing_star_2 = 0x7f0200ba;
	public static final int fanxing_star_3 = 0x7f0200bb;
	public static final int fanxing_star_4 = 0x7f0200bc;
	public static final int fanxing_star_5 = 0x7f0200bd;
	public static final int fanxing_star_6 = 0x7f0200be;
	public static final int fanxing_star_7 = 0x7f0200bf;
	public static final int fanxing_star_8 = 0x7f0200c0;
	public static final int fanxing_star_9 = 0x7f0200c1;
	/**
	 * The six file_ icons are consecutive from 0xc2 to 0xc7 in the order epub, html, icon_default,
	 * mobi, oeb, txt. A lookup keyed by file extension cannot derive these values by arithmetic
	 * and has to name each constant.
	 */
	public static final int file_epub = 0x7f0200c2;
	public static final int file_html = 0x7f0200c3;
	public static final int file_icon_default = 0x7f0200c4;
	public static final int file_mobi = 0x7f0200c5;
	public static final int file_oeb = 0x7f0200c6;
	public static final int file_txt = 0x7f0200c7;
	public static final int filled_box = 0x7f0200c8;
	/**
	 * The first_, second_ and third_ groups are spread across the table, at 0xc9, 0x1a5 and 0x1ca,
	 * because they sort by their leading word. Inside each group the first, second and third
	 * suffixes are in alphabetical order. That order is not ordinal: "second" sorts before "third"
	 * but after "first".
	 */
	public static final int first_first = 0x7f0200c9;
	public static final int first_first_2 = 0x7f0200ca;
	public static final int first_first_color = 0x7f0200cb;
	public static final int first_second = 0x7f0200cc;
	public static final int first_second_color = 0x7f0200cd;
	public static final int first_third = 0x7f0200ce;
	public static final int font_big_button_bg = 0x7f0200cf;
	public static final int font_small_button_bg = 0x7f0200d0;
	public static final int form_create = 0x7f0200d1;
	public static final int form_sign = 0x7f0200d2;
	public static final int form_track = 0x7f0200d3;
	public static final int form_track01 = 0x7f0200d4;
	public static final int frame = 0x7f0200d5;
	/**
	 * functions_default and functions_pressed are adjacent at 0xd6 and 0xd7. home_, notifi_,
	 * service_ and seckill_record_ pairs below follow the same default-then-pressed pattern.
	 * notifi_news sits between notifi_default and notifi_pressed, because 'n' falls between 'd'
	 * and 'p'.
	 */
	public static final int functions_default = 0x7f0200d6;
	public static final int functions_pressed = 0x7f0200d7;
	public static final int gesture_create_grid_selected = 0x7f0200d8;
	public static final int gesture_guide_pic = 0x7f0200d9;
	public static final int gesture_pattern_item_bg = 0x7f0200da;
	public static final int gesture_pattern_selected = 0x7f0200db;
	public static final int gesture_pattern_selected_wrong = 0x7f0200dc;
	public static final int go_home = 0x7f0200dd;
	public static final int go_home_trace = 0x7f0200de;
	public static final int goicon = 0x7f0200df;
	public static final int gold_coin = 0x7f0200e0;
	public static final int gold_coin_gif = 0x7f0200e1;
	public static final int google_quickoffice = 0x7f0200e2;
	public static final int great01 = 0x7f0200e3;
	public static final int great02 = 0x7f0200e4;
	public static final int green_bg = 0x7f0200e5;
	public static final int guize = 0x7f0200e6;
	public static final int hammer = 0x7f0200e7;
	public static final int happy_time_daohang = 0x7f0200e8;
	public static final int happy_time_eq_ground = 0x7f0200e9;
	public static final int happy_time_iq_ground = 0x7f0200ea;
	public static final int happy_time_prize_clicked = 0x7f0200eb;
	public static final int happy_time_prize_on_click = 0x7f0200ec;
	public static final int happy_time_psychology_ground = 0x7f0200ed;
	public static final int hit_egg_count = 0x7f0200ee;
	public static final int holiday = 0x7f0200ef;
	public static final int home_default = 0x7f0200f0;
	public static final int home_pressed = 0x7f0200f1;
	public static final int ic_arrow_down = 0x7f0200f2;
	public static final int ic_arrow_right = 0x7f0200f3;
	public static final int ic_arrow_right_white = 0x7f0200f4;
	public static final int ic_launcher = 0x7f0200f5;
	public static final int ic_menu_bookmarks = 0x7f0200f6;
	public static final int ic_menu_bookmarks_disable = 0x7f0200f7;
	public static final int ic_menu_overflow = 0x7f0200f8;
	public static final int ic_menu_overflow_disable = 0x7f0200f9;
	public static final int ic_preference_first_normal = 0x7f0200fa;
	public static final int ic_preference_first_pressed = 0x7f0200fb;
	public static final int ic_preference_last_normal = 0x7f0200fc;
	public static final int ic_preference_last_pressed = 0x7f0200fd;
	public static final int ic_preference_normal = 0x7f0200fe;
	public static final int ic_preference_pressed = 0x7f0200ff;
	public static final int ic_search_actionbar_delete_pressed = 0x7f020100;
	public static final int ic_settings_day = 0x7f020101;
	public static final int ic_settings_night = 0x7f020102;
	/**
	 * icon1 to icon5 use single digits, so name order and numeric order agree. iconN equals
	 * 0x7f020102 plus N; for example, icon1 is 0x7f020103 and icon5 is 0x7f020107.
	 */
	public static final int icon1 = 0x7f020103;
	public static final int icon2 = 0x7f020104;
	public static final int icon3 = 0x7f020105;
	public static final int icon4 = 0x7f020106;
	public static final int icon5 = 0x7f020107;
	public static final int icon_draft_green = 0x7f020108;
	public static final int icon_profile = 0x7f020109;
	public static final int icon_test = 0x7f02010a;
	public static final int img_icon = 0x7f02010b;
	public static final int indicator_arrow = 0x7f02010c;
	public static final int intenalrecommend = 0x7f02010d;
	public static final int internal_recommand_dialog_green = 0x7f02010e;
	public static final int internal_recommand_dialog_white = 0x7f02010f;
	public static final int item_click = 0x7f020110;
	public static final int item_normal_bg_even = 0x7f020111;
	public static final int layout_click_bg = 0x7f020112;
	public static final int layout_divier_hor = 0x7f020113;
	public static final int layout_divier_ver = 0x7f020114;
	public static final int left_menu_bg = 0x7f020115;
	public static final int lightgreen_list_selector = 0x7f020116;
	public static final int limited_spike = 0x7f020117;
	public static final int line_list = 0x7f020118;
	public static final int list_item_back = 0x7f020119;
	public static final int list_item_btn_background_pressed = 0x7f02011a;
	/**
	 * list_item_color holds 0x7f020213 and is outside the ascending run. list_selector_holo_light
	 * on the next line continues at 0x7f02011b, one above list_item_btn_background_pressed at
	 * 0x7f02011a.
	 */
	public static final int list_item_color = 0x7f020213;
	public static final int list_selector_holo_light = 0x7f02011b;
	public static final int little_circle_green = 0x7f02011c;
	public static final int little_circle_red = 0x7f02011d;
	public static final int locker_compel = 0x7f02011e;
	public static final int lucky_default = 0x7f02011f;
	public static final int lucky_turntable_card = 0x7f020120;
	public static final int lucky_turntable_dismiss = 0x7f020121;
	public static final int lucky_turntable_pointer_bg = 0x7f020122;
	public static final int manage_area = 0x7f020123;
	public static final int manage_area_content = 0x7f020124;
	public static final int mask = 0x7f020125;
	public static final int media_player_progress_button = 0x7f020126;
	public static final int menu_catalog = 0x7f020127;
	public static final int menu_jump = 0x7f020128;
	public static final int menu_pre_article = 0x7f020129;
	public static final int menu_search = 0x7f02012a;
	public static final int minilyric_setting_button_default = 0x7f02012b;
	public static final int mm_submenu_normal = 0x7f02012c;
	public static final int mm_submenu_pressed = 0x7f02012d;
	public static final int mobile11 = 0x7f02012e;
	public static final int mobile_officing = 0x7f02012f;
	public static final int mobile_officing_icon = 0x7f020130;
	public static final int money = 0x7f020131;
	public static final int my_arrow = 0x7f020132;
	public static final int my_book_add = 0x7f020133;
	public static final int my_book_button_clicked = 0x7f020134;
	public static final int my_book_button_no_read = 0x7f020135;
	public static final int my_book_button_on_click = 0x7f020136;
	public static final int my_book_category1 = 0x7f020137;
	public static final int my_book_category2 = 0x7f020138;
	public static final int my_book_category_coin1 = 0x7f020139;
	public static final int my_book_category_coin2 = 0x7f02013a;
	public static final int my_book_daohang = 0x7f02013b;
	public static final int my_book_fold = 0x7f02013c;
	public static final int my_book_praise = 0x7f02013d;
	public static final int my_book_ranking1 = 0x7f02013e;
	public static final int my_book_ranking2 = 0x7f02013f;
	public static final int my_book_recommend1 = 0x7f020140;
	public static final int my_book_recommend2 = 0x7f020141;
	public static final int my_book_segmentation = 0x7f020142;
	public static final int my_book_self_titel = 0x7f020143;
	public static final int my_book_title_city = 0x7f020144;
	public static final int my_book_title_comment = 0x7f020145;
	public static final int my_book_title_shelf = 0x7f020146;
	public static final int my_book_tread = 0x7f020147;
	public static final int my_book_unfold = 0x7f020148;
	public static final int my_equities = 0x7f020149;
	public static final int my_orders = 0x7f02014a;
	public static final int mybookcity = 0x7f02014b;
	public static final int mybookshelf = 0x7f02014c;
	public static final int net_warning = 0x7f02014d;
	public static final int net_warning_bar_bg = 0x7f02014e;
	public static final int net_warning_redirect = 0x7f02014f;
	public static final int network_error = 0x7f020150;
	public static final int new_icon = 0x7f020151;
	public static final int new_magazine = 0x7f020152;
	public static final int news = 0x7f020153;
	public static final int news_daohang = 0x7f020154;
	public static final int no_lucky_dog = 0x7f020155;
	public static final int no_spike = 0x7f020156;
	public static final int normal_list_selector = 0x7f020157;
	public static final int notic_express = 0x7f020158;
	public static final int notice_down = 0x7f020159;
	public static final int noticeimage = 0x7f02015a;
	public static final int noticeline = 0x7f02015b;
	public static final int noticeno = 0x7f02015c;
	public static final int noticeupone = 0x7f02015d;
	public static final int noticeuptwo = 0x7f02015e;
	public static final int noticeyanjing = 0x7f02015f;
	public static final int notifi_default = 0x7f020160;
	public static final int notifi_news = 0x7f020161;
	public static final int notifi_pressed = 0x7f020162;
	public static final int notwork_be_illogical = 0x7f020163;
	public static final int orange_bg = 0x7f020164;
	public static final int other_page = 0x7f020165;
	public static final int over_tx = 0x7f020166;
	public static final int over_tx_false = 0x7f020167;
	public static final int overtime = 0x7f020168;
	public static final int papers = 0x7f020169;
	public static final int pencil = 0x7f02016a;
	public static final int people = 0x7f02016b;
	public static final int performance_icon = 0x7f02016c;
	public static final int perm_group_location_normal = 0x7f02016d;
	public static final int photo_delete_btn_normal = 0x7f02016e;
	public static final int photo_delete_btn_pressed = 0x7f02016f;
	public static final int photo_delete_btn_selector = 0x7f020170;
	public static final int pinglun = 0x7f020171;
	public static final int pinmin = 0x7f020172;
	public static final int plan = 0x7f020173;
	public static final int pocket_treasure = 0x7f020174;
	public static final int pocket_treasure_content = 0x7f020175;
	/**
	 * popup_menu_0 to popup_menu_3 are consecutive. popup_menu_N equals 0x7f020176 plus N, so N=2
	 * gives 0x7f020178; this holds only while N stays a single digit.
	 */
	public static final int popup_menu_0 = 0x7f020176;
	public static final int popup_menu_1 = 0x7f020177;
	public static final int popup_menu_2 = 0x7f020178;
	public static final int popup_menu_3 = 0x7f020179;
	public static final int privilege_info_default = 0x7f02017a;
	public static final int privilege_info_pressed = 0x7f02017b;
	public static final int prize_records = 0x7f02017c;
	public static final int production = 0x7f02017d;
	public static final int pwd_compel = 0x7f02017e;
	public static final int qiandao5 = 0x7f02017f;
	public static final int qrcode = 0x7f020180;
	public static final int reader_ic_fontsize_minus = 0x7f020181;
	public static final int reader_ic_fontsize_minus_disable = 0x7f020182;
	public static final int reader_ic_fontsize_plus = 0x7f020183;
	public static final int reader_ic_fontsize_plus_disable = 0x7f020184;
	public static final int recommand_little_circle_light_blue = 0x7f020185;
	public static final int recommand_little_circle_red = 0x7f020186;
	public static final int rectangle_card = 0x7f020187;
	public static final int rectangle_list_bg = 0x7f020188;
	public static final int red_bg = 0x7f020189;
	public static final int reside_about = 0x7f02018a;
	public static final int reside_consumption = 0x7f02018b;
	public static final int reside_over_time = 0x7f02018c;
	public static final int reside_over_time_1 = 0x7f02018d;
	public static final int reside_rest = 0x7f02018e;
	public static final int reside_rest_year = 0x7f02018f;
	public static final int reside_work_sort = 0x7f020190;
	public static final int resign = 0x7f020191;
	public static final int rest = 0x7f020192;
	public static final int rest_apply = 0x7f020193;
	public static final int resttimes = 0x7f020194;
	public static final int right_green = 0x7f020195;
	public static final int round_button_orange_down = 0x7f020196;
	public static final int round_button_orange_normal = 0x7f020197;
	public static final int salary31 = 0x7f020198;
	public static final int salary_background = 0x7f020199;
	/**
	 * salary_button_bg holds 0x7f02020c, and salary_button_bgp on the line after next holds
	 * 0x7f02020d; both are outside the ascending run. salary_button_bgcolor between them keeps the
	 * in-run value 0x7f02019a. Adjacent names here therefore do not have adjacent values.
	 */
	public static final int salary_button_bg = 0x7f02020c;
	public static final int salary_button_bgcolor = 0x7f02019a;
	public static final int salary_button_bgp = 0x7f02020d;
	public static final int salary_content = 0x7f02019b;
	public static final int salary_content1 = 0x7f02019c;
	public static final int salary_content2 = 0x7f02019d;
	/**
	 * salary_text_bg and salary_text_bgp take 0x7f02020e and 0x7f02020f, outside the run.
	 * salary_text_color below them resumes the run at 0x7f02019e, one above salary_content2 at
	 * 0x7f02019d.
	 */
	public static final int salary_text_bg = 0x7f02020e;
	public static final int salary_text_bgp = 0x7f02020f;
	public static final int salary_text_color = 0x7f02019e;
	public static final int scrollbar_handle_vertical = 0x7f02019f;
	public static final int search = 0x7f0201a0;
	public static final int search_icon = 0x7f0201a1;
	public static final int seckill_img = 0x7f0201a2;
	public static final int seckill_record_default = 0x7f0201a3;
	public static final int seckill_record_pressed = 0x7f0201a4;
	public static final int second_first = 0x7f0201a5;
	public static final int second_second = 0x7f0201a6;
	public static final int second_third = 0x7f0201a7;
	public static final int seek_bar = 0x7f0201a8;
	public static final int seekbar_img = 0x7f0201a9;
	public static final int seekbar_none = 0x7f0201aa;
	public static final int seekbar_progress = 0x7f0201ab;
	public static final int self21 = 0x7f0201ac;
	public static final int service_default = 0x7f0201ad;
	public static final int service_pressed = 0x7f0201ae;
	public static final int set_phone_icon = 0x7f0201af;
	public static final int shadow = 0x7f0201b0;
	public static final int shipment = 0x7f0201b1;
	public static final int sick_leave_application = 0x7f0201b2;
	public static final int sick_leave_track = 0x7f0201b3;
	public static final int sign_btn_click = 0x7f0201b4;
	public static final int sign_btn_default = 0x7f0201b5;
	public static final int sign_btn_pressed = 0x7f0201b6;
	public static final int sign_img_bg = 0x7f0201b7;
	public static final int skin_color_button = 0x7f0201b8;
	public static final int skin_common_btn_green_disable = 0x7f0201b9;
	public static final int skin_common_btn_green_normal = 0x7f0201ba;
	public static final int skin_common_btn_green_pressed = 0x7f0201bb;
	public static final int skin_common_btn_red_disabled = 0x7f0201bc;
	public static final int skin_common_btn_red_pressed = 0x7f0201bd;
	public static final int skin_common_btn_red_unpressed = 0x7f0201be;
	public static final int spike_failed = 0x7f0201bf;
	public static final int spike_success = 0x7f0201c0;
	public static final int spinner_ab_focused_holo_dark = 0x7f0201c1;
	public static final int spinner_ab_holo_dark = 0x7f0201c2;
	public static final int spinner_default_holo_light = 0x7f0201c3;
	public static final int spinner_focused_holo_light = 0x7f0201c4;
	public static final int star = 0x7f0201c5;
	public static final int start = 0x7f0201c6;
	public static final int submit_btn_click = 0x7f0201c7;
	/**
	 * tab_bottom_select_color holds 0x7f020212, outside the run. talent_praise_content on the next
	 * line continues at 0x7f0201c8, one above submit_btn_click at 0x7f0201c7.
	 */
	public static final int tab_bottom_select_color = 0x7f020212;
	public static final int talent_praise_content = 0x7f0201c8;
	public static final int test01 = 0x7f0201c9;
	public static final int third_first = 0x7f0201ca;
	public static final int third_second = 0x7f0201cb;
	public static final int third_third = 0x7f0201cc;
	public static final int thumb_ball = 0x7f0201cd;
	public static final int tiled_background = 0x7f0201ce;
	public static final int tip = 0x7f0201cf;
	/**
	 * The twenty tips_loading frames span 0x1d0 to 0x1e3 in name order: 1, 10 to 19, 2, 20, then 3
	 * to 9. tips_loading3 is therefore 0x7f0201dd, not 0x7f0201d2. A loop computing tips_loading1
	 * plus i minus 1 would step through frames 1, 10, 11 and so on, not 1, 2, 3.
	 */
	public static final int tips_loading1 = 0x7f0201d0;
	public static final int tips_loading10 = 0x7f0201d1;
	public static final int tips_loading11 = 0x7f0201d2;
	public static final int tips_loading12 = 0x7f0201d3;
	public static final int tips_loading13 = 0x7f0201d4;
	public static final int tips_loading14 = 0x7f0201d5;
	public static final int tips_loading15 = 0x7f0201d6;
	public static final int tips_loading16 = 0x7f0201d7;
	public static final int tips_loading17 = 0x7f0201d8;
	public static final int tips_loading18 = 0x7f0201d9;
	public static final int tips_loading19 = 0x7f0201da;
	public static final int tips_loading2 = 0x7f0201db;
	public static final int tips_loading20 = 0x7f0201dc;
	public static final int tips_loading3 = 0x7f0201dd;
	public static final int tips_loading4 = 0x7f0201de;
	public static final int tips_loading5 = 0x7f0201df;
	public static final int tips_loading6 = 0x7f0201e0;
	public static final int tips_loading7 = 0x7f0201e1;
	public static final int tips_loading8 = 0x7f0201e2;
	public static final int tips_loading9 = 0x7f0201e3;
	/**
	 * title_bar_menu and title_bar_menu_on are adjacent at 0x1e5 and 0x1e6, because a name sorts
	 * before any longer name it prefixes. browse_back and browse_back_on at 0x4c and 0x4d follow
	 * the same rule.
	 */
	public static final int title_back_normal = 0x7f0201e4;
	public static final int title_bar_menu = 0x7f0201e5;
	public static final int title_bar_menu_on = 0x7f0201e6;
	public static final int toast_error_icon = 0x7f0201e7;
	public static final int trace_light_blue = 0x7f0201e8;
	public static final int track_gray = 0x7f0201e9;
	public static final int track_green = 0x7f0201ea;
	public static final int track_red = 0x7f0201eb;
	public static final int track_yellow = 0x7f0201ec;
	/**
	 * trans holds 0x7f020211 and translucence_white holds 0x7f020214, both outside the run.
	 * turntable on the line after them resumes at 0x7f0201ed, one above track_yellow at
	 * 0x7f0201ec.
	 */
	public static final int trans = 0x7f020211;
	public static final int translucence_white = 0x7f020214;
	public static final int turntable = 0x7f0201ed;
	public static final int up_list = 0x7f0201ee;
	public static final int update_btn_click = 0x7f0201ef;
	public static final int upwhite = 0x7f0201f0;
	public static final int user_center_pwd_icon = 0x7f0201f1;
	/**
	 * userguide01 to userguide03 are zero-padded, so name order matches numeric order. They are
	 * consecutive at 0x1f2 to 0x1f4, and userguideN equals 0x7f0201f1 plus N.
	 */
	public static final int userguide01 = 0x7f0201f2;
	public static final int userguide02 = 0x7f0201f3;
	public static final int userguide03 = 0x7f0201f4;
	public static final int vacate_form_add = 0x7f0201f5;
	public static final int vacate_track = 0x7f0201f6;
	public static final int violate_record = 0x7f0201f7;
	/**
	 * The six vpi__ tab states are consecutive from 0x1f8 to 0x1fd: the three selected forms, then
	 * the three unselected forms. Each group runs focused, plain, pressed, because "_focused" and
	 * "_pressed" compare against "_holo" letter by letter.
	 */
	public static final int vpi__tab_selected_focused_holo = 0x7f0201f8;
	public static final int vpi__tab_selected_holo = 0x7f0201f9;
	public static final int vpi__tab_selected_pressed_holo = 0x7f0201fa;
	public static final int vpi__tab_unselected_focused_holo = 0x7f0201fb;
	public static final int vpi__tab_unselected_holo = 0x7f0201fc;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f0201fd;
	public static final int vs = 0x7f0201fe;
	public static final int warning_monitor = 0x7f0201ff;
	public static final int week_bg = 0x7f020200;
	public static final int welcome = 0x7f020201;
	public static final int wheel_bg = 0x7f020202;
	public static final int wheel_layout_bg = 0x7f020203;
	public static final int wheel_val = 0x7f020204;
	public static final int wisdom_false = 0x7f020205;
	public static final int wisdom_pk_result_btn_bg = 0x7f020206;
	public static final int wisdom_pk_result_btn_bg_click = 0x7f020207;
	public static final int wisdom_pk_result_btn_click = 0x7f020208;
	public static final int wisdom_prize_bcg = 0x7f020209;
	public static final int work_attendance = 0x7f02020a;
	/**
	 * Last value of the ascending run. The nine out-of-run names fill the range just above it,
	 * from 0x7f02020c to 0x7f020214, in this order: salary_button_bg, salary_button_bgp,
	 * salary_text_bg, salary_text_bgp, background, trans, tab_bottom_select_color,
	 * list_item_color, translucence_white. With the 524 run entries, that makes 533 values in the
	 * one block 0x7f020000 to 0x7f020214.
	 */
	public static final int work_canlendar = 0x7f02020b;

	/**
	 * Public no-argument constructor with an empty body. An instance carries no instance fields,
	 * so the constants are read through the class name and creating an object adds nothing.
	 */
	public R$drawable() {
	}
}
