package uts.sdk.modules.uniWebView;

public final class R {

    public static final class string {
        public static int uniappx_webview_certificate_continue = 2131820770;
        public static int uniappx_webview_choose_an_action = 2131820771;
        public static int uniappx_webview_no_camera_permission = 2131820772;
        public static int uniappx_webview_no_location_permission = 2131820773;
        public static int uniappx_webview_safety_warning = 2131820774;

        private string() {
        }
    }

    private R() {
    }
}
