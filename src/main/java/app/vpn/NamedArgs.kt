package app.vpn

/**
 * ProxyNode as the link parser builds it, with Kotlin named arguments. The parser's names differ
 * from the Java fields: id is the uuid or password (portSuffix), security the vmess/ss cipher
 * (method), tls the transport security "tls"/"reality" (security), sni the server name
 * (securityExtra), remarks the name and rawLink the raw link. Defaults are the Java constructor's.
 */
fun ProxyNode(
    protocol: String,
    address: String,
    port: Int,
    id: String,
    security: String = "",
    alterId: Int = 0,
    flow: String = "",
    encryption: String = "none",
    network: String = "tcp",
    tls: String = "",
    sni: String = "",
    fingerprint: String = "",
    alpn: String = "",
    allowInsecure: Boolean = false,
    publicKey: String = "",
    shortId: String = "",
    spiderX: String = "",
    host: String = "",
    path: String = "",
    headerType: String = "",
    serviceName: String = "",
    mode: String = "",
    remarks: String,
    rawLink: String,
): ProxyNode = ProxyNode(
    protocol, address, port, id, security, alterId, flow, encryption, network, tls, sni, fingerprint, alpn,
    allowInsecure, publicKey, shortId, spiderX, host, path, headerType, serviceName, mode, remarks, rawLink, 0,
)

/** Kotlin named-argument copy of the Java VpnUiState; unnamed fields keep their values. */
fun VpnUiState.copy(
    status: ConnectionState = this.status,
    nodeKey: String? = this.nodeKey,
    nodeName: String = this.nodeName,
    startedAt: Long = this.startedAt,
    upSpeed: Long = this.upSpeed,
    downSpeed: Long = this.downSpeed,
    totalBytes: Long = this.totalBytes,
    latencyMs: Long? = this.latencyMs,
    error: String? = this.error,
): VpnUiState = VpnUiState(status, nodeKey, nodeName, startedAt, upSpeed, downSpeed, totalBytes, latencyMs, error)
