/*
 * Maps each named string entry to a fixed int identifier, held as compile-time constants on a
 * final class that keeps no per-instance state. The values cover every integer from 2131034112 to
 * 2131034476 exactly once, so all 365 fields are distinct and any one can serve as a map key or a
 * switch case label without clashing with another. The first 48 fields are numbered in source
 * order. The rest appear largely in name order, with capital letters sorting before lower case,
 * but three prefixed groups are numbered separately inside a middle block of values. No method
 * here reads or writes the fields; other code names them, and because they are constants that code
 * holds its own copies of the numbers.
 */
package com.obderia.main;

/**
 * 数据定义
 */
public final class R$string {
    /**
     * Opens the first run. Each field from here down to the status_bar_ entry is exactly one more
     * than the field above it, from 2131034112 up to 2131034159, so these 48 values follow source
     * order.
     */
    public static final int abc_action_bar_home_description = 2131034112;
    public static final int abc_action_bar_home_description_format = 2131034113;
    public static final int abc_action_bar_home_subtitle_description_format = 2131034114;
    public static final int abc_action_bar_up_description = 2131034115;
    public static final int abc_action_menu_overflow_description = 2131034116;
    public static final int abc_action_mode_done = 2131034117;
    public static final int abc_activity_chooser_view_see_all = 2131034118;
    public static final int abc_activitychooserview_choose_application = 2131034119;
    public static final int abc_search_hint = 2131034120;
    public static final int abc_searchview_description_clear = 2131034121;
    public static final int abc_searchview_description_query = 2131034122;
    public static final int abc_searchview_description_search = 2131034123;
    public static final int abc_searchview_description_submit = 2131034124;
    public static final int abc_searchview_description_voice = 2131034125;
    public static final int abc_shareactionprovider_share_with = 2131034126;
    public static final int abc_shareactionprovider_share_with_application = 2131034127;
    public static final int abc_toolbar_collapse_description = 2131034128;
    /**
     * The common_ entries carry the same +1 run on without a gap: the last abc_ field holds
     * 2131034128 and this one holds 2131034129.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131034129;
    public static final int common_android_wear_update_text = 2131034130;
    public static final int common_android_wear_update_title = 2131034131;
    public static final int common_google_play_services_api_unavailable_text = 2131034132;
    public static final int common_google_play_services_enable_button = 2131034133;
    public static final int common_google_play_services_enable_text = 2131034134;
    public static final int common_google_play_services_enable_title = 2131034135;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131034136;
    public static final int common_google_play_services_install_button = 2131034137;
    public static final int common_google_play_services_install_text_phone = 2131034138;
    public static final int common_google_play_services_install_text_tablet = 2131034139;
    public static final int common_google_play_services_install_title = 2131034140;
    public static final int common_google_play_services_invalid_account_text = 2131034141;
    public static final int common_google_play_services_invalid_account_title = 2131034142;
    public static final int common_google_play_services_needs_enabling_title = 2131034143;
    public static final int common_google_play_services_network_error_text = 2131034144;
    public static final int common_google_play_services_network_error_title = 2131034145;
    public static final int common_google_play_services_notification_needs_update_title = 2131034146;
    public static final int common_google_play_services_notification_ticker = 2131034147;
    public static final int common_google_play_services_sign_in_failed_text = 2131034148;
    public static final int common_google_play_services_sign_in_failed_title = 2131034149;
    public static final int common_google_play_services_unknown_issue = 2131034150;
    public static final int common_google_play_services_unsupported_text = 2131034151;
    public static final int common_google_play_services_unsupported_title = 2131034152;
    public static final int common_google_play_services_update_button = 2131034153;
    public static final int common_google_play_services_update_text = 2131034154;
    public static final int common_google_play_services_update_title = 2131034155;
    public static final int common_google_play_services_updating_text = 2131034156;
    public static final int common_google_play_services_updating_title = 2131034157;
    public static final int common_open_on_phone = 2131034158;
    /**
     * Closes the first run at 2131034159. The next number, 2131034160, belongs to UMAppUpdate
     * further down, not to the field below, so reading the values in source order jumps at this
     * point.
     */
    public static final int status_bar_notification_info_overflow = 2131034159;
    /**
     * Starts the second numbering. It counts up from 2131034197 and follows source order to the
     * end of the list, skipping the 37 fields whose values lie between 2131034160 and 2131034196.
     * For example, AccountSetting takes 2131034197 and Referrer, the thirteenth in this count,
     * takes 2131034209.
     */
    public static final int AccountSetting = 2131034197;
    public static final int FaithCenter = 2131034198;
    public static final int Feedback = 2131034199;
    public static final int InviteShare = 2131034200;
    public static final int InviteShare_friend = 2131034201;
    public static final int InviteShare_sms = 2131034202;
    public static final int InviteShare_text = 2131034203;
    public static final int InviteShare_text_2 = 2131034204;
    public static final int InviteShare_wchat = 2131034205;
    public static final int InviteShare_weibo = 2131034206;
    public static final int More = 2131034207;
    public static final int PerfectInformation = 2131034208;
    public static final int Referrer = 2131034209;
    /**
     * The UM-prefixed names mostly belong to a separate block, 2131034160 to 2131034172, which is
     * numbered in its own name order. They sit among second-numbering fields in the source without
     * sharing that sequence: UMAppUpdate follows Referrer, yet its value is 49 lower.
     */
    public static final int UMAppUpdate = 2131034160;
    public static final int UMBreak_Network = 2131034161;
    public static final int UMDialog_InstallAPK = 2131034162;
    public static final int UMGprsCondition = 2131034163;
    public static final int UMIgnore = 2131034164;
    public static final int UMNewVersion = 2131034165;
    public static final int UMNotNow = 2131034166;
    public static final int UMTargetSize = 2131034167;
    public static final int UMToast_IsUpdating = 2131034168;
    /**
     * This entry shares the UM prefix but takes its value from the second numbering, directly
     * after Referrer: 2131034209 + 1 = 2131034210. The UM block skips it, stepping from 2131034168
     * on the line above to 2131034169 on UMUpdateContent.
     */
    public static final int UMUpdateCheck = 2131034210;
    public static final int UMUpdateContent = 2131034169;
    public static final int UMUpdateNow = 2131034170;
    public static final int UMUpdateSize = 2131034171;
    public static final int UMUpdateTitle = 2131034172;
    /**
     * The second numbering resumes after the UM names at 2131034211, one past UMUpdateCheck, and
     * from here counts lower-case names in source order.
     */
    public static final int account_set_title = 2131034211;
    public static final int account_set_title_image = 2131034212;
    public static final int action_settings = 2131034213;
    public static final int app_name = 2131034214;
    public static final int appbar_scrolling_view_behavior = 2131034215;
    public static final int auth_google_play_services_client_facebook_display_name = 2131034216;
    public static final int auth_google_play_services_client_google_display_name = 2131034217;
    public static final int baidutieba = 2131034218;
    public static final int baidutieba_client_inavailable = 2131034219;
    public static final int balance_particulars = 2131034220;
    public static final int balance_tip = 2131034221;
    public static final int balance_title = 2131034222;
    public static final int bluetooth = 2131034223;
    public static final int brakesman = 2131034224;
    public static final int cancel = 2131034225;
    public static final int cargo_insurence = 2131034226;
    /**
     * The check_details_ entries run from 2131034227 to 2131034239 in name order.
     * check_details_timeFee sorts before check_details_title because 'm' comes before 't', so
     * timeFee takes 2131034237 and title takes 2131034238.
     */
    public static final int check_details_carry_fee = 2131034227;
    public static final int check_details_describe = 2131034228;
    public static final int check_details_entrance = 2131034229;
    public static final int check_details_mileage = 2131034230;
    public static final int check_details_mileage_describe = 2131034231;
    public static final int check_details_paytype = 2131034232;
    public static final int check_details_service_charge = 2131034233;
    public static final int check_details_shipper_total = 2131034234;
    public static final int check_details_start_fee = 2131034235;
    public static final int check_details_starting_fare = 2131034236;
    public static final int check_details_timeFee = 2131034237;
    public static final int check_details_title = 2131034238;
    public static final int check_details_unit = 2131034239;
    /**
     * The cube_ entries fill 2131034173 to 2131034182, carrying the middle block on from
     * UMUpdateTitle at 2131034172. The second-numbering neighbours step from 2131034239 straight
     * to 2131034240 around these ten.
     */
    public static final int cube_mints_exit_tip = 2131034173;
    public static final int cube_photo_can_not_open_album = 2131034174;
    public static final int cube_photo_can_not_use_camera = 2131034175;
    public static final int cube_photo_no_camera = 2131034176;
    public static final int cube_photo_no_enough_space = 2131034177;
    public static final int cube_views_load_more_click_to_load_more = 2131034178;
    public static final int cube_views_load_more_error = 2131034179;
    public static final int cube_views_load_more_loaded_empty = 2131034180;
    public static final int cube_views_load_more_loaded_no_more = 2131034181;
    public static final int cube_views_load_more_loading = 2131034182;
    /**
     * Resumes the second numbering at 2131034240, one past check_details_unit at 2131034239. The
     * ten cube_ entries between the two add nothing to this count.
     */
    public static final int dialog_cancel = 2131034240;
    public static final int dialog_verify = 2131034241;
    public static final int dismounting = 2131034242;
    public static final int douban = 2131034243;
    public static final int dropbox = 2131034244;
    public static final int email = 2131034245;
    public static final int error_no_network = 2131034246;
    public static final int evaluated_arrive_go = 2131034247;
    public static final int evaluated_driver_commit = 2131034248;
    public static final int evaluated_list_title = 2131034249;
    public static final int evaluated_recv_commit = 2131034250;
    public static final int evaluated_shipper_commit = 2131034251;
    public static final int evernote = 2131034252;
    public static final int facebook = 2131034253;
    public static final int facebookmessenger = 2131034254;
    public static final int faithCenter_notes = 2131034255;
    public static final int faithCenter_relatedmatters = 2131034256;
    public static final int faithCenter_time = 2131034257;
    public static final int find_newPass = 2131034258;
    public static final int find_tip = 2131034259;
    public static final int find_title = 2131034260;
    public static final int find_title_complete = 2131034261;
    public static final int finish = 2131034262;
    public static final int flickr = 2131034263;
    public static final int foursquare = 2131034264;
    public static final int google_plus_client_inavailable = 2131034265;
    public static final int googleplus = 2131034266;
    public static final int heimao_app_name = 2131034267;
    /**
     * The numeric suffixes skip 2 and 3, but the values do not. These four entries take 2131034268
     * through 2131034271, because each value follows the entry's position and not its suffix.
     */
    public static final int hello_world = 2131034268;
    public static final int hello_world1 = 2131034269;
    public static final int hello_world4 = 2131034270;
    public static final int hello_world5 = 2131034271;
    public static final int index_data_earn = 2131034272;
    public static final int index_data_level = 2131034273;
    public static final int index_data_onlineTime = 2131034274;
    public static final int index_data_order = 2131034275;
    public static final int index_data_plate = 2131034276;
    public static final int index_order_delivery = 2131034277;
    public static final int index_order_evaluate = 2131034278;
    public static final int index_order_recv = 2131034279;
    public static final int index_order_tip = 2131034280;
    public static final int index_title = 2131034281;
    public static final int index_work_btn = 2131034282;
    public static final int index_work_btn_working = 2131034283;
    public static final int input_error_info = 2131034284;
    public static final int input_phone = 2131034285;
    public static final int instagram = 2131034286;
    public static final int instagram_client_inavailable = 2131034287;
    public static final int instapager_email_or_password_incorrect = 2131034288;
    public static final int instapager_login_html = 2131034289;
    public static final int instapaper = 2131034290;
    public static final int instapaper_email = 2131034291;
    public static final int instapaper_login = 2131034292;
    public static final int instapaper_logining = 2131034293;
    public static final int instapaper_pwd = 2131034294;
    public static final int integral_get = 2131034295;
    public static final int integral_list_item_status_false = 2131034296;
    public static final int integral_list_item_status_true = 2131034297;
    public static final int integral_particulars = 2131034298;
    public static final int integral_tip = 2131034299;
    public static final int integral_title = 2131034300;
    public static final int kaixin = 2131034301;
    public static final int kakaostory = 2131034302;
    public static final int kakaostory_client_inavailable = 2131034303;
    public static final int kakaotalk = 2131034304;
    public static final int kakaotalk_client_inavailable = 2131034305;
    public static final int line = 2131034306;
    public static final int line_client_inavailable = 2131034307;
    public static final int linkedin = 2131034308;
    public static final int list_friends = 2131034309;
    public static final int login_failure = 2131034310;
    public static final int login_forget_password = 2131034311;
    public static final int login_succ = 2131034312;
    public static final int login_text = 2131034313;
    public static final int login_tip = 2131034314;
    public static final int login_tip_account = 2131034315;
    public static final int login_tip_btn = 2131034316;
    public static final int login_tip_password = 2131034317;
    public static final int login_tip_reg = 2131034318;
    public static final int login_tip_reg_tip = 2131034319;
    public static final int login_title = 2131034320;
    public static final int mingdao = 2131034321;
    public static final int mingdao_share_content = 2131034322;
    public static final int more_about_us = 2131034323;
    public static final int more_sys_exit_btn = 2131034324;
    public static final int more_sys_exit_btn_verify = 2131034325;
    public static final int more_sys_update = 2131034326;
    public static final int more_title = 2131034327;
    public static final int more_user_protocol = 2131034328;
    public static final int more_user_tip = 2131034329;
    public static final int multi_share = 2131034330;
    public static final int navigation_title = 2131034331;
    public static final int neteasemicroblog = 2131034332;
    public static final int order_center_btn_recv = 2131034333;
    public static final int order_center_title = 2131034334;
    public static final int order_track_recv = 2131034335;
    public static final int order_track_title = 2131034336;
    /**
     * A capital letter sorts before any lower-case one. person_center_Integral therefore comes
     * before person_center_money and takes the smaller value, 2131034337 against 2131034338.
     */
    public static final int person_center_Integral = 2131034337;
    public static final int person_center_money = 2131034338;
    public static final int person_data_balance = 2131034339;
    public static final int person_edit_audit = 2131034340;
    public static final int person_edit_auth = 2131034341;
    public static final int person_edit_authcode = 2131034342;
    public static final int person_edit_car = 2131034343;
    public static final int person_edit_driver = 2131034344;
    public static final int person_edit_driverphoto = 2131034345;
    public static final int person_edit_driverslicense = 2131034346;
    public static final int person_edit_mobli = 2131034347;
    public static final int person_edit_mobli_select_type = 2131034348;
    public static final int person_edit_name = 2131034349;
    public static final int person_edit_operate = 2131034350;
    public static final int person_edit_photo = 2131034351;
    public static final int person_edit_title = 2131034352;
    public static final int person_edit_title_details = 2131034353;
    public static final int person_title = 2131034354;
    public static final int pinterest = 2131034355;
    public static final int pinterest_client_inavailable = 2131034356;
    public static final int pocket = 2131034357;
    public static final int pop_rogbing = 2131034358;
    public static final int pop_rush_btn = 2131034359;
    public static final int pop_rush_btn_no = 2131034360;
    public static final int pop_rush_btn_second = 2131034361;
    public static final int pop_rush_btn_text = 2131034362;
    public static final int pop_rush_rogb = 2131034363;
    public static final int pop_rush_tip = 2131034364;
    public static final int pull_to_refresh = 2131034365;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131034366;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131034367;
    public static final int pull_to_refresh_from_bottom_release_label = 2131034368;
    public static final int pull_to_refresh_pull_label = 2131034369;
    public static final int pull_to_refresh_refreshing_label = 2131034370;
    public static final int pull_to_refresh_release_label = 2131034371;
    public static final int qq = 2131034372;
    public static final int qq_client_inavailable = 2131034373;
    public static final int qzone = 2131034374;
    public static final int recommend_set_btn_ok = 2131034375;
    public static final int recommend_set_tel = 2131034376;
    public static final int recommend_set_title = 2131034377;
    public static final int refreshing = 2131034378;
    public static final int reg_authCode_agin = 2131034379;
    public static final int reg_authCode_btn = 2131034380;
    public static final int reg_authCode_edit = 2131034381;
    public static final int reg_error_info = 2131034382;
    public static final int reg_login_tip = 2131034383;
    public static final int reg_mobile_error = 2131034384;
    public static final int reg_next_btn = 2131034385;
    public static final int reg_password_edit = 2131034386;
    public static final int reg_recommend_edit = 2131034387;
    public static final int reg_tip = 2131034388;
    public static final int reg_title = 2131034389;
    public static final int release_to_refresh = 2131034390;
    public static final int renren = 2131034391;
    public static final int rush_succ_nav = 2131034392;
    public static final int rush_succ_shipper = 2131034393;
    public static final int rush_succ_title = 2131034394;
    public static final int select_a_friend = 2131034395;
    public static final int select_one_plat_at_least = 2131034396;
    public static final int shake2share = 2131034397;
    public static final int share = 2131034398;
    public static final int share_bar_code_txt = 2131034399;
    public static final int share_canceled = 2131034400;
    public static final int share_completed = 2131034401;
    public static final int share_failed = 2131034402;
    /**
     * share_failed and share_fali are separate entries, 2131034402 and 2131034403. Writing one
     * name where the other is meant gives a different identifier and not a compile error.
     */
    public static final int share_fali = 2131034403;
    public static final int share_invitation_code = 2131034404;
    public static final int share_success = 2131034405;
    public static final int share_title = 2131034406;
    public static final int share_to = 2131034407;
    public static final int share_to_baidutieba = 2131034408;
    public static final int share_to_mingdao = 2131034409;
    public static final int share_to_qq = 2131034410;
    public static final int share_to_qzone = 2131034411;
    public static final int share_to_qzone_default = 2131034412;
    public static final int sharing = 2131034413;
    public static final int shortmessage = 2131034414;
    public static final int sign_success_title = 2131034415;
    public static final int sinaweibo = 2131034416;
    public static final int snackbar_action_text = 2131034417;
    public static final int sohumicroblog = 2131034418;
    public static final int sohusuishenkan = 2131034419;
    public static final int sys_intent_data = 2131034420;
    public static final int tb_munion_tip_download_prefix = 2131034421;
    public static final int tencentweibo = 2131034422;
    public static final int tip_double_click_exit = 2131034423;
    public static final int trading_floor_title = 2131034424;
    public static final int transport = 2131034425;
    public static final int tumblr = 2131034426;
    public static final int twitter = 2131034427;
    /**
     * Opens the last part of the middle block, 2131034183 to 2131034196. It picks up after the
     * cube_ entries end at 2131034182 and is numbered in its own name order, apart from the icon
     * entry below.
     */
    public static final int umeng_common_action_cancel = 2131034183;
    public static final int umeng_common_action_continue = 2131034184;
    public static final int umeng_common_action_info_exist = 2131034185;
    public static final int umeng_common_action_pause = 2131034186;
    public static final int umeng_common_download_failed = 2131034187;
    public static final int umeng_common_download_finish = 2131034188;
    public static final int umeng_common_download_notification_prefix = 2131034189;
    /**
     * This entry is counted in the second numbering, not in the block around it. It takes
     * 2131034428, one past the preceding second-numbering field at 2131034427, while the block
     * steps over it from 2131034189 on the line above to 2131034190 on the line below.
     */
    public static final int umeng_common_icon = 2131034428;
    public static final int umeng_common_info_interrupt = 2131034190;
    public static final int umeng_common_network_break_alert = 2131034191;
    public static final int umeng_common_patch_finish = 2131034192;
    public static final int umeng_common_pause_notification_prefix = 2131034193;
    public static final int umeng_common_silent_download_finish = 2131034194;
    public static final int umeng_common_start_download_notification = 2131034195;
    public static final int umeng_common_start_patch_notification = 2131034196;
    /**
     * The second numbering continues at 2131034429, one past the icon entry, and runs without
     * further interruption to the end. use_login_button sorts before the user_ names because an
     * underscore, code 95, is lower than 'r', code 114.
     */
    public static final int use_login_button = 2131034429;
    public static final int user_password_change_tips = 2131034430;
    public static final int user_password_change_tips_verify = 2131034431;
    public static final int user_password_new = 2131034432;
    public static final int user_password_new_ok = 2131034433;
    public static final int user_password_old = 2131034434;
    public static final int user_password_title = 2131034435;
    public static final int vkontakte = 2131034436;
    public static final int wait_evaluate_commit = 2131034437;
    public static final int wait_evaluate_detail = 2131034438;
    public static final int wait_evaluate_shipper = 2131034439;
    public static final int wait_evaluate_title = 2131034440;
    public static final int wait_recv_arrive = 2131034441;
    public static final int wait_recv_arrive_ok = 2131034442;
    public static final int wait_recv_arrive_real_time = 2131034443;
    public static final int wait_recv_arrive_subscribe = 2131034444;
    public static final int wait_recv_ok = 2131034445;
    public static final int wait_recv_title = 2131034446;
    public static final int wait_recv_title_no_info = 2131034447;
    public static final int wait_recv_trace = 2131034448;
    public static final int website = 2131034449;
    public static final int wechat = 2131034450;
    public static final int wechat_client_inavailable = 2131034451;
    public static final int wechatfavorite = 2131034452;
    public static final int wechatmoments = 2131034453;
    public static final int weibo_oauth_regiseter = 2131034454;
    public static final int weibo_upload_content = 2131034455;
    public static final int whatsapp = 2131034456;
    public static final int whatsapp_client_inavailable = 2131034457;
    public static final int withdraw_bank = 2131034458;
    public static final int withdraw_card = 2131034459;
    public static final int withdraw_money = 2131034460;
    public static final int withdraw_money_tip = 2131034461;
    public static final int withdraw_name = 2131034462;
    public static final int withdraw_ok_btn = 2131034463;
    public static final int withdraw_over_money = 2131034464;
    public static final int withdraw_over_name = 2131034465;
    public static final int withdraw_over_status = 2131034466;
    public static final int withdraw_over_tip = 2131034467;
    public static final int withdraw_over_title = 2131034468;
    public static final int withdraw_password = 2131034469;
    public static final int withdraw_title = 2131034470;
    public static final int withdraw_title_success = 2131034471;
    public static final int withdraw_unit = 2131034472;
    public static final int yixin = 2131034473;
    public static final int yixin_client_inavailable = 2131034474;
    public static final int yixinmoments = 2131034475;
    /**
     * Holds the largest value, 2131034476. With the smallest at 2131034112, the span is 2131034476
     * − 2131034112 + 1 = 365 numbers, matching the 365 fields, which is why no two fields share a
     * value. An entry added as 2131034477 keeps that property. All values stay far below
     * Integer.MAX_VALUE, 2147483647, with a margin of 16449171.
     */
    public static final int youdao = 2131034476;

    /**
     * Builds an instance that holds nothing, since every field is static; the fields are reached
     * through the class name. The class is final, so no subclass can add members under this type.
     * Because the fields are compile-time constants, javac copies their numbers into any class
     * that names them, so a changed value reaches that code only after it is recompiled too. The
     * dollar sign gives this class the same binary name javac would give a nested class string
     * inside a class R of this package, so the two cannot both be compiled here.
     */
    public R$string() {
    }
}
