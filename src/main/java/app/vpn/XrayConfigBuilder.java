/*
 * Turns one ProxyNode and a few switches into a JSON proxy configuration string. buildOutbound
 * maps the node into a tagged outbound map: protocol-specific settings, then, for every protocol
 * except shadowsocks, a stream map with transport and security settings, then a disabled mux.
 * buildConfig wraps that outbound, tagged proxy, with a local socks inbound, an optional tun
 * inbound, direct, block and dns-out outbounds, routing rules that refer to those tags, DNS and
 * policy, and serializes the tree with Json.appendJson. Each key-value pair is built as a
 * TrafficSnapshot passed to the Maps helpers.
 */
package app.vpn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import collections.Maps;
import json.Json;
import tuples.TrafficSnapshot;

public final class XrayConfigBuilder {
    /**
     * CIDR blocks sent to the direct outbound when bypassPrivate is set: IPv4 private, loopback,
     * link-local, shared 100.64/10 and multicast ranges, then IPv6 unique-local, link-local and
     * loopback.
     */
    public static final List<String> privateIpRanges = CollectionsKt.listOf(new String[]{
            "10.0.0.0/8",
            "172.16.0.0/12",
            "192.168.0.0/16",
            "127.0.0.0/8",
            "169.254.0.0/16",
            "100.64.0.0/10",
            "224.0.0.0/4",
            "fc00::/7",
            "fe80::/10",
            "::1/128"});
    /**
     * One sniffing map shared by the socks and tun inbounds; it lists http and tls under
     * destOverride, with routeOnly off.
     */
    public static final Object sniffingConfig = Maps.mapOf(
            new TrafficSnapshot("enabled", Boolean.TRUE),
            new TrafficSnapshot("destOverride", CollectionsKt.listOf(new String[]{"http", "tls"})),
            new TrafficSnapshot("routeOnly", Boolean.FALSE));

    // Builds outbound entry (named with the provided tag) from the node.
    public static LinkedHashMap buildOutbound(ProxyNode node, String tag) {
        // Throws if node or tag is null; the tag is what routing rules use to reach this outbound,
        // and buildConfig passes proxy.
        Intrinsics.checkNotNullParameter(node, "n");
        Intrinsics.checkNotNullParameter(tag, "tag");

        // portSuffix supplies the user id for vless and vmess and the password for trojan and
        // shadowsocks.
        String protocol = node.protocol;
        String method = node.method;
        String portSuffix = node.portSuffix;
        int port = node.port;
        String address = node.address;

        Object settings;
        // Only vless, vmess, trojan and shadowsocks are accepted; any other protocol string throws
        // IllegalArgumentException, and through buildConfig makes the whole build fail.
        switch (protocol) {
            case "vless": {
                // Empty encryption becomes none and empty flow becomes null; every user and server
                // entry in this method carries level 8, matching the single policy level
                // buildConfig defines.
                TrafficSnapshot[] userData = new TrafficSnapshot[]{
                        new TrafficSnapshot("id", portSuffix),
                        new TrafficSnapshot("encryption", node.encryption.length() == 0 ? "none" : node.encryption),
                        new TrafficSnapshot("flow", node.flow.length() == 0 ? null : node.flow),
                        new TrafficSnapshot("level", 8),
                };
                settings = Maps.singletonMapOf(
                        new TrafficSnapshot("vnext", Json.singletonList(Maps.mapOf(
                                new TrafficSnapshot("address", address),
                                new TrafficSnapshot("port", port),
                                new TrafficSnapshot("users", Json.singletonList(Maps.linkedMapOf(userData)))))));
                break;
            }
            case "vmess": {
                // An empty method becomes auto for the security field; alterId is passed through
                // unchanged.
                TrafficSnapshot[] userData = new TrafficSnapshot[]{
                        new TrafficSnapshot("id", portSuffix),
                        new TrafficSnapshot("alterId", node.alterId),
                        new TrafficSnapshot("security", method.length() == 0 ? "auto" : method),
                        new TrafficSnapshot("level", 8),
                };
                settings = Maps.singletonMapOf(
                        new TrafficSnapshot("vnext", Json.singletonList(Maps.mapOf(
                                new TrafficSnapshot("address", address),
                                new TrafficSnapshot("port", port),
                                new TrafficSnapshot("users", Json.singletonList(Maps.mapOf(userData)))))));
                break;
            }
            case "trojan": {
                TrafficSnapshot[] serverData = new TrafficSnapshot[]{
                        new TrafficSnapshot("address", address),
                        new TrafficSnapshot("port", port),
                        new TrafficSnapshot("password", portSuffix),
                        new TrafficSnapshot("level", 8),
                };
                settings = Maps.singletonMapOf(new TrafficSnapshot("servers", Json.singletonList(Maps.mapOf(serverData))));
                break;
            }
            case "shadowsocks": {
                // Unlike vmess, an empty method is not replaced here.
                TrafficSnapshot[] serverData = new TrafficSnapshot[]{
                        new TrafficSnapshot("address", address),
                        new TrafficSnapshot("port", port),
                        new TrafficSnapshot("method", method),
                        new TrafficSnapshot("password", portSuffix),
                        new TrafficSnapshot("level", 8),
                };
                settings = Maps.singletonMapOf(new TrafficSnapshot("servers", Json.singletonList(Maps.mapOf(serverData))));
                break;
            }
            default:
                throw new IllegalArgumentException("unsupported protocol " + protocol);
        }

        // The linked map keeps insertion order, so tag, protocol and settings come first and
        // streamSettings and mux follow.
        LinkedHashMap outbound = Maps.linkedMapOf(
                new TrafficSnapshot("tag", tag),
                new TrafficSnapshot("protocol", protocol),
                new TrafficSnapshot("settings", settings));

        // Shadowsocks gets no streamSettings, so the node's network, host, path and security
        // fields are ignored for it.
        if (!protocol.equals("shadowsocks")) {
            String network = node.network;
            // Starts from the node's network; later puts under the same key replace its value, as
            // the xhttp and tcp branches do.
            Map stream = Maps.linkedMapOf(new TrafficSnapshot("network", network));
            String path = node.path;
            String host = node.host;
            // An empty host maps to null for the ws and httpupgrade settings; the xhttp branch
            // repeats the same test inline.
            String hostNilIfEmpty = host.length() == 0 ? null : host;
            switch (node.network) {
                case "ws": {
                    stream.put("wsSettings", Maps.linkedMapOf(
                            new TrafficSnapshot("path", normalizePath(path)),
                            new TrafficSnapshot("host", hostNilIfEmpty)));
                    break;
                }
                case "grpc": {
                    String serviceName = node.serviceName;
                    // serviceName falls back to the raw path, which is not passed through
                    // normalizePath; multiMode is true only when mode is exactly multi.
                    String serviceNameValue = serviceName.length() != 0 ? serviceName : path;
                    stream.put("grpcSettings", Maps.mapOf(
                            new TrafficSnapshot("serviceName", serviceNameValue),
                            new TrafficSnapshot("multiMode", node.mode.equals("multi"))));
                    break;
                }
                case "xhttp":
                case "h2":
                case "http": {
                    // xhttp, h2 and http all end up as network xhttp. Example: network h2, path
                    // api, empty host and empty mode give xhttpSettings with path /api, host null
                    // and mode auto.
                    stream.put("network", "xhttp");
                    stream.put("xhttpSettings", Maps.linkedMapOf(
                            new TrafficSnapshot("path", normalizePath(path)),
                            new TrafficSnapshot("host", host.length() == 0 ? null : host),
                            new TrafficSnapshot("mode", node.mode.length() == 0 ? "auto" : node.mode)));
                    break;
                }
                case "httpupgrade": {
                    stream.put("httpupgradeSettings", Maps.linkedMapOf(
                            new TrafficSnapshot("path", normalizePath(path)),
                            new TrafficSnapshot("host", hostNilIfEmpty)));
                    break;
                }
                case "kcp":
                case "mkcp":
                case "quic":
                    // No transport settings are added for these
                    break;
                // Covers tcp itself, an empty network and any unknown value. Only headerType http
                // adds a header block; otherwise tcp runs without tcpSettings.
                default: {
                    // Any other network falls back to plain TCP
                    stream.put("network", "tcp");
                    if (node.headerType.equals("http")) {
                        // Hosts are split on commas and blank pieces dropped but not trimmed: host
                        // a.com,,b.com yields [a.com, b.com], while "a.com, b.com" keeps the
                        // leading space in the second entry.
                        Iterable<String> hostsRaw = StringsKt.split(host, new char[]{','}, false, 0);
                        ArrayList<String> hosts = new ArrayList<>();
                        for (String h : hostsRaw) {
                            if (!StringsKt.isBlank(h)) {
                                hosts.add(h);
                            }
                        }
                        TrafficSnapshot[] tcpData = new TrafficSnapshot[]{
                                new TrafficSnapshot("type", "http"),
                                new TrafficSnapshot("request", Maps.mapOf(
                                        new TrafficSnapshot("path", Json.singletonList(normalizePath(path))),
                                        new TrafficSnapshot("headers", Maps.singletonMapOf(new TrafficSnapshot("Host", hosts)))))
                        };
                        stream.put("tcpSettings", Maps.singletonMapOf(
                                new TrafficSnapshot("header", Maps.mapOf(tcpData))));
                    }
                    break;
                }
            }

            // Transport security
            String security = node.security;
            // SNI comes from securityExtra when set, else the host up to its first comma, or the
            // whole host when it has none. Example: empty securityExtra and host a.com,b.com give
            // a.com; with an empty host too, serverName falls back to the address.
            String sniHost = node.securityExtra.length() != 0
                    ? node.securityExtra
                    : StringsKt.substringBefore(host, ',', host);
            String serverName = sniHost.length() != 0 ? sniHost : address;
            String fingerprint = node.fingerprint;
            // Arrow cases do not fall through. Any value other than tls or reality, including an
            // empty one, yields security none and no extra settings, leaving serverName and
            // fingerprint unused.
            switch (security) {
                case "tls" -> {
                    stream.put("security", "tls");
                    // ALPN entries are split on commas, trimmed and empties dropped, so " h2 ,
                    // http/1.1," becomes [h2, http/1.1]; an empty result is stored as null.
                    Iterable<String> rawAlpn = StringsKt.split(node.alpn, new char[]{','}, false, 0);
                    ArrayList<String> alpn = new ArrayList<>();
                    for (String a : rawAlpn) {
                        String trimmed = StringsKt.trim(a).toString();
                        if (trimmed.length() > 0) {
                            alpn.add(trimmed);
                        }
                    }
                    // allowInsecure is written as true only when set; otherwise the key holds
                    // null, as fingerprint does when empty.
                    Object allowInsecure = node.allowInsecure ? Boolean.TRUE : null;
                    stream.put("tlsSettings", Maps.linkedMapOf(
                            new TrafficSnapshot("serverName", serverName),
                            new TrafficSnapshot("fingerprint", fingerprint.length() == 0 ? null : fingerprint),
                            new TrafficSnapshot("alpn", alpn.isEmpty() ? null : alpn),
                            new TrafficSnapshot("allowInsecure", allowInsecure)
                    ));
                }
                case "reality" -> {
                    stream.put("security", "reality");
                    // Reality defaults an empty fingerprint to chrome instead of null; publicKey
                    // and shortId pass through even when empty.
                    stream.put("realitySettings", Maps.linkedMapOf(
                            new TrafficSnapshot("serverName", serverName),
                            new TrafficSnapshot("fingerprint", fingerprint.length() == 0 ? "chrome" : fingerprint),
                            new TrafficSnapshot("publicKey", node.publicKey),
                            new TrafficSnapshot("shortId", node.shortId),
                            new TrafficSnapshot("spiderX", node.spiderX.length() == 0 ? null : node.spiderX)
                    ));
                }
                default -> stream.put("security", "none");
            }

            outbound.put("streamSettings", stream);
        }

        // Multiplexing disabled
        outbound.put("mux", Maps.singletonMapOf(new TrafficSnapshot("enabled", Boolean.FALSE)));
        return outbound;
    }

    /**
     * Returns / for an empty path and prefixes a slash when the first character is not one: ws
     * gives /ws, /ws stays. Only the first character is checked, and a null path throws.
     */
    public static String normalizePath(String path) {
        return path.length() == 0
                ? "/"
                : (StringsKt.startsWith(path, "/", false) ? path : "/" + path);
    }

    public static String buildConfig(
            ProxyNode node,
            boolean enableTun,
            List<String> dnsServers,
            boolean bypassPrivate,
            boolean blockQuic) {

        // Inbounds
        Collection inbounds = CollectionsKt.mutableListOf(new Map[]{
                Maps.mapOf(
                        new TrafficSnapshot("tag", "socks"),
                        new TrafficSnapshot("listen", "127.0.0.1"),
                        new TrafficSnapshot("port", 10808),
                        new TrafficSnapshot("protocol", "socks"),
                        new TrafficSnapshot("settings", Maps.mapOf(
                                new TrafficSnapshot("auth", "noauth"),
                                new TrafficSnapshot("udp", Boolean.TRUE),
                                new TrafficSnapshot("userLevel", 8)
                        )),
                        new TrafficSnapshot("sniffing", sniffingConfig)
                )
        });

        if (enableTun) {
            inbounds.add(Maps.mapOf(
                    new TrafficSnapshot("tag", "tun"),
                    new TrafficSnapshot("protocol", "tun"),
                    new TrafficSnapshot("settings", Maps.mapOf(
                            new TrafficSnapshot("name", "xray0"),
                            new TrafficSnapshot("MTU", 1500),
                            new TrafficSnapshot("userLevel", 8))),
                    new TrafficSnapshot("sniffing", sniffingConfig)
                    )
            );
        }

        // Routing preferences and hijacks
        Collection rules = CollectionsKt.mutableListOf(new Map[]{
                Maps.mapOf(
                        new TrafficSnapshot("type", "field"),
                        new TrafficSnapshot("inboundTag", CollectionsKt.listOf(new String[]{"socks", "tun"})),
                        new TrafficSnapshot("port", "53"),
                        new TrafficSnapshot("outboundTag", "dns-out")
                )
        });
        // Rules are appended in a fixed order: port 53 from socks or tun to dns-out, then UDP 443
        // to block if blockQuic, then private ranges to direct if bypassPrivate. The first rule
        // names the tun tag even when no tun inbound exists.
        if (blockQuic) {
            rules.add(Maps.mapOf(
                    new TrafficSnapshot("type", "field"),
                    new TrafficSnapshot("network", "udp"),
                    new TrafficSnapshot("port", "443"),
                    new TrafficSnapshot("outboundTag", "block")
            ));
        }
        if (bypassPrivate) {
            rules.add(Maps.mapOf(
                    new TrafficSnapshot("type", "field"),
                    new TrafficSnapshot("ip", privateIpRanges),
                    new TrafficSnapshot("outboundTag", "direct")
            ));
        }

        // Policy level 8 sets handshake 4, connIdle 300 and uplinkOnly and downlinkOnly 1, and
        // outbound uplink and downlink statistics are switched on. DNS uses the caller's server
        // list as given, with queryStrategy UseIPv4. The four outbound tags proxy, direct, block
        // and dns-out must match those used by the rules; direct resolves with UseIP.
        Map<String, Object> root = Maps.linkedMapOf(
                new TrafficSnapshot("log", Maps.singletonMapOf(new TrafficSnapshot("loglevel", "warning"))),
                new TrafficSnapshot("stats", MapsKt.emptyMap()),
                new TrafficSnapshot("policy", Maps.mapOf(
                        new TrafficSnapshot("levels", Maps.singletonMapOf(new TrafficSnapshot("8", Maps.mapOf(
                                new TrafficSnapshot("handshake", 4),
                                new TrafficSnapshot("connIdle", 300),
                                new TrafficSnapshot("uplinkOnly", 1),
                                new TrafficSnapshot("downlinkOnly", 1)
                        )))),
                        new TrafficSnapshot("system", Maps.mapOf(
                                new TrafficSnapshot("statsOutboundUplink", Boolean.TRUE),
                                new TrafficSnapshot("statsOutboundDownlink", Boolean.TRUE)
                        ))
                )),
                new TrafficSnapshot("dns", Maps.mapOf(
                        new TrafficSnapshot("servers", dnsServers),
                        new TrafficSnapshot("queryStrategy", "UseIPv4")
                )),
                new TrafficSnapshot("inbounds", inbounds),
                new TrafficSnapshot("outbounds", CollectionsKt.listOf(new Map[]{
                        buildOutbound(node, "proxy"),
                        Maps.mapOf(
                                new TrafficSnapshot("tag", "direct"),
                                new TrafficSnapshot("protocol", "freedom"),
                                new TrafficSnapshot("settings", Maps.singletonMapOf(new TrafficSnapshot("domainStrategy", "UseIP")))
                        ),
                        Maps.mapOf(
                                new TrafficSnapshot("tag", "block"),
                                new TrafficSnapshot("protocol", "blackhole")
                        ),
                        Maps.mapOf(
                                new TrafficSnapshot("tag", "dns-out"),
                                new TrafficSnapshot("protocol", "dns")
                        )})),
                new TrafficSnapshot("routing", Maps.mapOf(
                        new TrafficSnapshot("domainStrategy", "AsIs"),
                        new TrafficSnapshot("rules", rules)
                ))
        );
        StringBuilder sb = new StringBuilder();
        // Serializes root with Json.appendJson, given a starting argument of 0, into a fresh
        // builder whose text is returned.
        Json.appendJson(sb, root, 0);
        return sb.toString();
    }
}
