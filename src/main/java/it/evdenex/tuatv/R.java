package it.evdenex.tuatv;

public final class R {
    private R() {
    }

    public static final class color {

        public static final int ic_launcher_background = 0x7f05005e;

        private color() {
        }
    }

    public static final class dimen {

        public static final int fab_margin = 0x7f060092;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int tuatv = 0x7f07009a;

        private drawable() {
        }
    }

    public static final class id {


        public static final int WEB_VIEW = 0x7f08000e;
        public static final int videoView = 0x7f0801ae;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_videoview = 0x7f0b001c;
        public static final int activity_webview = 0x7f0b001d;

        private layout() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_foreground = 0x7f0c0001;
        public static final int ic_launcher_round = 0x7f0c0002;

        private mipmap() {
        }
    }

    public static final class string {

        public static final int app_name = 0x7f0e001c;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_TuaTV = 0x7f0f025d;
        public static final int Theme_TuaTV_NoActionBar = 0x7f0f025e;

        private style() {
        }
    }

    public static final class xml {

        public static final int backup_rules = 0x7f110000;

        public static final int data_extraction_rules = 0x7f110001;

        private xml() {
        }
    }
}
