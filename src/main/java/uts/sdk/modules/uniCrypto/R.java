package uts.sdk.modules.uniCrypto;

public final class R {
    private R() {
    }
}
