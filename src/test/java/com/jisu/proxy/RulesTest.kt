/*
 * Pins down, under Robolectric, the rules behind subscriptions and connections. Share links go
 * through LinkUtils.parseLink and parseLinks, and the resulting fields are compared as lists.
 * ProxyNode values built by two helpers go through XrayConfigBuilder.buildConfig, and the JSON is
 * walked with the at and list path helpers. Node names are checked through label, extractCode,
 * category and NodeComparator. The last test checks how an Int bit mask decides which Settings and
 * VpnUiState fields take new values and which keep old or default ones. Each test builds its own
 * inputs, so no state is shared between them.
 */
package com.jisu.proxy

import app.links.LinkUtils
import app.main.NodeComparator
import app.subscription.Settings
import app.vpn.ConnectionState
import app.vpn.ProxyNode
import app.vpn.ProxyNodeCategory
import app.vpn.VpnUiState
import app.vpn.XrayConfigBuilder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The rules the subscription and the connection rest on: link parsing, the Xray config, node names and regions, caller masks. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Encodes with the URL-safe alphabet and no padding, the harder form for the parser. The JSON
     * itself is not checked, so truncated JSON can be fed in.
     */
    private fun vmess(json: String) = "vmess://" + Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    @Test
    fun vmessLinksReadJsonFieldsFromUrlSafeUnpaddedBase64() {
        // net SplitHTTP must come out as xhttp, and tls and type of none must come out as empty
        // strings. method is never given and defaults to auto.
        val link = vmess("""{"add":"a.test","port":443,"id":"u1","aid":2,"net":"SplitHTTP","tls":"none","type":"none","host":"h.test","path":"/x?ed=2048","ps":"n1"}""")
        // Guards the fixture itself: the encoding must contain an underscore from the URL-safe
        // alphabet and no trailing padding, or the test would exercise neither.
        assertTrue(link.contains('_') && !link.endsWith("="))
        // The fragment is not used as the name, which comes from ps, yet raw keeps the whole link
        // including the fragment.
        val n = LinkUtils.parseLink("$link#ignored")!!
        assertEquals(listOf("vmess", "a.test", 443, "u1", 2, "auto", "xhttp", "", ""),
            listOf(n.protocol, n.address, n.port, n.portSuffix, n.alterId, n.method, n.network, n.security, n.headerType))
        assertEquals(listOf("h.test", "/x?ed=2048", "n1", "$link#ignored"), listOf(n.host, n.path, n.name, n.raw))
        // Here the port arrives as the string 8443, TLS is upper case but comes out lower case,
        // path becomes the serviceName for grpc, and the missing aid gives alterId 0.
        val grpc = LinkUtils.parseLink(vmess("""{"add":"g.test","port":"8443","net":"grpc","path":"svc","tls":"TLS","sni":"s.test","fp":"chrome","alpn":"h2","scy":"aes-128-gcm"}"""))!!
        assertEquals(listOf("grpc", "svc", "tls", "s.test", "chrome", "h2", "aes-128-gcm", 0),
            listOf(grpc.network, grpc.serviceName, grpc.security, grpc.securityExtra, grpc.fingerprint, grpc.alpn, grpc.method, grpc.alterId))
        // Truncated JSON, a missing port and a body that is not base64 each make parseLink return
        // null rather than throw.
        assertNull(LinkUtils.parseLink(vmess("""{"add":"a.test","port":443""")))
        assertNull(LinkUtils.parseLink(vmess("""{"add":"a.test"}"""))) // the port is required
        assertNull(LinkUtils.parseLink("vmess://%%%"))
    }

    @Test
    fun vlessTrojanAndSsLinksReadQueryUserInfoAndDefaults() {
        // User info and query values are percent-decoded, so %2B becomes a plus rather than a
        // space, the alpn list keeps its commas and the fragment becomes My Node.
        val v = LinkUtils.parseLink("vless://id%2B1@v.test:443?type=ws&security=tls&sni=s.test&path=%2Fws&host=h.test" +
            "&alpn=h2%2Chttp%2F1.1&allowInsecure=1&flow=xtls-rprx-vision&fp=firefox#My%20Node")!!
        // encryption is never given and defaults to none; allowInsecure=1 gives true.
        assertEquals(listOf("vless", "v.test", 443, "id+1", "ws", "tls", "s.test", "/ws", "h.test", "h2,http/1.1", "xtls-rprx-vision", "none", "firefox", "My Node"),
            listOf(v.protocol, v.address, v.port, v.portSuffix, v.network, v.security, v.securityExtra, v.path, v.host, v.alpn, v.flow, v.encryption, v.fingerprint, v.name))
        assertTrue(v.allowInsecure)
        // The scheme is matched without regard to case, and the protocol comes out lower case.
        val plain = LinkUtils.parseLink("VLESS://id@v.test:80")!!
        // With no query at all, network defaults to tcp, security to empty and encryption to none.
        assertEquals(listOf("tcp", "", "none", "", false), listOf(plain.network, plain.security, plain.encryption, plain.name, plain.allowInsecure))
        // For reality, pbk, sid and spx fill publicKey, shortId and spiderX, and spx is decoded to
        // a slash.
        val r = LinkUtils.parseLink("vless://id@v.test:443?security=reality&pbk=PK&sid=ab&spx=%2F&mode=multi")!!
        assertEquals(listOf("reality", "PK", "ab", "/", "multi"), listOf(r.security, r.publicKey, r.shortId, r.spiderX, r.mode))
        // Trojan defaults to tls; peer stands in for sni; only "1" means insecure; IPv6 hosts in brackets.
        val t = LinkUtils.parseLink("trojan://p%40ss@[2001:db8::1]:8443?peer=p.test&allowInsecure=true#t")!!
        assertEquals(listOf("2001:db8::1", 8443, "p@ss", "tls", "p.test", false), listOf(t.address, t.port, t.portSuffix, t.security, t.securityExtra, t.allowInsecure))
        // An explicit security=none clears trojan's tls default to an empty string.
        assertEquals("", LinkUtils.parseLink("trojan://p@t.test:443?security=none")!!.security)
        // With no port after the host, the link is rejected.
        assertNull(LinkUtils.parseLink("trojan://p@t.test"))

        // With plain method:password user info, the percent-encoded colon survives inside the
        // password as pa:ss.
        val ss = LinkUtils.parseLink("ss://aes-128-gcm:pa%3Ass@s.test:8388#ss%201")!!
        assertEquals(listOf("shadowsocks", "s.test", 8388, "aes-128-gcm", "pa:ss", "ss 1"), listOf(ss.protocol, ss.address, ss.port, ss.method, ss.portSuffix, ss.name))
        // The user info may instead be URL-safe unpadded base64 of method:password; pw+/ holds
        // exactly the characters that differ between the two base64 alphabets.
        val b64 = Base64.getUrlEncoder().withoutPadding().encodeToString("chacha20-ietf-poly1305:pw+/".toByteArray())
        // The trailing path and the plugin query are ignored, and the IPv6 host loses its
        // brackets.
        val ss64 = LinkUtils.parseLink("ss://$b64@[::1]:8389/?plugin=x#n")!!
        assertEquals(listOf("::1", 8389, "chacha20-ietf-poly1305", "pw+/"), listOf(ss64.address, ss64.port, ss64.method, ss64.portSuffix))
        // Standard base64 may also cover everything before the fragment, host and port included.
        val whole = Base64.getEncoder().encodeToString("aes-256-gcm:pw@w.test:1234".toByteArray())
        val ssWhole = LinkUtils.parseLink("ss://$whole#w")!!
        assertEquals(listOf("w.test", 1234, "aes-256-gcm", "pw"), listOf(ssWhole.address, ssWhole.port, ssWhole.method, ssWhole.portSuffix))

        // Plain text: byte order mark, blank lines and unknown schemes are skipped.
        val nodes = LinkUtils.parseLinks("\ufeffvless://id@v.test:80\n\n  hysteria2://x@h.test:1 \nhttp://h.test/\n trojan://p@t.test:443 \n")
        // Only the two supported schemes survive, in input order, with surrounding spaces trimmed.
        assertEquals(listOf("vless", "trojan"), nodes.map { it.protocol })
    }

    /**
     * Builds nodes at x.test:443 with alterId 1, publicKey PK and shortId ab fixed. method fills
     * the node's security field, while tls is the transport security.
     */
    private fun node(protocol: String, network: String = "tcp", tls: String = "", id: String = "U", method: String = "",
                     encryption: String = "none", sni: String = "", alpn: String = "", insecure: Boolean = false,
                     host: String = "", path: String = "", headerType: String = "", serviceName: String = "", mode: String = "") =
        ProxyNode(protocol = protocol, address = "x.test", port = 443, id = id, security = method, alterId = 1, encryption = encryption,
            network = network, tls = tls, sni = sni, alpn = alpn, allowInsecure = insecure, publicKey = "PK",
            shortId = "ab", host = host, path = path, headerType = headerType, serviceName = serviceName, mode = mode, remarks = "r", rawLink = "")

    /**
     * Passes a fixed DNS pair, so only tun, LAN bypass and QUIC blocking vary between calls.
     */
    private fun config(n: ProxyNode, tun: Boolean = false, bypass: Boolean = false, quic: Boolean = false) =
        JSONObject(XrayConfigBuilder.buildConfig(n, tun, listOf("1.1.1.1", "8.8.8.8"), bypass, quic))

    /** The value at a dotted path of objects and array indexes, e.g. "outbounds.0.tag". */
    private fun Any.at(path: String): Any = path.split('.').fold(this) { o, k -> if (o is JSONArray) o.get(k.toInt()) else (o as JSONObject).get(k) }

    /**
     * Copies the JSONArray at the path into a Kotlin List, so it compares by value in
     * assertEquals.
     */
    private fun Any.list(path: String) = (at(path) as JSONArray).let { a -> List(a.length()) { a.get(it) } }

    /**
     * The first outbound is the proxy, so its streamSettings hold the transport under test.
     */
    private fun stream(n: ProxyNode) = config(n).at("outbounds.0.streamSettings") as JSONObject

    @Test
    fun outboundSettingsPerProtocol() {
        // An empty encryption is written as none, a missing flow as JSON null, and the user gets
        // level 8.
        val vless = config(node("vless", encryption = "")).at("outbounds.0.settings.vnext.0")
        assertEquals(listOf("x.test", 443, "U", "none", JSONObject.NULL, 8), listOf("address", "port", "users.0.id",
            "users.0.encryption", "users.0.flow", "users.0.level").map { vless.at(it) })
        // An empty method gives the vmess user security auto, and alterId passes through as 1.
        val vmess = config(node("vmess")).at("outbounds.0.settings.vnext.0.users.0")
        assertEquals(listOf("U", 1, "auto"), listOf("id", "alterId", "security").map { vmess.at(it) })
        val trojan = config(node("trojan", id = "pw")).at("outbounds.0.settings.servers.0")
        assertEquals(listOf("x.test", 443, "pw"), listOf("address", "port", "password").map { trojan.at(it) })
        // Shadowsocks is tagged proxy with mux disabled and, having no transport, gets no
        // streamSettings key.
        val ss = config(node("shadowsocks", id = "pw", method = "aes-256-gcm")).at("outbounds.0") as JSONObject
        assertEquals(listOf("proxy", "aes-256-gcm", "pw", false), listOf("tag", "settings.servers.0.method", "settings.servers.0.password", "mux.enabled").map { ss.at(it) })
        assertFalse(ss.has("streamSettings"))
        // Protocol names are matched with case, so VLESS fails here although parseLink accepts
        // that scheme. The message names the protocol as given.
        for (bad in listOf("VLESS", "hysteria2")) {
            assertEquals("unsupported protocol $bad", runCatching { config(node(bad)) }.exceptionOrNull()?.message)
        }
    }

    @Test
    fun streamSettingsPerNetworkAndSecurity() {
        // A path without a leading slash gains one. An empty host is written as JSON null, which
        // at returns instead of throwing.
        val ws = stream(node("vless", "ws", path = "ws"))
        assertEquals(listOf("/ws", JSONObject.NULL, "none"), listOf("wsSettings.path", "wsSettings.host", "security").map { ws.at(it) })
        // With no serviceName, grpc takes it from path, and mode multi turns on multiMode.
        val grpc = stream(node("vless", "grpc", path = "p", mode = "multi"))
        assertEquals(listOf("p", true), listOf("grpcSettings.serviceName", "grpcSettings.multiMode").map { grpc.at(it) })
        // xhttp, h2 and http all become xhttp, with path defaulting to a slash and mode to auto.
        for (net in listOf("xhttp", "h2", "http")) {
            val x = stream(node("vless", net, host = "h.test"))
            assertEquals(listOf("xhttp", "/", "h.test", "auto"), listOf("network", "xhttpSettings.path", "xhttpSettings.host", "xhttpSettings.mode").map { x.at(it) })
        }
        assertEquals("/u", stream(node("vless", "httpupgrade", path = "/u")).at("httpupgradeSettings.path"))
        // kcp keeps its name with no transport settings; an unknown network becomes plain tcp.
        assertEquals(listOf("network", "security"), stream(node("vless", "kcp")).keys().asSequence().sorted().toList())
        assertEquals("tcp", stream(node("vless", "weird")).at("network"))
        // A comma-separated host is split with empty entries dropped but not trimmed, so the
        // second entry keeps its leading space. The request path defaults to a slash.
        val header = stream(node("vmess", "tcp", headerType = "http", host = "a.test, b.test,,")).at("tcpSettings.header")
        assertEquals("http", header.at("type"))
        assertEquals(listOf("/"), header.list("request.path"))
        assertEquals(listOf("a.test", " b.test"), header.list("request.headers.Host"))

        // Without sni, the server name is the first host entry. alpn, unlike host, is trimmed and
        // its empty entries dropped. fingerprint stays null when not given.
        val tls = stream(node("trojan", "ws", tls = "tls", host = "cdn.a,cdn.b", alpn = " h2, ,http/1.1", insecure = true)).at("tlsSettings")
        assertEquals(listOf("cdn.a", JSONObject.NULL, true), listOf("serverName", "fingerprint", "allowInsecure").map { tls.at(it) })
        assertEquals(listOf("h2", "http/1.1"), tls.list("alpn"))
        // When sni is set, it wins. An alpn of only blanks and a false allowInsecure are both
        // written as JSON null.
        val plainTls = stream(node("trojan", tls = "tls", sni = "s.test", alpn = " , ")).at("tlsSettings")
        assertEquals(listOf("s.test", JSONObject.NULL, JSONObject.NULL), listOf("serverName", "alpn", "allowInsecure").map { plainTls.at(it) })
        // Reality falls back to the node address for serverName and to chrome for fingerprint.
        val reality = stream(node("vless", tls = "reality")).at("realitySettings")
        assertEquals(listOf("x.test", "chrome", "PK", "ab"), listOf("serverName", "fingerprint", "publicKey", "shortId").map { reality.at(it) })
    }

    @Test
    fun routingBlocksQuicBeforeLanBypassAndTunIsOptional() {
        // With every option on, the rules run DNS first, then the QUIC block on UDP 443, then the
        // direct LAN ranges. Order matters because Xray applies the first matching rule.
        val all = config(node("trojan"), tun = true, bypass = true, quic = true)
        assertEquals(listOf("dns-out", "block", "direct"), List(3) { all.at("routing.rules.$it.outboundTag") })
        assertEquals(listOf("udp", "443"), listOf(all.at("routing.rules.1.network"), all.at("routing.rules.1.port")))
        assertTrue(all.list("routing.rules.2.ip").containsAll(listOf("10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "127.0.0.0/8", "fc00::/7")))
        // The SOCKS inbound on 10808 comes first, and the tun inbound is added second.
        assertEquals(listOf("socks", 10808, "tun"), listOf(all.at("inbounds.0.tag"), all.at("inbounds.0.port"), all.at("inbounds.1.tag")))
        assertEquals(listOf("1.1.1.1", "8.8.8.8"), all.list("dns.servers"))
        // With everything off, only one routing rule and the SOCKS inbound remain, while all four
        // outbounds stay in fixed order.
        val none = config(node("trojan"))
        assertEquals(listOf(1, 1), listOf(none.list("routing.rules").size, none.list("inbounds").size))
        assertEquals(listOf("proxy", "direct", "block", "dns-out"), List(4) { none.at("outbounds.$it.tag") })
    }

    /**
     * Only the name and address vary; port 443 feeds the fallback label.
     */
    private fun named(name: String, address: String = "1.2.3.4") =
        ProxyNode(protocol = "trojan", address = address, port = 443, id = "p", remarks = name, rawLink = "")

    @Test
    fun nodeLabelsCodesAndRegions() {
        // The label drops the leading emoji escape, the two-letter code and the x1.5 multiplier,
        // keeping the name and number.
        assertEquals("香港 01", named("\uD83C\uDDED\uD83C\uDDF0 香港 HK 01 x1.5").label())
        // The bracketed code goes, a word repeated across a dash collapses to one, and the text
        // after the bar goes.
        assertEquals("日本 Tokyo", named("【JP】日本-日本 Tokyo | 2x").label())
        // A parenthesised multiplier is cut, and the spaces around the dash are removed.
        assertEquals("Relay-03", named("Relay - 03 (0.5倍)").label())
        // When nothing is left once the code goes, the label falls back to address:port.
        assertEquals("1.2.3.4:443", named("  US  ").label())
        // extractCode returns the two-letter code written in the name, and an empty string when
        // none appears.
        assertEquals("HK", named("\uD83C\uDDED\uD83C\uDDF0 香港 HK 01").extractCode())
        assertEquals("", named("Tokyo 01").extractCode())

        // By position: a spelt-out name gives HK, a name mentioning Taiwan after HK gives TW, a
        // three-letter code gives JP, an unmapped place gives OTHER, the emoji-only name gives UK,
        // a city gives DE and a bare code gives US.
        val regions = listOf("hongkong 02", "HK relay Taiwan", "Node-JPN-3", "Sydney AUS", "\uD83C\uDDEC\uD83C\uDDE7 x", "Frankfurt", "US")
            .map { named(it).category() }
        assertEquals(listOf(ProxyNodeCategory.HK, ProxyNodeCategory.TW, ProxyNodeCategory.JP, ProxyNodeCategory.OTHER,
            ProxyNodeCategory.UK, ProxyNodeCategory.DE, ProxyNodeCategory.US), regions)
        // The node list's group order: first appearance, OTHER last.
        val groups = linkedMapOf(ProxyNodeCategory.OTHER to 1, ProxyNodeCategory.JP to 2, ProxyNodeCategory.HK to 3)
        @Suppress("UNCHECKED_CAST")
        val sorted = groups.entries.sortedWith(NodeComparator(0) as Comparator<Any?>).map { it.key }
        assertEquals(listOf(ProxyNodeCategory.JP, ProxyNodeCategory.HK, ProxyNodeCategory.OTHER), sorted)
    }

    @Test
    fun callerMasksReplaceOnlyTheirField() {
        // Has seven positional fields. The copies below pass a new value for every field and let
        // the mask choose.
        val s = Settings("u", "hev", true, true, "d", 5, "du")
        fun copy(mask: Int) = Settings.copy(s, "U", "xray", false, false, "D", 9, "DU", mask)
        // A set bit keeps the original field and a clear bit takes the new value. 0x7E is 1111110
        // in binary, so only bit 0 is clear and only the first field becomes U.
        assertEquals(Settings("U", "hev", true, true, "d", 5, "du"), copy(0x7E))
        // 119 is 1110111, which clears bit 3, so only the fourth field takes false.
        assertEquals(Settings("u", "hev", true, false, "d", 5, "du"), copy(119))
        // 111 is 1101111 (bit 4, fifth field); 0x5F is 1011111 (bit 5, sixth field); 63 is 0111111
        // (bit 6, seventh field).
        assertEquals(Settings("u", "hev", true, true, "D", 5, "du"), copy(111))
        assertEquals(Settings("u", "hev", true, true, "d", 9, "du"), copy(0x5F))
        assertEquals(Settings("u", "hev", true, true, "d", 5, "DU"), copy(63))

        val c = ConnectionState.CONNECTED
        // For the constructor, a set bit means the default. 511 sets bits 0 to 8, so all nine
        // fields fall back to IDLE, null, empty and zeros, and every argument is ignored.
        assertEquals(VpnUiState(ConnectionState.IDLE, null, "", 0, 0, 0, 0, null, null), VpnUiState(c, "k", "n", 7, "e", 511))
        // 504 is 111111000, so the first three arguments stay and everything from the fourth field
        // on is default.
        assertEquals(VpnUiState(c, "k", "n", 0, 0, 0, 0, null, null), VpnUiState(c, "k", "n", 7, "e", 504))
        // 496 also clears bit 3, so 7 stays, while fields five to eight stay zero and null.
        assertEquals(VpnUiState(c, "k", "n", 7, 0, 0, 0, null, null), VpnUiState(c, "k", "n", 7, "e", 496))
        // Mask 8 sets only bit 3, so the fourth field reverts to 0. With bit 8 clear, e reaches
        // the last field.
        assertEquals(VpnUiState(ConnectionState.ERROR, "k", "n", 0, 0, 0, 0, null, "e"), VpnUiState(ConnectionState.ERROR, "k", "n", 7, "e", 8))
        val running = VpnUiState(c, "k", "n", 7, 10, 20, 30, 40L, null)
        // For copy, 64 or 128 sets bits 6 and 7, which keeps 30 and 40L from running. The passed
        // state and zeros replace the state and the fifth and sixth fields.
        assertEquals(VpnUiState(ConnectionState.STOPPING, "k", "n", 7, 0, 0, 30, 40L, null),
            VpnUiState.copy(running, ConnectionState.STOPPING, 0, 0, 0, null, 64 or 128))
    }
}
