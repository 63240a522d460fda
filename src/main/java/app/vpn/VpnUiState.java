/*
 * Holds one immutable snapshot of VPN connection state for display: status, the chosen node's key
 * and name, start time, up and down speed, total bytes, latency and error. The mask constructor
 * fills chosen fields with defaults and always zeroes the traffic fields. copy builds a new
 * snapshot that keeps some old values per mask bit and takes the rest from its arguments. equals,
 * hashCode and toString all cover the same nine fields.
 */
package app.vpn;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCodes;

public final class VpnUiState {
    public final ConnectionState status;
    public final String nodeKey;
    public final String nodeName;
    public final long startedAt;
    public final long upSpeed;
    public final long downSpeed;
    public final long totalBytes;
    public final Long latencyMs;
    public final String error;

    /**
     * Only status and nodeName are checked and throw on null; nodeKey, latencyMs and error may be
     * null, and the longs take any value.
     */
    public VpnUiState(ConnectionState status, String nodeKey, String nodeName,
                      long startedAt, long upSpeed, long downSpeed, long totalBytes,
                      Long latencyMs, String error) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(nodeName, "nodeName");
        this.status = status;
        this.nodeKey = nodeKey;
        this.nodeName = nodeName;
        this.startedAt = startedAt;
        this.upSpeed = upSpeed;
        this.downSpeed = downSpeed;
        this.totalBytes = totalBytes;
        this.latencyMs = latencyMs;
        this.error = error;
    }

    /**
     * Each set mask bit replaces one argument with a default: 1 gives IDLE status, 2 a null
     * nodeKey, 4 an empty nodeName, 8 a zero startedAt and 256 a null error. Up speed, down speed
     * and total bytes are always 0 and latency always null. Example: mask 12 keeps status, nodeKey
     * and error but yields nodeName "" and startedAt 0. With bit 4 clear, a null nodeName still
     * throws.
     */
    public VpnUiState(ConnectionState status, String nodeKey, String nodeName,
                      long startedAt, String error, int mask) {
        this((mask & 1) != 0 ? ConnectionState.IDLE : status,   // status
             (mask & 2) != 0 ? null : nodeKey,   // nodeKey
             (mask & 4) != 0 ? "" : nodeName,    // nodeName
             (mask & 8) != 0 ? 0L : startedAt, // startedAt
             0L,
             0L,
             0L,
             null,
             (mask & 256) != 0 ? null : error);   // error
    }

    /**
     * A set bit keeps the old field and a clear bit takes the argument: 1 for status, 16 up speed,
     * 32 down speed, 64 total bytes, 128 latency. Example: mask 129 keeps status and latency and
     * takes the three new traffic counters. nodeKey, nodeName, startedAt and error always come
     * from state.
     */
    public static VpnUiState copy(VpnUiState state, ConnectionState newStatus,
                                  long newUpSpeed, long newDownSpeed, long newTotalBytes, Long newLatencyMs,
                                  int mask) {
        return new VpnUiState(
                (mask & 1) != 0 ? state.status : newStatus,   // newStatus
                state.nodeKey, // newNodeKey
                state.nodeName, // newNodeName
                state.startedAt, // newStartedAt
                (mask & 16) != 0 ? state.upSpeed : newUpSpeed,   // newUpSpeed
                (mask & 32) != 0 ? state.downSpeed : newDownSpeed,   // newDownSpeed
                (mask & 64) != 0 ? state.totalBytes : newTotalBytes,   // newTotalBytes
                (mask & 128) != 0 ? state.latencyMs : newLatencyMs,   // newLatencyMs
                state.error // newError
        );
    }

    @Override
    public final boolean equals(Object o) {
        // A same-object check returns true at once; otherwise status is compared by reference, and
        // the nullable fields, including the boxed latency, go through a null-safe equality check.
        if (this != o) {
            if (!(o instanceof VpnUiState)) return false;
            
            VpnUiState other = (VpnUiState) o;
            
            if (this.status != other.status) return false;
            if (!Intrinsics.areEqual(this.nodeKey, other.nodeKey)) return false;
            if (!Intrinsics.areEqual(this.nodeName, other.nodeName)) return false;
            if (this.startedAt != other.startedAt) return false;
            if (this.upSpeed != other.upSpeed) return false;
            if (this.downSpeed != other.downSpeed) return false;
            if (this.totalBytes != other.totalBytes) return false;
            if (!Intrinsics.areEqual(this.latencyMs, other.latencyMs)) return false;
            if (!Intrinsics.areEqual(this.error, other.error)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps; a null nodeKey, latency or error counts as 0.
        int result = status.hashCode() * 31;
        String nodeKey = this.nodeKey;
        int temp = HashCodes.mixLong(HashCodes.mixLong(HashCodes.mixLong(HashCodes.mixLong(
                HashCodes.mixString((result + (nodeKey != null ? nodeKey.hashCode() : 0)) * 31, 31, nodeName),
                31, startedAt), 31, upSpeed), 31, downSpeed), 31, totalBytes);
        
        Long latencyMs = this.latencyMs;
        int temp8 = (temp + (latencyMs != null ? latencyMs.hashCode() : 0)) * 31;
        String error = this.error;
        return temp8 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VpnUiState(status=");
        sb.append(status);
        sb.append(", nodeKey=");
        sb.append(nodeKey);
        sb.append(", nodeName=");
        sb.append(nodeName);
        sb.append(", startedAt=");
        sb.append(startedAt);
        sb.append(", upSpeed=");
        sb.append(upSpeed);
        sb.append(", downSpeed=");
        sb.append(downSpeed);
        sb.append(", totalBytes=");
        sb.append(totalBytes);
        sb.append(", latencyMs=");
        sb.append(latencyMs);
        sb.append(", error=");
        sb.append(error);
        sb.append(')');
        return sb.toString();
    }
}
