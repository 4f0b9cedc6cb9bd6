/*
 * Maps dimension names to fixed int identifiers, one public static final int per name, with no
 * methods and nothing that changes at run time. The 131 values fill 2131099648 to 2131099778 with
 * no gaps and no repeats. As compile-time constants they are copied into every class that reads
 * them, so a new number here takes effect only in classes compiled against it. The fields are
 * declared in name order, which splits the numbers between a low block held by 24 names and a run
 * of 107 names that follows declaration order.
 */
package com.obderia.main;

/**
 * Same shape as the color table but with a separate numeric range: 2131099648 to 2131099778 here
 * against 2131427328 to 2131427531 there, so a value from one class never equals a value from the
 * other.
 */
public final class R$dimen
{
    /**
     * First of the 24 names, scattered through the listing, that hold the low block 2131099648 to
     * 2131099671. This one has 2131099659, and the next declared field drops back to 2131099649.
     */
    public static final int abc_action_bar_content_inset_material = 2131099659;
    public static final int abc_action_bar_default_height_material = 2131099649;
    public static final int abc_action_bar_default_padding_end_material = 2131099660;
    public static final int abc_action_bar_default_padding_start_material = 2131099661;
    /**
     * Start of the name-ordered run. From this field on, each name outside the low block takes the
     * next number in declaration order: 2131099672, 2131099673, 2131099674 and so on, ending with
     * title_height.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099672;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099673;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099674;
    public static final int abc_action_bar_progress_bar_size = 2131099650;
    public static final int abc_action_bar_stacked_max_height = 2131099675;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099676;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099677;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099678;
    public static final int abc_action_button_min_height_material = 2131099679;
    public static final int abc_action_button_min_width_material = 2131099680;
    public static final int abc_action_button_min_width_overflow_material = 2131099681;
    /**
     * Smallest value in the table, 2131099648, though it is the sixteenth field declared.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099648;
    public static final int abc_button_inset_horizontal_material = 2131099682;
    public static final int abc_button_inset_vertical_material = 2131099683;
    public static final int abc_button_padding_horizontal_material = 2131099684;
    public static final int abc_button_padding_vertical_material = 2131099685;
    public static final int abc_config_prefDialogWidth = 2131099653;
    public static final int abc_control_corner_material = 2131099686;
    public static final int abc_control_inset_material = 2131099687;
    public static final int abc_control_padding_material = 2131099688;
    public static final int abc_dialog_list_padding_vertical_material = 2131099689;
    public static final int abc_dialog_min_width_major = 2131099690;
    public static final int abc_dialog_min_width_minor = 2131099691;
    public static final int abc_dialog_padding_material = 2131099692;
    public static final int abc_dialog_padding_top_material = 2131099693;
    public static final int abc_disabled_alpha_material_dark = 2131099694;
    public static final int abc_disabled_alpha_material_light = 2131099695;
    public static final int abc_dropdownitem_icon_width = 2131099696;
    public static final int abc_dropdownitem_text_padding_left = 2131099697;
    public static final int abc_dropdownitem_text_padding_right = 2131099698;
    public static final int abc_edit_text_inset_bottom_material = 2131099699;
    public static final int abc_edit_text_inset_horizontal_material = 2131099700;
    public static final int abc_edit_text_inset_top_material = 2131099701;
    public static final int abc_floating_window_z = 2131099702;
    public static final int abc_list_item_padding_horizontal_material = 2131099703;
    public static final int abc_panel_menu_list_width = 2131099704;
    public static final int abc_search_view_preferred_width = 2131099705;
    public static final int abc_search_view_text_min_width = 2131099654;
    /**
     * abc_switch_padding, design_navigation_padding_top_default and activity_horizontal_margin
     * hold 2131099669, 2131099670 and 2131099671, the top of the low block. That is why
     * activity_vertical_margin, declared right after activity_horizontal_margin, jumps to
     * 2131099721.
     */
    public static final int abc_switch_padding = 2131099669;
    public static final int abc_text_size_body_1_material = 2131099706;
    public static final int abc_text_size_body_2_material = 2131099707;
    public static final int abc_text_size_button_material = 2131099708;
    public static final int abc_text_size_caption_material = 2131099709;
    public static final int abc_text_size_display_1_material = 2131099710;
    public static final int abc_text_size_display_2_material = 2131099711;
    public static final int abc_text_size_display_3_material = 2131099712;
    public static final int abc_text_size_display_4_material = 2131099713;
    public static final int abc_text_size_headline_material = 2131099714;
    public static final int abc_text_size_large_material = 2131099715;
    public static final int abc_text_size_medium_material = 2131099716;
    public static final int abc_text_size_menu_material = 2131099717;
    public static final int abc_text_size_small_material = 2131099718;
    public static final int abc_text_size_subhead_material = 2131099719;
    /**
     * The two toolbar sizes take 2131099651 and 2131099652 from the low block, while
     * abc_text_size_title_material between them continues the run at 2131099720.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131099651;
    public static final int abc_text_size_title_material = 2131099720;
    public static final int abc_text_size_title_material_toolbar = 2131099652;
    public static final int activity_horizontal_margin = 2131099671;
    public static final int activity_vertical_margin = 2131099721;
    public static final int big_class_fontSize = 2131099722;
    public static final int cardview_compat_inset_shadow = 2131099723;
    public static final int cardview_default_elevation = 2131099724;
    public static final int cardview_default_radius = 2131099725;
    public static final int cube_mints_content_view_padding = 2131099726;
    public static final int cube_mints_header_height = 2131099727;
    public static final int design_appbar_elevation = 2131099728;
    public static final int design_fab_border_width = 2131099729;
    public static final int design_fab_content_size = 2131099730;
    public static final int design_fab_elevation = 2131099731;
    public static final int design_fab_size_mini = 2131099732;
    public static final int design_fab_size_normal = 2131099733;
    public static final int design_fab_translation_z_pressed = 2131099734;
    public static final int design_navigation_elevation = 2131099735;
    public static final int design_navigation_icon_padding = 2131099736;
    public static final int design_navigation_icon_size = 2131099737;
    public static final int design_navigation_max_width = 2131099738;
    public static final int design_navigation_padding_bottom = 2131099739;
    public static final int design_navigation_padding_top_default = 2131099670;
    public static final int design_navigation_separator_vertical_padding = 2131099740;
    /**
     * Six snackbar entries hold low-block numbers 2131099662 to 2131099667.
     * design_snackbar_elevation, _padding_horizontal, _padding_vertical and _text_size continue
     * the run at 2131099741 to 2131099744, so _corner_radius at 2131099663 sits right next to
     * _elevation at 2131099741.
     */
    public static final int design_snackbar_action_inline_max_width = 2131099662;
    public static final int design_snackbar_background_corner_radius = 2131099663;
    public static final int design_snackbar_elevation = 2131099741;
    public static final int design_snackbar_extra_spacing_horizontal = 2131099664;
    public static final int design_snackbar_max_width = 2131099665;
    public static final int design_snackbar_min_width = 2131099666;
    public static final int design_snackbar_padding_horizontal = 2131099742;
    public static final int design_snackbar_padding_vertical = 2131099743;
    public static final int design_snackbar_padding_vertical_2lines = 2131099667;
    public static final int design_snackbar_text_size = 2131099744;
    public static final int design_tab_max_width = 2131099745;
    public static final int design_tab_min_width = 2131099668;
    /**
     * The four dialog_fixed_* sizes hold 2131099655 to 2131099658 from the low block, so
     * disabled_alpha_material_dark, declared after them, picks up the run at 2131099746.
     */
    public static final int dialog_fixed_height_major = 2131099655;
    public static final int dialog_fixed_height_minor = 2131099656;
    public static final int dialog_fixed_width_major = 2131099657;
    public static final int dialog_fixed_width_minor = 2131099658;
    public static final int disabled_alpha_material_dark = 2131099746;
    public static final int disabled_alpha_material_light = 2131099747;
    public static final int first_class_fontSize = 2131099748;
    public static final int first_nav_menu_icon = 2131099749;
    public static final int first_nav_menu_icon_marginMiddleleft = 2131099750;
    public static final int first_nav_menu_icon_marginleft = 2131099751;
    public static final int first_nav_menu_icon_min_margin = 2131099752;
    public static final int first_user_face_marginleft = 2131099753;
    public static final int first_view_marginTop = 2131099754;
    public static final int four_class_fontSize = 2131099755;
    public static final int header_footer_left_right_padding = 2131099756;
    public static final int header_footer_top_bottom_padding = 2131099757;
    public static final int highlight_alpha_material_colored = 2131099758;
    public static final int highlight_alpha_material_dark = 2131099759;
    public static final int highlight_alpha_material_light = 2131099760;
    public static final int hight_big_class_fontSize = 2131099761;
    public static final int indicator_corner_radius = 2131099762;
    public static final int indicator_internal_padding = 2131099763;
    public static final int indicator_right_padding = 2131099764;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099765;
    public static final int listview_item_height = 2131099766;
    public static final int margin_left_10dp = 2131099767;
    public static final int margin_left_5dp = 2131099768;
    public static final int margin_right_10dp = 2131099769;
    public static final int margin_top_10dp = 2131099770;
    public static final int margin_top_5dp = 2131099771;
    public static final int notification_large_icon_height = 2131099772;
    public static final int notification_large_icon_width = 2131099773;
    public static final int notification_subtext_size = 2131099774;
    public static final int pop_window_magin = 2131099775;
    public static final int second_class_fontSize = 2131099776;
    public static final int third_class_fontSize = 2131099777;
    /**
     * Largest value: 2131099778 = 2131099672 + 107 - 1, the last of the 107-name run that began at
     * abc_action_bar_icon_vertical_padding_material.
     */
    public static final int title_height = 2131099778;

    /**
     * Empty public constructor. Every member is static, so an instance adds nothing.
     */
    public R$dimen()
    {
    }
}
