package app.vpn;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import D0.n_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class ProxyNode {
    public final String address;
    public final boolean allowInsecure;
    public final String alpn;
    public final int alterId;
    public final String encryption;
    public final String fingerprint;
    public final String flow;
    public final String headerType;
    public final String host;
    public final String method;
    public final String mode;
    public final String name;
    public final String network;
    public final String path;
    public final int port;
    public final String portSuffix;
    public final String protocol;
    public final String publicKey;
    public final String raw;
    public final String security;
    public final String securityExtra;
    public final String serviceName;
    public final String shortId;
    public final String spiderX;

    // Each bit of defaults marks a parameter that takes its default value instead of the passed one.
    public ProxyNode(String protocol, String address, int port, String portSuffix, String method, int alterId, String flow, String encryption, String network, String security, String securityExtra, String fingerprint, String alpn, boolean allowInsecure, String publicKey, String shortId, String spiderX, String host, String path, String headerType, String serviceName, String mode, String name, String raw, int defaults) {
        if ((defaults & 0x10) != 0) {
            method = "";
        }
        if ((defaults & 0x20) != 0) {
            alterId = 0;
        }
        if ((defaults & 0x40) != 0) {
            flow = "";
        }
        if ((defaults & 0x80) != 0) {
            encryption = "none";
        }
        if ((defaults & 0x100) != 0) {
            network = "tcp";
        }
        if ((defaults & 0x200) != 0) {
            security = "";
        }
        if ((defaults & 0x400) != 0) {
            securityExtra = "";
        }
        if ((defaults & 0x800) != 0) {
            fingerprint = "";
        }
        if ((defaults & 0x1000) != 0) {
            alpn = "";
        }
        if ((defaults & 0x4000) != 0) {
            publicKey = "";
        }
        if ((defaults & 0x8000) != 0) {
            shortId = "";
        }
        if ((defaults & 0x10000) != 0) {
            spiderX = "";
        }
        if ((defaults & 0x20000) != 0) {
            host = "";
        }
        if ((defaults & 0x40000) != 0) {
            path = "";
        }
        if ((defaults & 0x80000) != 0) {
            headerType = "";
        }
        if ((defaults & 0x100000) != 0) {
            serviceName = "";
        }
        if ((defaults & 0x200000) != 0) {
            mode = "";
        }
        E1.i_2.e(address, "address");
        E1.i_2.e(portSuffix, "");
        E1.i_2.e(method, "method");
        E1.i_2.e(flow, "flow");
        E1.i_2.e(encryption, "encryption");
        E1.i_2.e(network, "network");
        E1.i_2.e(security, "security");
        E1.i_2.e(securityExtra, "");
        E1.i_2.e(fingerprint, "fingerprint");
        E1.i_2.e(alpn, "alpn");
        E1.i_2.e(publicKey, "publicKey");
        E1.i_2.e(shortId, "shortId");
        E1.i_2.e(spiderX, "spiderX");
        E1.i_2.e(host, "host");
        E1.i_2.e(path, "path");
        E1.i_2.e(headerType, "headerType");
        E1.i_2.e(serviceName, "serviceName");
        E1.i_2.e(mode, "mode");
        E1.i_2.e(name, "name");
        E1.i_2.e(raw, "raw");
        if ((defaults & 0x2000) != 0) {
            allowInsecure = false;
        }
        this.protocol = protocol;
        this.address = address;
        this.port = port;
        this.portSuffix = portSuffix;
        this.method = method;
        this.alterId = alterId;
        this.flow = flow;
        this.encryption = encryption;
        this.network = network;
        this.security = security;
        this.securityExtra = securityExtra;
        this.fingerprint = fingerprint;
        this.alpn = alpn;
        this.allowInsecure = allowInsecure;
        this.publicKey = publicKey;
        this.shortId = shortId;
        this.spiderX = spiderX;
        this.host = host;
        this.path = path;
        this.headerType = headerType;
        this.serviceName = serviceName;
        this.mode = mode;
        this.name = name;
        this.raw = raw;
    }

    public final String label() {
        M1.e_2 mainPattern = Patterns.mainPattern;
        String trimmed = StringsKt.trim(this.name).toString();
        String withoutMain = Patterns.mainPattern.b(trimmed);
        String result = StringsKt.trim(StringsKt.trim(Patterns.stripPattern.b(withoutMain)).toString(), '-', ' ', '_', '|');
        Iterable parts = StringsKt.split(result, new char[]{'-', '|'}, false, 0);
        ArrayList cleanedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            String trimmedPart = StringsKt.trim(part).toString();
            cleanedParts.add(Patterns.wordPattern.b(trimmedPart));
        }
        ArrayList nonEmptyParts = new ArrayList<>();
        for (Object part : cleanedParts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        if (!nonEmptyParts.isEmpty()) {
            // Drop repeated parts, keeping the longer one when one part contains the previous one.
            ArrayList merged = new ArrayList<>();
            for (String part : (ArrayList<String>) nonEmptyParts) {
                String last = (String) CollectionsKt.lastOrNull(merged);
                if (last == null) {
                    merged.add(part);
                } else if (!E1.i_2.a(part, last)) {
                    if (StringsKt.contains(part, last, false)) {
                        merged.set(merged.size() - 1, part);
                    } else if (!StringsKt.contains(last, part, false)) {
                        merged.add(part);
                    }
                }
            }
            result = CollectionsKt.joinToString(merged, "-", "", "", -1, "...", null);
        }
        if (result.length() == 0) {
            return this.address + ":" + this.port;
        }
        return result;
    }

    public final String toUri() {
        if (this.raw.length() == 0) {
            return this.protocol + "://" + this.address + ":" + this.port + "#" + this.name;
        }
        return this.raw;
    }

    public final ProxyNodeCategory category() {
        String name = this.name;
        List entries = ProxyNodeCategory.ENTRIES;
        entries.getClass();
        Iterator categories = entries.iterator();
        while (categories.hasNext()) {
            ProxyNodeCategory category = (ProxyNodeCategory) categories.next();
            List keywords = category.keywords;
            if (keywords.isEmpty()) {
                continue;
            }
            Iterator iterator = keywords.iterator();
            while (iterator.hasNext()) {
                if (StringsKt.contains(name, (String) iterator.next(), true)) {
                    return category;
                }
            }
        }
        List entries1 = ProxyNodeCategory.ENTRIES;
        entries1.getClass();
        Iterator categories1 = entries1.iterator();
        while (categories1.hasNext()) {
            ProxyNodeCategory category = (ProxyNodeCategory) categories1.next();
            Iterator iterator = category.patterns.iterator();
            while (iterator.hasNext()) {
                String regex = "(?<![A-Za-z])" + (String) iterator.next() + "(?![A-Za-z])";
                E1.i_2.e(regex, "pattern");
                Pattern pattern = Pattern.compile(regex);
                E1.i_2.d(pattern, "compile(...)");
                if (pattern.matcher(name).find()) {
                    return category;
                }
            }
        }
        return ProxyNodeCategory.OTHER;
    }

    public final String extractCode() {
        M1.e_2 mainPattern = Patterns.mainPattern;
        n_2 match = M1.e_2.a(Patterns.stripPattern, this.name);
        String code = "";
        if (match != null) {
            if ((M1.d_2) match.c == null) {
                match.c = new M1.d_2(match);
            }
            M1.d_2 groups = (M1.d_2) match.c;
            E1.i_2.b(groups);
            code = StringsKt.replace((String) groups.get(1), " ", "", false);
        }
        return code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyNode)) {
            return false;
        }
        ProxyNode node = (ProxyNode) other;
        if (!E1.i_2.a(this.protocol, node.protocol) || !E1.i_2.a(this.address, node.address) || this.port != node.port || !E1.i_2.a(this.portSuffix, node.portSuffix) || !E1.i_2.a(this.method, node.method) || this.alterId != node.alterId || !E1.i_2.a(this.flow, node.flow) || !E1.i_2.a(this.encryption, node.encryption) || !E1.i_2.a(this.network, node.network) || !E1.i_2.a(this.security, node.security) || !E1.i_2.a(this.securityExtra, node.securityExtra) || !E1.i_2.a(this.fingerprint, node.fingerprint) || !E1.i_2.a(this.alpn, node.alpn) || this.allowInsecure != node.allowInsecure || !E1.i_2.a(this.publicKey, node.publicKey) || !E1.i_2.a(this.shortId, node.shortId) || !E1.i_2.a(this.spiderX, node.spiderX) || !E1.i_2.a(this.host, node.host) || !E1.i_2.a(this.path, node.path) || !E1.i_2.a(this.headerType, node.headerType) || !E1.i_2.a(this.serviceName, node.serviceName) || !E1.i_2.a(this.mode, node.mode) || !E1.i_2.a(this.name, node.name) || !E1.i_2.a(this.raw, node.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = A.k_2.c(this.protocol.hashCode() * 31, 31, this.address);
        int hash1 = A.k_2.c(A.k_2.c(m.g_2.a(this.port, hash, 31), 31, this.portSuffix), 31, this.method);
        int hash2 = A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.d(
                A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(A.k_2.c(m.g_2.a(this.alterId, hash1, 31),
                31, this.flow), 31, this.encryption), 31, this.network), 31, this.security), 31, this.securityExtra),
                31, this.fingerprint), 31, this.alpn), 31, this.allowInsecure), 31, this.publicKey), 31, this.shortId),
                31, this.spiderX), 31, this.host), 31, this.path), 31, this.headerType), 31, this.serviceName),
                31, this.mode), 31, this.name);
        return this.raw.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "Node(protocol=" + this.protocol + ", address=" + this.address + ", port=" + this.port + ""
                + this.portSuffix + ", method=" + this.method + ", alterId=" + this.alterId + ", flow=" + this.flow
                + ", encryption=" + this.encryption + ", network=" + this.network + ", security=" + this.security
                + "" + this.securityExtra + ", fingerprint=" + this.fingerprint + ", alpn=" + this.alpn
                + ", allowInsecure=" + this.allowInsecure + ", publicKey=" + this.publicKey + ", shortId="
                + this.shortId + ", spiderX=" + this.spiderX + ", host=" + this.host + ", path=" + this.path
                + ", headerType=" + this.headerType + ", serviceName=" + this.serviceName + ", mode=" + this.mode
                + ", name=" + this.name + ", raw=" + this.raw + ")";
    }

}
