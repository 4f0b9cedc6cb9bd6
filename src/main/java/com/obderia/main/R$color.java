/*
 * Maps color names to fixed int identifiers, one public static final int per name, with no methods
 * and no state that changes at run time. Callers read a field by name and pass the number on;
 * nothing here looks a value up or checks it. Every field is a compile-time constant, so javac
 * copies its value into any class that reads it, and a changed number reaches only classes that
 * are compiled again. The 204 values fill the range 2131427328 to 2131427531 with no gaps and no
 * repeats, but the fields are declared in name order, not number order.
 */
package com.obderia.main;

/**
 * Final, with only static constants, so there is nothing to subclass or override. The numbers are
 * the whole contract, and renaming or removing a field breaks, at compile time, every caller that
 * names it.
 */
public final class R$color
{
    /**
     * Name order hides number order here. This field and the other names holding 2131427517 to
     * 2131427531 sit above the unbroken run 2131427328 to 2131427516 that the other 189 names
     * share. So the largest value in the table is 2131427531, not the 2131427516 held by the last
     * declared field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131427517;
    public static final int abc_background_cache_hint_selector_material_light = 2131427518;
    public static final int abc_color_highlight_material = 2131427519;
    /**
     * Lowest value in the table. With the three abc_search_url_text_* colors declared after it, it
     * holds 2131427328 to 2131427331, the start of the run that then goes on in name order from
     * accent_material_dark.
     */
    public static final int abc_input_method_navigation_guard = 2131427328;
    public static final int abc_primary_text_disable_only_material_dark = 2131427520;
    public static final int abc_primary_text_disable_only_material_light = 2131427521;
    public static final int abc_primary_text_material_dark = 2131427522;
    public static final int abc_primary_text_material_light = 2131427523;
    /**
     * Despite the shared prefix, this name takes 2131427524 from the upper block, while the
     * _normal, _pressed and _selected entries below it take 2131427329 to 2131427331. Related
     * names need not hold neighbouring numbers.
     */
    public static final int abc_search_url_text = 2131427524;
    public static final int abc_search_url_text_normal = 2131427329;
    public static final int abc_search_url_text_pressed = 2131427330;
    public static final int abc_search_url_text_selected = 2131427331;
    public static final int abc_secondary_text_material_dark = 2131427525;
    public static final int abc_secondary_text_material_light = 2131427526;
    /**
     * The run picks up here at 2131427332, right after the four low numbers above. From this point
     * each lower-run field is one more than the previous lower-run field: accent_material_light is
     * 2131427333 and account_config is 2131427334.
     */
    public static final int accent_material_dark = 2131427332;
    public static final int accent_material_light = 2131427333;
    public static final int account_config = 2131427334;
    public static final int amassing_background = 2131427335;
    public static final int amassing_income_num_tv = 2131427336;
    public static final int amassing_line = 2131427337;
    public static final int amassing_num_tv = 2131427338;
    public static final int amassing_yuan_tv = 2131427339;
    public static final int anxia = 2131427340;
    public static final int background_floating_material_dark = 2131427341;
    public static final int background_floating_material_light = 2131427342;
    public static final int background_material_dark = 2131427343;
    public static final int background_material_light = 2131427344;
    /**
     * As a constant expression, a field like this can serve as a case label in a switch over an
     * int, which a non-final or computed field could not.
     */
    public static final int black = 2131427345;
    public static final int black_translucent = 2131427346;
    public static final int blue = 2131427347;
    public static final int boy = 2131427348;
    public static final int bright_foreground_disabled_material_dark = 2131427349;
    public static final int bright_foreground_disabled_material_light = 2131427350;
    public static final int bright_foreground_inverse_material_dark = 2131427351;
    public static final int bright_foreground_inverse_material_light = 2131427352;
    public static final int bright_foreground_material_dark = 2131427353;
    public static final int bright_foreground_material_light = 2131427354;
    public static final int btn_press = 2131427355;
    public static final int button_material_dark = 2131427356;
    public static final int button_material_light = 2131427357;
    public static final int card_background = 2131427358;
    public static final int card_shadow = 2131427359;
    public static final int cardview_dark_background = 2131427360;
    public static final int cardview_light_background = 2131427361;
    public static final int cardview_shadow_end_color = 2131427362;
    public static final int cardview_shadow_start_color = 2131427363;
    public static final int commentpopup_et_hint = 2131427364;
    public static final int commentpopup_tv_text = 2131427365;
    public static final int common_action_bar_splitter = 2131427366;
    public static final int common_signin_btn_dark_text_default = 2131427367;
    public static final int common_signin_btn_dark_text_disabled = 2131427368;
    public static final int common_signin_btn_dark_text_focused = 2131427369;
    public static final int common_signin_btn_dark_text_pressed = 2131427370;
    public static final int common_signin_btn_default_background = 2131427371;
    public static final int common_signin_btn_light_text_default = 2131427372;
    public static final int common_signin_btn_light_text_disabled = 2131427373;
    public static final int common_signin_btn_light_text_focused = 2131427374;
    public static final int common_signin_btn_light_text_pressed = 2131427375;
    /**
     * common_signin_btn_text_dark and _light take 2131427527 and 2131427528 from the upper block.
     * The _default, _disabled, _focused and _pressed variants above hold consecutive numbers in
     * the lower run, 2131427367 to 2131427375.
     */
    public static final int common_signin_btn_text_dark = 2131427527;
    public static final int common_signin_btn_text_light = 2131427528;
    public static final int croci = 2131427376;
    public static final int cube_holo_blue_bright = 2131427377;
    public static final int cube_holo_blue_dark = 2131427378;
    public static final int cube_holo_blue_light = 2131427379;
    public static final int cube_holo_green_dark = 2131427380;
    public static final int cube_holo_green_light = 2131427381;
    public static final int cube_holo_orange_dark = 2131427382;
    public static final int cube_holo_orange_light = 2131427383;
    public static final int cube_holo_purple = 2131427384;
    public static final int cube_holo_red_dark = 2131427385;
    public static final int cube_holo_red_light = 2131427386;
    /**
     * The digits in these names are only part of the identifier. The field value is the int on the
     * right, 2131427387 here, and nothing in the code ties the two together.
     */
    public static final int cube_mints_333333 = 2131427387;
    public static final int cube_mints_4d90fe = 2131427388;
    public static final int cube_mints_666666 = 2131427389;
    public static final int cube_mints_999999 = 2131427390;
    public static final int cube_mints_app_base_background = 2131427391;
    public static final int cube_mints_base_font_color = 2131427392;
    public static final int cube_mints_black = 2131427393;
    public static final int cube_mints_cccccc = 2131427394;
    public static final int cube_mints_f1f1f1 = 2131427395;
    public static final int cube_mints_main_color = 2131427396;
    public static final int cube_mints_white = 2131427397;
    public static final int dark_grey = 2131427398;
    public static final int default_background = 2131427399;
    public static final int default_green = 2131427400;
    public static final int default_orange = 2131427401;
    public static final int default_text = 2131427402;
    public static final int design_fab_shadow_end_color = 2131427403;
    public static final int design_fab_shadow_mid_color = 2131427404;
    public static final int design_fab_shadow_start_color = 2131427405;
    public static final int design_fab_stroke_end_inner_color = 2131427406;
    public static final int design_fab_stroke_end_outer_color = 2131427407;
    public static final int design_fab_stroke_top_inner_color = 2131427408;
    public static final int design_fab_stroke_top_outer_color = 2131427409;
    public static final int design_snackbar_background_color = 2131427410;
    public static final int design_textinput_error_color = 2131427411;
    public static final int dialog_income_text = 2131427412;
    public static final int dialog_line = 2131427413;
    public static final int dialog_negative_text = 2131427414;
    public static final int dialog_positive_text = 2131427415;
    public static final int dim_foreground_disabled_material_dark = 2131427416;
    public static final int dim_foreground_disabled_material_light = 2131427417;
    public static final int dim_foreground_material_dark = 2131427418;
    public static final int dim_foreground_material_light = 2131427419;
    public static final int first_class_fontColor = 2131427420;
    public static final int first_class_fontColor_black = 2131427421;
    public static final int first_class_fontColor_green = 2131427422;
    public static final int first_class_fontColor_red = 2131427423;
    public static final int foreground_material_dark = 2131427424;
    public static final int foreground_material_light = 2131427425;
    public static final int gift_background_color = 2131427426;
    public static final int gift_line_color = 2131427427;
    public static final int grey_gift_list_item_btn = 2131427428;
    public static final int guide_frist_bg = 2131427429;
    public static final int guide_full_bg = 2131427430;
    public static final int guide_half_bg = 2131427431;
    public static final int guide_login_bg = 2131427432;
    public static final int highlighted_text_material_dark = 2131427433;
    public static final int highlighted_text_material_light = 2131427434;
    public static final int hint_foreground_material_dark = 2131427435;
    public static final int hint_foreground_material_light = 2131427436;
    public static final int imageshow_fullimage_bg = 2131427437;
    public static final int lite_blue = 2131427438;
    public static final int main_bk = 2131427439;
    public static final int material_blue_grey_800 = 2131427440;
    public static final int material_blue_grey_900 = 2131427441;
    public static final int material_blue_grey_950 = 2131427442;
    public static final int material_deep_teal_200 = 2131427443;
    public static final int material_deep_teal_500 = 2131427444;
    public static final int material_grey_100 = 2131427445;
    public static final int material_grey_300 = 2131427446;
    public static final int material_grey_50 = 2131427447;
    public static final int material_grey_600 = 2131427448;
    public static final int material_grey_800 = 2131427449;
    public static final int material_grey_850 = 2131427450;
    public static final int material_grey_900 = 2131427451;
    public static final int message_bar_bg = 2131427452;
    public static final int message_bg = 2131427453;
    public static final int message_under_tv = 2131427454;
    public static final int newsdetail_comment_agreeTv = 2131427455;
    public static final int newsdetail_comment_contentTv = 2131427456;
    public static final int newsdetail_comment_nameTv = 2131427457;
    public static final int newsdetail_tv_title = 2131427458;
    /**
     * An upper-block entry (2131427529) placed among lower-run neighbours. newsdetail_tv_title
     * just above is 2131427458 and press just below is 2131427459, so the lower run skips nothing
     * where this name sits.
     */
    public static final int order_center_tabscolor = 2131427529;
    public static final int press = 2131427459;
    public static final int primary_dark_material_dark = 2131427460;
    public static final int primary_dark_material_light = 2131427461;
    public static final int primary_material_dark = 2131427462;
    public static final int primary_material_light = 2131427463;
    public static final int primary_text_default_material_dark = 2131427464;
    public static final int primary_text_default_material_light = 2131427465;
    public static final int primary_text_disabled_material_dark = 2131427466;
    public static final int primary_text_disabled_material_light = 2131427467;
    public static final int quick_view_color = 2131427468;
    public static final int red = 2131427469;
    public static final int ripple_material_dark = 2131427470;
    public static final int ripple_material_light = 2131427471;
    public static final int second_class_fontColor = 2131427472;
    public static final int secondary_text_default_material_dark = 2131427473;
    public static final int secondary_text_default_material_light = 2131427474;
    public static final int secondary_text_disabled_material_dark = 2131427475;
    public static final int secondary_text_disabled_material_light = 2131427476;
    public static final int separation = 2131427477;
    public static final int seting_text_color_bg = 2131427478;
    public static final int setting_dividing_line_bg = 2131427479;
    public static final int subscribe_item_disabled_bg = 2131427480;
    public static final int subscribe_item_disabled_stroke = 2131427481;
    public static final int subscribe_item_drag_bg = 2131427482;
    public static final int subscribe_item_drag_stroke = 2131427483;
    public static final int subscribe_item_normal_bg = 2131427484;
    public static final int subscribe_item_normal_stroke = 2131427485;
    public static final int subscribe_item_pressed_bg = 2131427486;
    public static final int subscribe_item_pressed_stroke = 2131427487;
    public static final int subscribe_item_selected_bg = 2131427488;
    public static final int subscribe_item_selected_stroke = 2131427489;
    public static final int subscribe_item_text_color_normal = 2131427490;
    public static final int subscribe_item_text_color_pressed = 2131427491;
    public static final int subscribe_seperate_line = 2131427492;
    public static final int switch_thumb_disabled_material_dark = 2131427493;
    public static final int switch_thumb_disabled_material_light = 2131427494;
    /**
     * switch_thumb_material_dark and _light hold the last two numbers, 2131427530 and 2131427531.
     * The switch_thumb_disabled_* and switch_thumb_normal_* names around them stay in the lower
     * run, at 2131427493 to 2131427496.
     */
    public static final int switch_thumb_material_dark = 2131427530;
    public static final int switch_thumb_material_light = 2131427531;
    public static final int switch_thumb_normal_material_dark = 2131427495;
    public static final int switch_thumb_normal_material_light = 2131427496;
    public static final int sys_body_font = 2131427497;
    public static final int sys_body_less_font = 2131427498;
    public static final int sys_white = 2131427499;
    public static final int take_money_bg = 2131427500;
    public static final int take_money_day = 2131427501;
    public static final int take_money_failure = 2131427502;
    public static final int take_money_num = 2131427503;
    public static final int take_money_processing = 2131427504;
    public static final int take_money_success = 2131427505;
    public static final int take_take_money_totle = 2131427506;
    public static final int tb_munion_item_force = 2131427507;
    public static final int text_setting_night = 2131427508;
    public static final int text_setting_tips = 2131427509;
    /**
     * Listed among the colors despite its name. The field is an int like the rest, and the code
     * attaches no size or other meaning to the 66.
     */
    public static final int textsize_66 = 2131427510;
    public static final int top_menu_bk = 2131427511;
    public static final int transparent = 2131427512;
    public static final int transparent_dark = 2131427513;
    public static final int transparent_red = 2131427514;
    public static final int white = 2131427515;
    /**
     * Closes the lower run: 2131427328 + 189 - 1 = 2131427516, which matches the 189 names outside
     * the upper block.
     */
    public static final int window_background = 2131427516;

    /**
     * Public no-argument constructor with an empty body. Every member is static, so an instance
     * carries no state of its own and gives access to nothing the class name does not already
     * give.
     */
    public R$color()
    {
    }
}
