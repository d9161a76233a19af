package cn.cymezo.leqilib;

public final class R {

    public static final class id {
        public static final int commentclose = 2130903044;
        public static final int imageButton = 2130903048;
        public static final int commenttitle = 2130903045;
        public static final int back = 2130903041;
        public static final int backDialog = 2130903042;
        public static final int commentclickarea = 2130903043;
        public static final int imageButtonDialog = 2130903049;
        public static final int starlist = 2130903064;
        public static final int webView = 2130903066;
        public static final int webViewDialog = 2130903067;

        private id() {
        }
    }

    public static final class dimen {
        public static final int starsize = 2130771968;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back = 2130837507;
        public static final int close = 2130837508;
        public static final int roundrect = 2130837512;
        public static final int stardark = 2130837513;
        public static final int starlight = 2130837514;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_commentprompt_view = 2130968576;
        public static final int activity_dialog_web_view = 2130968577;
        public static final int activity_web_view = 2130968578;

        private layout() {
        }
    }

    public static final class style {
        public static final int dialogstyle = 2131165187;
        public static final int full_screen_theme = 2131165188;

        private style() {
        }
    }

    private R() {
    }
}
