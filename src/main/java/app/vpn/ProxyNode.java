/*
 * Holds one proxy server entry as an immutable value and derives display data from its name. The
 * constructor fills chosen parameters with defaults from a bit mask and then rejects nulls.
 * label() and extractCode() run the name through the shared regexes in Patterns, and category()
 * matches it against the keyword and pattern lists of ProxyNodeCategory. toUri() gives the stored
 * share link or builds one, and equals and toString cover every field.
 */
package app.vpn;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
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
    /**
     * name feeds label(), category() and extractCode(), and toUri() uses it as the fragment when
     * raw is empty.
     */
    public final String name;
    public final String network;
    public final String path;
    public final int port;
    public final String portSuffix;
    public final String protocol;
    public final String publicKey;
    /**
     * When non-empty, raw is returned verbatim by toUri() and takes precedence over the other
     * fields.
     */
    public final String raw;
    public final String security;
    public final String securityExtra;
    public final String serviceName;
    public final String shortId;
    public final String spiderX;

    // Each bit of defaults marks a parameter that takes its default value instead of the passed one.
    public ProxyNode(String protocol, String address, int port, String portSuffix, String method, int alterId, String flow, String encryption, String network, String security, String securityExtra, String fingerprint, String alpn, boolean allowInsecure, String publicKey, String shortId, String spiderX, String host, String path, String headerType, String serviceName, String mode, String name, String raw, int defaults) {
        // Defaults are applied before the null checks below, so a defaulted parameter may be
        // passed as null. Only bits 0x10 through 0x200000 are read, so protocol, address, port,
        // portSuffix, name and raw always keep the passed values. For example, defaults 0x180 sets
        // encryption to "none" and network to "tcp".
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
        // Every String except protocol is checked here, and a null makes the constructor throw;
        // allowInsecure is a primitive, so it is defaulted after the checks.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(portSuffix, "");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(encryption, "encryption");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(security, "security");
        Intrinsics.checkNotNullParameter(securityExtra, "");
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        Intrinsics.checkNotNullParameter(alpn, "alpn");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(shortId, "shortId");
        Intrinsics.checkNotNullParameter(spiderX, "spiderX");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(headerType, "headerType");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(raw, "raw");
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

    /**
     * Example: "HK | Hong Kong 01 [x2]" loses "x2" to mainPattern and "HK" to stripPattern,
     * leaving " | Hong Kong 01 []". The edge trims then give "Hong Kong 01 []", and wordPattern
     * removes the empty brackets, so the label is "Hong Kong 01".
     */
    public final String label() {
        String trimmed = StringsKt.trim(this.name).toString();
        String withoutMain = Patterns.mainPattern.replace(trimmed, "");
        // Every standalone two-capital code is removed, not only the first; trimming '-', ' ', '_'
        // and '|' afterwards drops separators left dangling at either end, like the leading "| "
        // above.
        String result = StringsKt.trim(StringsKt.trim(Patterns.stripPattern.replace(withoutMain, "")).toString(), '-', ' ', '_', '|');
        // Each segment between '-' or '|' is cleaned on its own; a hyphen inside a word also
        // splits it, and the join below restores it with '-'.
        Iterable parts = StringsKt.split(result, new char[]{'-', '|'}, false, 0);
        ArrayList cleanedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            String trimmedPart = StringsKt.trim(part).toString();
            cleanedParts.add(Patterns.wordPattern.replace(trimmedPart, ""));
        }
        ArrayList nonEmptyParts = new ArrayList<>();
        for (Object part : cleanedParts) {
            // Segments that clean down to nothing, such as a lone "[]", are dropped.
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        // When no segment survives, result stays the trimmed string from before the split.
        if (!nonEmptyParts.isEmpty()) {
            // Drop repeated parts, keeping the longer one when one part contains the previous one.
            ArrayList merged = new ArrayList<>();
            for (String part : (ArrayList<String>) nonEmptyParts) {
                String last = (String) CollectionsKt.lastOrNull(merged);
                if (last == null) {
                    merged.add(part);
                } else if (!Intrinsics.areEqual(part, last)) {
                    // Only the last kept segment is compared, case-sensitively. ["Tokyo", "Tokyo
                    // 02", "IPLC"] becomes ["Tokyo 02", "IPLC"], and "Tokyo" after "Tokyo 02"
                    // would be skipped, but ["A", "B", "A"] stays as it is because the repeat is
                    // not adjacent.
                    if (StringsKt.contains(part, last, false)) {
                        merged.set(merged.size() - 1, part);
                    } else if (!StringsKt.contains(last, part, false)) {
                        merged.add(part);
                    }
                }
            }
            // Segments are joined with '-' and no limit, so "Tokyo | IPLC" becomes "Tokyo-IPLC".
            result = CollectionsKt.joinToString(merged, "-", "", "", -1, "...", null);
        }
        // A name made only of tags and codes, such as "HK x2", or an empty name falls back to
        // address and port, e.g. "h:443".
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

    /**
     * The keyword lists of every category are tried before any category's patterns, so a keyword
     * hit in a later entry beats a pattern hit in an earlier one; within each pass, ENTRIES order
     * decides.
     */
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
                // Keywords match as case-insensitive substrings anywhere in the name.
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
                // Each pattern is wrapped in letter lookarounds, so a pattern such as "US" matches
                // "US-01" and "US01" but not "USA". This pass is case-sensitive and compiles every
                // pattern again on each call.
                String regex = "(?<![A-Za-z])" + (String) iterator.next() + "(?![A-Za-z])";
                Intrinsics.checkNotNullParameter(regex, "pattern");
                Pattern pattern = Pattern.compile(regex);
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                if (pattern.matcher(name).find()) {
                    return category;
                }
            }
        }
        // When neither pass matches, the result is OTHER rather than null.
        return ProxyNodeCategory.OTHER;
    }

    /**
     * Returns only the first standalone pair of capitals, or "" when there is none. "JP Tokyo" and
     * "HK01" give "JP" and "HK", while "JPN" and "Japan" give "".
     */
    public final String extractCode() {
        MatchResult match = Patterns.stripPattern.find(this.name, 0);
        String code = "";
        if (match != null) {
            List groups = match.getGroupValues();
            code = StringsKt.replace((String) groups.get(1), " ", "", false);
        }
        return code;
    }

    /**
     * All 24 fields are compared, name and raw included, so two entries for the same server under
     * different names are not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProxyNode)) {
            return false;
        }
        ProxyNode node = (ProxyNode) other;
        if (!Intrinsics.areEqual(this.protocol, node.protocol) || !Intrinsics.areEqual(this.address, node.address) || this.port != node.port || !Intrinsics.areEqual(this.portSuffix, node.portSuffix) || !Intrinsics.areEqual(this.method, node.method) || this.alterId != node.alterId || !Intrinsics.areEqual(this.flow, node.flow) || !Intrinsics.areEqual(this.encryption, node.encryption) || !Intrinsics.areEqual(this.network, node.network) || !Intrinsics.areEqual(this.security, node.security) || !Intrinsics.areEqual(this.securityExtra, node.securityExtra) || !Intrinsics.areEqual(this.fingerprint, node.fingerprint) || !Intrinsics.areEqual(this.alpn, node.alpn) || this.allowInsecure != node.allowInsecure || !Intrinsics.areEqual(this.publicKey, node.publicKey) || !Intrinsics.areEqual(this.shortId, node.shortId) || !Intrinsics.areEqual(this.spiderX, node.spiderX) || !Intrinsics.areEqual(this.host, node.host) || !Intrinsics.areEqual(this.path, node.path) || !Intrinsics.areEqual(this.headerType, node.headerType) || !Intrinsics.areEqual(this.serviceName, node.serviceName) || !Intrinsics.areEqual(this.mode, node.mode) || !Intrinsics.areEqual(this.name, node.name) || !Intrinsics.areEqual(this.raw, node.raw)) {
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
