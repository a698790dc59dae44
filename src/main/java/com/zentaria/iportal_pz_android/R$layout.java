/*
 * Holds Android layout resource IDs, all with prefix 0x7f03 and one per layout entry. An ID is
 * passed to Activity.setContentView or LayoutInflater.inflate, which builds the matching view
 * tree; an ID with no entry in the installed resources makes the lookup throw
 * Resources.NotFoundException. Unlike the other ID tables, these entries are listed in name order,
 * and their indices climb by one down the list from 0x00 to 0xd6, so there are 215 layouts.
 */
package com.zentaria.iportal_pz_android;

/**
 * Values are constant variables that javac inlines into each class reading them, so they work as
 * switch labels, and an edited value reaches callers only once those callers are rebuilt. The IDs
 * must also match the packaged resource table, or inflation loads the wrong layout or fails.
 */
public final class R$layout {
    /**
     * activity_detail is 0x7f030000: package 0x7f, type 0x03, entry 0, the first layout index.
     */
    public static final int activity_detail = 0x7f030000;
    public static final int activity_record_detail = 0x7f030001;
    public static final int activity_registration = 0x7f030002;
    public static final int activity_registration_item = 0x7f030003;
    public static final int activity_simaple_dialog = 0x7f030004;
    public static final int activity_simaple_item = 0x7f030005;
    public static final int ad_view_flow = 0x7f030006;
    public static final int all_functions_view_item = 0x7f030007;
    /**
     * aty_about_view at 0x08 = 8 opens the long run of aty_ names, after the activity_ entries,
     * ad_view_flow and all_functions_view_item fill 0x00 to 0x07.
     */
    public static final int aty_about_view = 0x7f030008;
    public static final int aty_activity_regist = 0x7f030009;
    public static final int aty_activity_register_record = 0x7f03000a;
    public static final int aty_address_book_query = 0x7f03000b;
    public static final int aty_address_book_query_item = 0x7f03000c;
    /**
     * aty_all_form_list_finish at 0x0d precedes aty_all_form_track at 0x0e because 'l' sorts
     * before 't'; the five track-item variants then fill 0x0f to 0x13.
     */
    public static final int aty_all_form_list_finish = 0x7f03000d;
    public static final int aty_all_form_track = 0x7f03000e;
    public static final int aty_all_form_track_finish_item = 0x7f03000f;
    public static final int aty_all_form_track_item = 0x7f030010;
    public static final int aty_all_form_track_item_down = 0x7f030011;
    public static final int aty_all_form_track_item_up = 0x7f030012;
    public static final int aty_all_form_track_item_up_finish = 0x7f030013;
    public static final int aty_allowance_info = 0x7f030014;
    /**
     * aty_attendance is 0x15 = 21; aty_attendance_item follows at 0x16 because the longer name
     * sorts right after it.
     */
    public static final int aty_attendance = 0x7f030015;
    public static final int aty_attendance_item = 0x7f030016;
    public static final int aty_book_agenda_view = 0x7f030017;
    public static final int aty_book_self_item = 0x7f030018;
    public static final int aty_book_type_detail = 0x7f030019;
    public static final int aty_compel = 0x7f03001a;
    /**
     * The aty_entrance layouts fill 0x1b to 0x27, that is 27 to 39, thirteen consecutive entries,
     * since names sharing a prefix sort together.
     */
    public static final int aty_entrance_detail_item = 0x7f03001b;
    public static final int aty_entrance_exception = 0x7f03001c;
    public static final int aty_entrance_exception_item = 0x7f03001d;
    public static final int aty_entrance_exception_total_item = 0x7f03001e;
    public static final int aty_entrance_exception_up = 0x7f03001f;
    public static final int aty_entrance_guard = 0x7f030020;
    public static final int aty_entrance_head = 0x7f030021;
    public static final int aty_entrance_load_more = 0x7f030022;
    public static final int aty_entrance_pull_to_refresh = 0x7f030023;
    public static final int aty_entrance_screen = 0x7f030024;
    public static final int aty_entrance_screen_item = 0x7f030025;
    public static final int aty_entrance_up = 0x7f030026;
    public static final int aty_entrance_up_item = 0x7f030027;
    public static final int aty_feed_back = 0x7f030028;
    public static final int aty_forgetpwd = 0x7f030029;
    public static final int aty_forgetpwd_next = 0x7f03002a;
    public static final int aty_form_detail = 0x7f03002b;
    public static final int aty_form_detail_item = 0x7f03002c;
    public static final int aty_form_detail_list = 0x7f03002d;
    public static final int aty_form_sign_list_item = 0x7f03002e;
    public static final int aty_form_sign_table = 0x7f03002f;
    public static final int aty_form_sign_title_list = 0x7f030030;
    public static final int aty_functions_search_list = 0x7f030031;
    public static final int aty_grid_view = 0x7f030032;
    /**
     * The aty_happy_time group spans 0x33 to 0x48, that is 51 to 72, for 22 layouts;
     * aty_happy_time_main sits at 0x37 = 55, between the iq test result and my_prize entries.
     */
    public static final int aty_happy_time_eq_test = 0x7f030033;
    public static final int aty_happy_time_eq_test_result = 0x7f030034;
    public static final int aty_happy_time_iq_test = 0x7f030035;
    public static final int aty_happy_time_iq_test_result = 0x7f030036;
    public static final int aty_happy_time_main = 0x7f030037;
    public static final int aty_happy_time_my_prize = 0x7f030038;
    public static final int aty_happy_time_my_prize_item = 0x7f030039;
    public static final int aty_happy_time_psychology_test = 0x7f03003a;
    public static final int aty_happy_time_psychology_test_result = 0x7f03003b;
    public static final int aty_happy_time_psychology_test_result_item = 0x7f03003c;
    public static final int aty_happy_time_rule = 0x7f03003d;
    public static final int aty_happy_time_rule_now = 0x7f03003e;
    public static final int aty_happy_time_title_list = 0x7f03003f;
    public static final int aty_happy_time_title_list_item = 0x7f030040;
    public static final int aty_happy_time_wisdom_pk_false = 0x7f030041;
    public static final int aty_happy_time_wisdom_pk_true = 0x7f030042;
    public static final int aty_happy_time_wisdom_stage_home = 0x7f030043;
    public static final int aty_happy_time_wisdom_stage_home_item = 0x7f030044;
    public static final int aty_happy_time_wisdom_stage_message = 0x7f030045;
    public static final int aty_happy_time_wisdom_stage_pk = 0x7f030046;
    public static final int aty_happy_time_wisdom_stage_pk_item = 0x7f030047;
    public static final int aty_happy_time_wisdom_stage_vs = 0x7f030048;
    public static final int aty_hit_golden_egg = 0x7f030049;
    public static final int aty_hit_golden_egg_result = 0x7f03004a;
    /**
     * aty_integral_sign is 0x4b; its _item, _list, _list_item and _ranking_item variants follow at
     * 0x4c to 0x4f, ordered by the characters after the shared prefix.
     */
    public static final int aty_integral_sign = 0x7f03004b;
    public static final int aty_integral_sign_item = 0x7f03004c;
    public static final int aty_integral_sign_list = 0x7f03004d;
    public static final int aty_integral_sign_list_item = 0x7f03004e;
    public static final int aty_integral_sign_ranking_item = 0x7f03004f;
    public static final int aty_leave_records = 0x7f030050;
    public static final int aty_leave_records_item = 0x7f030051;
    public static final int aty_limited_spike = 0x7f030052;
    public static final int aty_lucky_turntable = 0x7f030053;
    public static final int aty_luckyturntable_records = 0x7f030054;
    public static final int aty_luckyturntable_records_item = 0x7f030055;
    /**
     * aty_main resolves to 0x7f030056; subtracting the first ID, 0x7f030000, gives 0x56 = 86, the
     * number of layout names that sort before it.
     */
    public static final int aty_main = 0x7f030056;
    public static final int aty_modifypwd = 0x7f030057;
    public static final int aty_my_book_city_category_view = 0x7f030058;
    public static final int aty_my_book_city_view = 0x7f030059;
    public static final int aty_my_book_comment = 0x7f03005a;
    public static final int aty_my_book_comment_item = 0x7f03005b;
    public static final int aty_my_book_details = 0x7f03005c;
    public static final int aty_my_book_magazine = 0x7f03005d;
    public static final int aty_my_book_magazine_item = 0x7f03005e;
    /**
     * aty_my_bookshelf at 0x5f sorts after aty_my_book_magazine_item at 0x5e because '_' comes
     * before 's' in character order.
     */
    public static final int aty_my_bookshelf = 0x7f03005f;
    public static final int aty_my_equities_view = 0x7f030060;
    public static final int aty_my_idea = 0x7f030061;
    public static final int aty_my_idea_item = 0x7f030062;
    public static final int aty_my_orders = 0x7f030063;
    public static final int aty_my_orders_item = 0x7f030064;
    public static final int aty_notice_deliver = 0x7f030065;
    public static final int aty_notice_deliver_item = 0x7f030066;
    public static final int aty_overtime_agree_write = 0x7f030067;
    public static final int aty_overtime_working_records = 0x7f030068;
    public static final int aty_overtime_working_records_item = 0x7f030069;
    public static final int aty_performance_query = 0x7f03006a;
    public static final int aty_performance_query_item = 0x7f03006b;
    public static final int aty_read_pdf_online = 0x7f03006c;
    public static final int aty_search_contact = 0x7f03006d;
    public static final int aty_seckill_record_view = 0x7f03006e;
    public static final int aty_setpassword = 0x7f03006f;
    public static final int aty_setting_view = 0x7f030070;
    public static final int aty_test_view = 0x7f030071;
    public static final int aty_user_guide = 0x7f030072;
    public static final int aty_user_info = 0x7f030073;
    public static final int aty_userinfo_modify = 0x7f030074;
    /**
     * The aty_vacate_form group holds five consecutive indices, 0x75 to 0x79, that is 117 to 121.
     */
    public static final int aty_vacate_form = 0x7f030075;
    public static final int aty_vacate_form_submit = 0x7f030076;
    public static final int aty_vacate_form_submit_item = 0x7f030077;
    public static final int aty_vacate_form_track = 0x7f030078;
    public static final int aty_vacate_form_track_item = 0x7f030079;
    public static final int aty_viotale_record = 0x7f03007a;
    public static final int aty_web_view = 0x7f03007b;
    /**
     * At 0x7c = 124 this is the first name past the aty_ prefix, so entries 0x08 to 0x7b, which is
     * 116 layouts, all start with aty_.
     */
    public static final int award_dialog_view = 0x7f03007c;
    public static final int back_title_bar = 0x7f03007d;
    public static final int back_title_bar_for_lucky_turntable = 0x7f03007e;
    public static final int back_title_bar_record = 0x7f03007f;
    /**
     * The book_ layouts take 0x80 to 0x88; 0x80 = 128 means 128 layout names sort before
     * book_category_info_item.
     */
    public static final int book_category_info_item = 0x7f030080;
    public static final int book_category_info_item_details_to_book = 0x7f030081;
    public static final int book_ranking_info_item = 0x7f030082;
    public static final int book_recomment_info_item = 0x7f030083;
    public static final int book_settings = 0x7f030084;
    public static final int book_title_city_bar = 0x7f030085;
    public static final int book_title_comment_bar = 0x7f030086;
    public static final int book_title_comment_submit_bar = 0x7f030087;
    public static final int book_title_shelf_bar = 0x7f030088;
    public static final int buttons = 0x7f030089;
    public static final int cancel_track_reason_dialog = 0x7f03008a;
    public static final int check_box_one = 0x7f03008b;
    public static final int common_progressbar_tips = 0x7f03008c;
    public static final int core_main = 0x7f03008d;
    public static final int cut_image = 0x7f03008e;
    public static final int device_lock_setting = 0x7f03008f;
    public static final int device_lock_setting_item = 0x7f030090;
    /**
     * Layouts used for dialogs are inflated the same way as screen layouts; passing a null root to
     * LayoutInflater.inflate drops the root view's layout_ parameters, because those need a parent
     * to be resolved.
     */
    public static final int dialog_confirm_cancel = 0x7f030091;
    public static final int dialog_date_layout = 0x7f030092;
    public static final int dialog_salary_pwd_login = 0x7f030093;
    public static final int dialog_time_layout = 0x7f030094;
    /**
     * The frg_ layouts sit at 0x95 to 0x9c, that is 149 to 156. When one of them serves as a
     * Fragment's view, inflate it with inflate(id, container, false) in onCreateView. Passing true
     * attaches it to the container, and adding it again then throws IllegalStateException.
     */
    public static final int frg_all_functions_view = 0x7f030095;
    public static final int frg_customer_service_view = 0x7f030096;
    public static final int frg_home_view = 0x7f030097;
    public static final int frg_my_book_city = 0x7f030098;
    public static final int frg_my_equities_view = 0x7f030099;
    public static final int frg_notifi_date_list_item = 0x7f03009a;
    public static final int frg_notifi_item = 0x7f03009b;
    public static final int frg_notification_view = 0x7f03009c;
    public static final int function_gridview_item = 0x7f03009d;
    public static final int functions_search_list_item = 0x7f03009e;
    /**
     * gesturepassword_create, _guide and _unlock take 0x9f, 0xa0 and 0xa1, that is 159 to 161.
     */
    public static final int gesturepassword_create = 0x7f03009f;
    public static final int gesturepassword_guide = 0x7f0300a0;
    public static final int gesturepassword_unlock = 0x7f0300a1;
    public static final int grid_view_item = 0x7f0300a2;
    public static final int image_item = 0x7f0300a3;
    /**
     * The four info_item layouts take 0xa4 to 0xa7, with info_item_view at 0xa6 just before
     * info_item_view_click at 0xa7.
     */
    public static final int info_item_devicelock = 0x7f0300a4;
    public static final int info_item_scroll_view = 0x7f0300a5;
    public static final int info_item_view = 0x7f0300a6;
    public static final int info_item_view_click = 0x7f0300a7;
    public static final int integral_my_money = 0x7f0300a8;
    public static final int integral_sign_dialog = 0x7f0300a9;
    public static final int internal_recommend_book_dialog = 0x7f0300aa;
    public static final int item_pager_image = 0x7f0300ab;
    public static final int item_two_tv_horizontal = 0x7f0300ac;
    public static final int leavesimapledialog = 0x7f0300ad;
    public static final int leavesimapleitem = 0x7f0300ae;
    public static final int limited_spike_item = 0x7f0300af;
    /**
     * load_more_footer extends the name load_more and so sorts directly after it, at 0xb1. A
     * layout added with a name between two existing ones takes an index in that gap and shifts
     * every later index by one. For that reason these IDs are not stable across builds and must
     * not be stored or sent outside the running app.
     */
    public static final int load_more = 0x7f0300b0;
    public static final int load_more_footer = 0x7f0300b1;
    public static final int login_activity = 0x7f0300b2;
    public static final int lucky_turntable_already_dialog = 0x7f0300b3;
    public static final int lucky_turntable_dialog = 0x7f0300b4;
    public static final int ly_ver_hor = 0x7f0300b5;
    public static final int main_bottom_bar = 0x7f0300b6;
    public static final int main_title_bar = 0x7f0300b7;
    public static final int my_list_line = 0x7f0300b8;
    public static final int my_listview_footer = 0x7f0300b9;
    public static final int my_listview_footer_entrance = 0x7f0300ba;
    public static final int my_listview_head = 0x7f0300bb;
    public static final int my_listview_head_entrance = 0x7f0300bc;
    public static final int network_error_dialog = 0x7f0300bd;
    public static final int not_network = 0x7f0300be;
    public static final int pop_gallery_item = 0x7f0300bf;
    public static final int privilege_info_item = 0x7f0300c0;
    public static final int proxy_dialog_view = 0x7f0300c1;
    public static final int pull_to_refresh_header = 0x7f0300c2;
    public static final int refresh_top_item = 0x7f0300c3;
    /**
     * residemenu through residemenu_item_long occupy 0xc4 to 0xc8, while two_residemenu_item_long
     * is far off at 0xd0 because it sorts under 't'.
     */
    public static final int residemenu = 0x7f0300c4;
    public static final int residemenu_info = 0x7f0300c5;
    public static final int residemenu_item = 0x7f0300c6;
    public static final int residemenu_item_1 = 0x7f0300c7;
    public static final int residemenu_item_long = 0x7f0300c8;
    public static final int seckill_record_item = 0x7f0300c9;
    public static final int service_malfeasance_book_dialog = 0x7f0300ca;
    public static final int service_terms_agree_book_dialog = 0x7f0300cb;
    public static final int simple_underlines = 0x7f0300cc;
    public static final int spinner_item_print = 0x7f0300cd;
    public static final int sys_no_network_warning = 0x7f0300ce;
    public static final int text_view_one = 0x7f0300cf;
    public static final int two_residemenu_item_long = 0x7f0300d0;
    public static final int update_verson = 0x7f0300d1;
    public static final int userinfo_modify_check = 0x7f0300d2;
    public static final int userinfo_modify_check_show = 0x7f0300d3;
    /**
     * The three welcome layouts close the table at 0xd4 to 0xd6; welcome_first holds the highest
     * index, 0xd6 = 214, so 214 + 1 = 215 layouts.
     */
    public static final int welcome_content = 0x7f0300d4;
    public static final int welcome_content_iconlayout = 0x7f0300d5;
    public static final int welcome_first = 0x7f0300d6;
}
