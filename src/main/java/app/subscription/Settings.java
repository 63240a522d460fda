/*
 * Immutable value holding the VPN and subscription preferences, compared and hashed field by
 * field. copy builds a changed instance, choosing each field through a bit mask between an
 * argument and the existing value.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import app.common.Hashing;

import app.hash.HashOps;

public final class Settings {
    public final boolean blockQuic;
    public final boolean bypassLan;
    public final String delayUrl;
    public final String dns;
    public final String subUrl;
    public final String tunMode;
    public final int testSeconds;

    public Settings(String subUrl, String tunMode, boolean bypassLan, boolean blockQuic, String dns, int testSeconds, String delayUrl) {
        this.subUrl = subUrl;
        this.tunMode = tunMode;
        this.bypassLan = bypassLan;
        this.blockQuic = blockQuic;
        this.dns = dns;
        this.testSeconds = testSeconds;
        this.delayUrl = delayUrl;
    }

    // each set bit in mask takes the field from the given settings instead of the argument
    public static Settings copy(Settings settings, String subUrl, String tunMode, boolean bypassLan, boolean blockQuic, String dns, int testSeconds, String delayUrl, int mask) {
        // Example: mask 0x7E has only bit 1 clear, so the result takes subUrl from the argument
        // and the other six fields from settings; mask 0 uses every argument.
        String newSubUrl = (mask & 1) != 0 ? settings.subUrl : subUrl;
        String newTunMode = (mask & 2) != 0 ? settings.tunMode : tunMode;
        boolean newBypassLan = (mask & 4) != 0 ? settings.bypassLan : bypassLan;
        boolean newBlockQuic = (mask & 8) != 0 ? settings.blockQuic : blockQuic;
        String newDns = (mask & 0x10) != 0 ? settings.dns : dns;
        int newTestSeconds = (mask & 0x20) != 0 ? settings.testSeconds : testSeconds;
        String newDelayUrl = (mask & 0x40) != 0 ? settings.delayUrl : delayUrl;
        // The null checks run on the chosen values, so a null string argument is accepted whenever
        // its mask bit selects the existing field instead.
        Intrinsics.checkNotNullParameter(newSubUrl, "subUrl");
        Intrinsics.checkNotNullParameter(newTunMode, "tunMode");
        Intrinsics.checkNotNullParameter(newDns, "dns");
        Intrinsics.checkNotNullParameter(newDelayUrl, "delayUrl");
        return new Settings(newSubUrl, newTunMode, newBypassLan, newBlockQuic, newDns, newTestSeconds, newDelayUrl);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        Settings settings = (Settings) obj;
        if (!Intrinsics.areEqual(this.subUrl, settings.subUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tunMode, settings.tunMode)) {
            return false;
        }
        if (this.bypassLan != settings.bypassLan) {
            return false;
        }
        if (this.blockQuic != settings.blockQuic) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dns, settings.dns)) {
            return false;
        }
        // Any one differing field makes two instances unequal, and strings are compared by value.
        return this.testSeconds == settings.testSeconds && Intrinsics.areEqual(this.delayUrl, settings.delayUrl);
    }

    @Override
    public final int hashCode() {
        // Folds subUrl, tunMode, bypassLan, blockQuic, dns and testSeconds through multiply-by-31
        // helpers, then adds delayUrl's hash. It reads only the fields that equals compares, so
        // equal settings hash equally.
        return this.delayUrl.hashCode() + HashOps.hashInt(this.testSeconds, Hashing.hashString(Hashing.hashBoolean(Hashing.hashBoolean(Hashing.hashString(this.subUrl.hashCode() * 31, 31, this.tunMode), 31, this.bypassLan), 31, this.blockQuic), 31, this.dns), 31);
    }

    @Override
    public final String toString() {
        return "Settings(subUrl=" + this.subUrl + ", tunMode=" + this.tunMode + ", bypassLan=" + this.bypassLan + ", blockQuic=" + this.blockQuic + ", dns=" + this.dns + ", testSeconds=" + this.testSeconds + ", delayUrl=" + this.delayUrl + ")";
    }
}
