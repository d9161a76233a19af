package com.normelor.catpopstar.freematch;

public final class R {

    public static final class id {
        public static final int commentclose = 2130903044;
        public static final int contentView = 2130903046;
        public static final int back = 2130903041;
        public static final int backDialog = 2130903042;
        public static final int allBG = 2130903040;
        public static final int commentclickarea = 2130903043;
        public static final int game_logo = 2130903047;
        public static final int imageButton = 2130903048;
        public static final int imageButtonDialog = 2130903049;
        public static final int native_ad_content_image_Fill = 2130903050;
        public static final int native_ad_content_image_area = 2130903051;
        public static final int native_ad_desc = 2130903052;
        public static final int native_ad_desc2 = 2130903053;
        public static final int native_ad_from = 2130903054;
        public static final int native_ad_image = 2130903055;
        public static final int native_ad_install_btn = 2130903056;
        public static final int native_ad_install_btn2 = 2130903057;
        public static final int native_ad_install_btnBG = 2130903058;
        public static final int native_ad_logo = 2130903059;
        public static final int native_ad_title = 2130903060;
        public static final int native_self_adBG = 2130903061;
        public static final int native_self_adlogo = 2130903062;
        public static final int skipView = 2130903063;
        public static final int commenttitle = 2130903045;
        public static final int starlist = 2130903064;
        public static final int unitySurfaceView = 2130903065;
        public static final int webView = 2130903066;
        public static final int webViewDialog = 2130903067;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_commentprompt_view = 2130968576;
        public static final int activity_dialog_web_view = 2130968577;
        public static final int activity_web_view = 2130968578;
        public static final int native_ad_item = 2130968579;
        public static final int splash_activity = 2130968580;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131034112;
        public static final int app_icon_round = 2131034113;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int game_view_content_description = 2131099649;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131165184;
        public static final int UnityThemeSelector = 2131165185;
        public static final int UnityThemeSelector_Translucent = 2131165186;
        public static final int dialogstyle = 2131165187;
        public static final int full_screen_theme = 2131165188;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131230720;

        private xml() {
        }
    }

    public static final class dimen {
        public static final int starsize = 2130771968;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ad_logo = 2130837504;
        public static final int ad_lookdetail = 2130837505;
        public static final int app_banner = 2130837506;
        public static final int back = 2130837507;
        public static final int close = 2130837508;
        public static final int round_rect = 2130837509;
        public static final int round_rect2 = 2130837510;
        public static final int round_rect3 = 2130837511;
        public static final int roundrect = 2130837512;
        public static final int stardark = 2130837513;
        public static final int starlight = 2130837514;
        public static final int sweeper_loding_with_logo = 2130837515;

        private drawable() {
        }
    }

    private R() {
    }
}
