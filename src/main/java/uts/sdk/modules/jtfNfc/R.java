package uts.sdk.modules.jtfNfc;

public final class R {

    public static final class animator {
        public static int z_shake = 2130837538;

        private animator() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_bottom_sheet = 2131165305;
        public static int blue_hollow_ring = 2131165306;
        public static int ic_phone = 2131165337;
        public static int phone_shadow_overlay = 2131165413;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnClose = 2131230825;
        public static int contentCard = 2131230874;
        public static int main = 2131231037;
        public static int phone_container = 2131231152;
        public static int phone_icon = 2131231153;
        public static int ring_background = 2131231179;
        public static int ring_container = 2131231180;
        public static int rootLayout = 2131231182;
        public static int shadow_overlay = 2131231214;
        public static int tv_title = 2131231329;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_nfc = 2131427356;

        private layout() {
        }
    }

    public static final class style {
        public static int Theme_Translucent = 2131886717;

        private style() {
        }
    }

    public static final class xml {
        public static int nfc_tech_filter = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
