/*
 * Immutable outcome of one speed test, with a non-null key, latency, throughput in bytes per
 * second and a nullable error text; equality and hashing cover all four fields.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import app.common.Hashing;

public final class SpeedResult {
    public final double bytesPerSec;
    public final String error;
    public final long latencyMs;
    public final String key;

    public SpeedResult(String key, long latencyMs, double bytesPerSec, String str) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.latencyMs = latencyMs;
        this.bytesPerSec = bytesPerSec;
        // error may be null; SubscriptionStore saves null as an empty string and reads an empty
        // string back as null.
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedResult)) {
            return false;
        }
        SpeedResult speedResult = (SpeedResult) obj;
        if (!Intrinsics.areEqual(this.key, speedResult.key)) {
            return false;
        }
        if (this.latencyMs != speedResult.latencyMs) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the bit pattern hashCode uses.
        return Double.compare(this.bytesPerSec, speedResult.bytesPerSec) == 0 && Intrinsics.areEqual(this.error, speedResult.error);
    }

    @Override
    public final int hashCode() {
        int hash = Hashing.hashLong(this.key.hashCode() * 31, 31, this.latencyMs);
        long bits = Double.doubleToLongBits(this.bytesPerSec);
        // Folds the 64 bits of the double into an int by xoring its two halves, the same folding
        // Double.hashCode uses.
        int i = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        String str = this.error;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "SpeedResult(key=" + this.key + ", latencyMs=" + this.latencyMs + ", bytesPerSec=" + this.bytesPerSec + ", error=" + this.error + ")";
    }
}
