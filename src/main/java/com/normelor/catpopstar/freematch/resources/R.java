package com.normelor.catpopstar.freematch.resources;

public final class R {

    public static final class id {
        public static final int contentView = 2130903046;
        public static final int game_logo = 2130903047;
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
        public static final int allBG = 2130903040;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ad_logo = 2130837504;
        public static final int ad_lookdetail = 2130837505;
        public static final int round_rect = 2130837509;
        public static final int round_rect2 = 2130837510;
        public static final int round_rect3 = 2130837511;
        public static final int sweeper_loding_with_logo = 2130837515;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int native_ad_item = 2130968579;
        public static final int splash_activity = 2130968580;

        private layout() {
        }
    }

    private R() {
    }
}
