/*
 * Maps each layout name to a fixed int through 156 public static final fields, so other code can
 * refer to a layout by its constant instead of writing the number. The values run without gaps
 * from 2130903040 to 2130903195, one per field in the order written. That order is ascending by
 * name, compared character code by character code. Nothing runs and no state is shared: the class
 * only holds these constants. Its range does not overlap the one in R$integer, so a value from one
 * table never equals a value from the other.
 */
package com.obderia.main;

/**
 * Every field is static final with a constant initializer, so javac copies each value into any
 * class that reads it, and a changed number here does not reach classes compiled earlier until
 * they are rebuilt. The same rule lets these fields serve as switch case labels, and because all
 * values differ, no two labels clash.
 */
public final class R$layout {
    /**
     * Lowest value in the table and the base for the rest: the n-th field declared after this one
     * holds 2130903040 + n.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    /**
     * First name outside the abc_ group; the 24 fields above it take 2130903040 through
     * 2130903063, so this one gets 2130903040 + 24 = 2130903064.
     */
    public static final int account_setting = 2130903064;
    public static final int activity_ali_play = 2130903065;
    public static final int activity_balance = 2130903066;
    public static final int activity_change_password = 2130903067;
    public static final int activity_checkdetailed = 2130903068;
    public static final int activity_crop = 2130903069;
    public static final int activity_more_details = 2130903070;
    public static final int activity_navigation_activity = 2130903071;
    /**
     * Comes before the activity_oil_card_ names because, after the shared prefix activity_oi, 'd'
     * precedes 'l'.
     */
    public static final int activity_oid_card_main = 2130903072;
    public static final int activity_oil_card_absent_card = 2130903073;
    public static final int activity_oil_card_absent_type = 2130903074;
    public static final int activity_oil_card_apply = 2130903075;
    public static final int activity_oil_card_cache = 2130903076;
    public static final int activity_oil_card_details = 2130903077;
    public static final int activity_oil_card_loss_or_reissue = 2130903078;
    public static final int activity_oil_card_recharge_records = 2130903079;
    public static final int activity_progress_dialog = 2130903080;
    public static final int activity_recharge = 2130903081;
    public static final int activity_sign_success = 2130903082;
    public static final int activity_trading_floor = 2130903083;
    /**
     * Sorts after every activity_ name because the comparison is decided at the second letter,
     * where 'c' comes before 'p'.
     */
    public static final int app_start = 2130903084;
    public static final int crop_image_view = 2130903085;
    public static final int cube_material_dialog = 2130903086;
    public static final int cube_mints_base_block_menu_item = 2130903087;
    public static final int cube_mints_base_content_frame_with_title_header = 2130903088;
    public static final int cube_mints_base_fragment_block_menu = 2130903089;
    public static final int cube_mints_base_header_bar_title = 2130903090;
    public static final int cube_mints_base_list_menu_item = 2130903091;
    public static final int cube_mints_update_notify = 2130903092;
    public static final int cube_views_load_more_default_footer = 2130903093;
    public static final int design_layout_snackbar = 2130903094;
    public static final int design_layout_snackbar_include = 2130903095;
    public static final int design_layout_tab_icon = 2130903096;
    public static final int design_layout_tab_text = 2130903097;
    public static final int design_navigation_item = 2130903098;
    public static final int design_navigation_item_header = 2130903099;
    public static final int design_navigation_item_separator = 2130903100;
    public static final int design_navigation_item_subheader = 2130903101;
    public static final int design_navigation_menu = 2130903102;
    public static final int dialog_city_picker = 2130903103;
    public static final int evaluated_list = 2130903104;
    public static final int evaluated_list_item = 2130903105;
    public static final int faith_center = 2130903106;
    public static final int feedback = 2130903107;
    public static final int findpassword_layout = 2130903108;
    public static final int first_nav_menu = 2130903109;
    public static final int grab_view_loading = 2130903110;
    public static final int grab_view_status = 2130903111;
    public static final int index_layout = 2130903112;
    public static final int integral_center = 2130903113;
    public static final int integral_header = 2130903114;
    public static final int integral_item = 2130903115;
    public static final int invite_share = 2130903116;
    public static final int item_faith_center = 2130903117;
    public static final int login_layout = 2130903118;
    public static final int more_layout = 2130903119;
    public static final int notification_media_action = 2130903120;
    public static final int notification_media_cancel_action = 2130903121;
    public static final int notification_template_big_media = 2130903122;
    /**
     * A name that extends another name sorts right after it, so this follows
     * notification_template_big_media and takes 2130903040 + 83 = 2130903123.
     */
    public static final int notification_template_big_media_narrow = 2130903123;
    public static final int notification_template_lines = 2130903124;
    public static final int notification_template_media = 2130903125;
    public static final int notification_template_part_chronometer = 2130903126;
    public static final int notification_template_part_time = 2130903127;
    public static final int oil_view_empty = 2130903128;
    public static final int oil_view_error = 2130903129;
    public static final int oil_view_loading = 2130903130;
    public static final int order_center = 2130903131;
    public static final int order_center_frament = 2130903132;
    /**
     * Follows order_center_frament because 'f' precedes 'i' at the first differing character,
     * giving 2130903133.
     */
    public static final int order_center_item = 2130903133;
    public static final int order_tracking = 2130903134;
    public static final int person_center_header_layout = 2130903135;
    public static final int person_center_layout = 2130903136;
    public static final int person_center_listitem_layout = 2130903137;
    public static final int person_edit_center = 2130903138;
    public static final int person_edit_edititem = 2130903139;
    public static final int person_edit_foot = 2130903140;
    public static final int person_edit_header = 2130903141;
    public static final int person_edit_list_item = 2130903142;
    public static final int person_edit_textitem = 2130903143;
    public static final int platform_title_view = 2130903144;
    public static final int popwin_rush_layout = 2130903145;
    /**
     * The horizontal and vertical variants differ only in their last word, so they sit side by
     * side at 2130903146 and 2130903147.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903146;
    public static final int pull_to_refresh_header_vertical = 2130903147;
    public static final int referrer = 2130903148;
    public static final int register_layout = 2130903149;
    public static final int rush_succeed = 2130903150;
    public static final int select_dialog_item_material = 2130903151;
    public static final int select_dialog_multichoice_material = 2130903152;
    public static final int select_dialog_singlechoice_material = 2130903153;
    public static final int sign_success_adapter_item = 2130903154;
    public static final int skyblue_editpage = 2130903155;
    public static final int skyblue_editpage_at_layout = 2130903156;
    public static final int skyblue_editpage_inc_image_layout = 2130903157;
    public static final int skyblue_share_actionbar = 2130903158;
    public static final int skyblue_share_platform_list = 2130903159;
    public static final int skyblue_share_platform_list_item = 2130903160;
    public static final int support_simple_spinner_dropdown_item = 2130903161;
    public static final int tb_munion_aditem = 2130903162;
    public static final int trading_floor_adapter_item = 2130903163;
    public static final int trading_view_empty = 2130903164;
    public static final int umeng_common_download_notification = 2130903165;
    public static final int umeng_update_dialog = 2130903166;
    public static final int user_info_header = 2130903167;
    /**
     * The double underscore decides its place: '_' has code 95 and 'd' has 100, so this name
     * precedes view_defaulting_dialog, even though it looks out of order when read as words.
     */
    public static final int view__double_list_dialog = 2130903168;
    public static final int view_defaulting_dialog = 2130903169;
    public static final int view_foot = 2130903170;
    public static final int view_list_bottom_dialog = 2130903171;
    public static final int view_list_dialog = 2130903172;
    public static final int view_list_dialog_adapter_item = 2130903173;
    /**
     * Placed after view_list_dialog_adapter_item although it is shorter, because at the first
     * differing character 'i' follows 'a'.
     */
    public static final int view_list_dialog_item = 2130903174;
    public static final int view_list_dialog_multiple_adapter_item = 2130903175;
    public static final int view_list_horizontal_dialog_adapter_item = 2130903176;
    public static final int view_loading = 2130903177;
    public static final int view_multi_list_dialog = 2130903178;
    public static final int view_normal_item_view = 2130903179;
    public static final int view_oil_cache_adpate_item = 2130903180;
    public static final int view_oil_card_loss_or_reissue_radio = 2130903181;
    public static final int view_oil_main_adpate_item = 2130903182;
    /**
     * After the shared prefix view_oil, '_' (95) comes before 'c' (99), so every view_oil_ name
     * precedes this one.
     */
    public static final int view_oilcard_recharge_records_adpate_item = 2130903183;
    public static final int view_orderdetail_dialog = 2130903184;
    public static final int view_pay_rule = 2130903185;
    public static final int view_pop_menu = 2130903186;
    public static final int view_two_h_btn = 2130903187;
    public static final int wait_evaluate = 2130903188;
    public static final int wait_recv = 2130903189;
    public static final int wait_recv_item = 2130903190;
    public static final int wait_recv_or_deliver_adapter_item = 2130903191;
    /**
     * Same rule as the view_oil entries: wait_recv_or_deliver_adapter_item sorts first because '_'
     * precedes 'o'.
     */
    public static final int wait_recvordelivery = 2130903192;
    public static final int wheel_text = 2130903193;
    public static final int withdraw_image_item = 2130903194;
    /**
     * Highest value, 2130903040 + 155 = 2130903195, which closes a run of 156 fields; it is still
     * below Integer.MAX_VALUE (2147483647), so every value fits an int with room to spare.
     */
    public static final int withdraw_over_tip = 2130903195;
}
