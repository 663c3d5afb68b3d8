package uts.sdk.modules.jtfUmeng;

public final class R {
    private R() {
    }
}
