package app.vpn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Region a node belongs to, found from its name: keywords (names, cities, flags) are searched
 * ignoring case, patterns (two-letter and three-letter codes) as whole codes. OTHER stays last.
 */
public enum ProxyNodeCategory {
    HK("香港", Arrays.asList("香港", "Hong Kong", "HongKong", "🇭🇰"), Arrays.asList("HK", "HKG")),
    TW("台湾", Arrays.asList("台湾", "臺灣", "台北", "Taiwan", "🇹🇼"), Arrays.asList("TW", "TWN")),
    JP("日本", Arrays.asList("日本", "东京", "大阪", "Japan", "Tokyo", "Osaka", "🇯🇵"), Arrays.asList("JP", "JPN")),
    SG("狮城", Arrays.asList("新加坡", "狮城", "Singapore", "🇸🇬"), Arrays.asList("SG", "SGP")),
    KR("韩国", Arrays.asList("韩国", "首尔", "Korea", "Seoul", "🇰🇷"), Arrays.asList("KR", "KOR")),
    US("美国", Arrays.asList("美国", "洛杉矶", "硅谷", "西雅图", "United States", "America", "Los Angeles", "San Jose", "Seattle", "🇺🇸"), Arrays.asList("US", "USA")),
    UK("英国", Arrays.asList("英国", "伦敦", "United Kingdom", "Britain", "London", "🇬🇧"), Arrays.asList("UK", "GB", "GBR")),
    DE("德国", Arrays.asList("德国", "法兰克福", "Germany", "Frankfurt", "🇩🇪"), Arrays.asList("DE", "DEU")),
    OTHER("其他", Collections.<String>emptyList(), Collections.<String>emptyList());

    /** All constants in declaration order. */
    public static final List<ProxyNodeCategory> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;
    public final List<String> keywords;
    public final List<String> patterns;

    ProxyNodeCategory(String label, List<String> keywords, List<String> patterns) {
        this.label = label;
        this.keywords = keywords;
        this.patterns = patterns;
    }
}
