/*
 * Holds seven int constants whose values differ and run from 2131296256 to 2131296262, though not
 * in the order the fields are declared.
 */
package com.obderia.main;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131296258;
    public static final int abc_config_activityShortDur = 2131296259;
    public static final int abc_max_action_buttons = 2131296256;
    public static final int design_snackbar_text_max_lines = 2131296257;
    public static final int cancel_button_image_alpha = 2131296260;
    public static final int google_play_services_version = 2131296261;
    public static final int status_bar_notification_info_maxnum = 2131296262;
}
