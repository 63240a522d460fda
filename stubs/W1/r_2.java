package W1;

// Compat enum: R8 name for okhttp3.Protocol; each constant hands on to the real one.
public enum r_2 {
    HTTP_1_0(okhttp3.Protocol.HTTP_1_0),
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
    SPDY_3(okhttp3.Protocol.SPDY_3),
    HTTP_2(okhttp3.Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(okhttp3.Protocol.QUIC);

    public final okhttp3.Protocol protocol;

    r_2(okhttp3.Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol.toString();
    }
}
