package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903271;
        public static final int fontProviderAuthority = 2130903273;
        public static final int fontProviderCerts = 2130903274;
        public static final int fontProviderFetchStrategy = 2130903275;
        public static final int fontProviderFetchTimeout = 2130903276;
        public static final int fontProviderPackage = 2130903277;
        public static final int fontProviderQuery = 2130903278;
        public static final int fontStyle = 2130903279;
        public static final int fontWeight = 2130903281;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034245;
        public static final int notification_icon_bg_color = 2131034246;
        public static final int notification_material_background_media_default_color = 2131034247;
        public static final int primary_text_default_material_dark = 2131034252;
        public static final int ripple_material_light = 2131034258;
        public static final int secondary_text_default_material_dark = 2131034259;
        public static final int secondary_text_default_material_light = 2131034260;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        public static final int notification_action_icon_size = 2131099869;
        public static final int notification_action_text_size = 2131099870;
        public static final int notification_big_circle_margin = 2131099871;
        public static final int notification_content_margin_start = 2131099872;
        public static final int notification_large_icon_height = 2131099873;
        public static final int notification_large_icon_width = 2131099874;
        public static final int notification_main_column_padding_top = 2131099875;
        public static final int notification_media_narrow_margin = 2131099876;
        public static final int notification_right_icon_size = 2131099877;
        public static final int notification_right_side_padding_top = 2131099878;
        public static final int notification_small_icon_background_padding = 2131099879;
        public static final int notification_small_icon_size_as_large = 2131099880;
        public static final int notification_subtext_size = 2131099881;
        public static final int notification_top_pad = 2131099882;
        public static final int notification_top_pad_large_text = 2131099883;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165352;
        public static final int notification_bg = 2131165353;
        public static final int notification_bg_low = 2131165354;
        public static final int notification_bg_low_normal = 2131165355;
        public static final int notification_bg_low_pressed = 2131165356;
        public static final int notification_bg_normal = 2131165357;
        public static final int notification_bg_normal_pressed = 2131165358;
        public static final int notification_icon_background = 2131165359;
        public static final int notification_template_icon_bg = 2131165360;
        public static final int notification_template_icon_low_bg = 2131165361;
        public static final int notification_tile_bg = 2131165362;
        public static final int notify_panel_notification_icon_bg = 2131165363;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230734;
        public static final int action_container = 2131230742;
        public static final int action_divider = 2131230744;
        public static final int action_image = 2131230745;
        public static final int action_text = 2131230751;
        public static final int actions = 2131230752;
        public static final int async = 2131230763;
        public static final int blocking = 2131230767;
        public static final int cancel_action = 2131230779;
        public static final int chronometer = 2131230785;
        public static final int end_padder = 2131230815;
        public static final int forever = 2131230827;
        public static final int icon = 2131230839;
        public static final int icon_group = 2131230840;
        public static final int info = 2131230851;
        public static final int italic = 2131230853;
        public static final int line1 = 2131230872;
        public static final int line3 = 2131230873;
        public static final int media_actions = 2131230887;
        public static final int normal = 2131230898;
        public static final int notification_background = 2131230899;
        public static final int notification_main_column = 2131230900;
        public static final int notification_main_column_container = 2131230901;
        public static final int right_icon = 2131230934;
        public static final int right_side = 2131230935;
        public static final int status_bar_latest_event_content = 2131230981;
        public static final int text = 2131230992;
        public static final int text2 = 2131230993;
        public static final int time = 2131231035;
        public static final int title = 2131231036;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296264;
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427392;
        public static final int notification_action_tombstone = 2131427393;
        public static final int notification_media_action = 2131427394;
        public static final int notification_media_cancel_action = 2131427395;
        public static final int notification_template_big_media = 2131427396;
        public static final int notification_template_big_media_custom = 2131427397;
        public static final int notification_template_big_media_narrow = 2131427398;
        public static final int notification_template_big_media_narrow_custom = 2131427399;
        public static final int notification_template_custom_big = 2131427400;
        public static final int notification_template_icon_group = 2131427401;
        public static final int notification_template_lines_media = 2131427402;
        public static final int notification_template_media = 2131427403;
        public static final int notification_template_media_custom = 2131427404;
        public static final int notification_template_part_chronometer = 2131427405;
        public static final int notification_template_part_time = 2131427406;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131689544;
        public static final int status_bar_notification_info_overflow = 2131689656;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755289;
        public static final int TextAppearance_Compat_Notification_Info = 2131755290;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755291;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755292;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755293;
        public static final int TextAppearance_Compat_Notification_Media = 2131755294;
        public static final int TextAppearance_Compat_Notification_Time = 2131755295;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755296;
        public static final int TextAppearance_Compat_Notification_Title = 2131755297;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755298;
        public static final int Widget_Compat_NotificationActionContainer = 2131755464;
        public static final int Widget_Compat_NotificationActionText = 2131755465;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
                R.attr.fontProviderQuery};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                R.attr.font,
                R.attr.fontStyle,
                2130903280,
                R.attr.fontWeight,
                2130903586
        };
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
