/*
 * Holds the shared subscription state as process-wide state flows: the parsed node list, the
 * selected node key, per-node delays and speed results, settings and the last update time. Each
 * mutable flow has a read-only view for observers. init fills these once from SharedPreferences.
 * The save and select methods update a flow first and then persist it, so prefs must be
 * initialized before any of them is called, or they throw. fetchSubscriptionBody performs the HTTP
 * download used by the subscription fetch. Nodes are identified throughout by their toUri string.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import app.links.LinkUtils;

import app.vpn.ProxyNode;

import app.result.ResultKt;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.Request;
import app.http.Response;
import app.http.ResponseBody;

import app.request.RequestBuilder;

import app.call.RealCall;

import app.time.Durations;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.net.Proxy;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SubscriptionStore {
    public static final SubscriptionStore INSTANCE = new SubscriptionStore();
    /**
     * Starts empty; init and the subscription fetch replace it with a whole new list.
     */
    public static final MutableStateFlow<List<ProxyNode>> nodes = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final StateFlow nodesState = FlowKt.asStateFlow(nodes);
    /**
     * Null until init or a selection sets it; otherwise it holds the toUri string of the chosen
     * node.
     */
    public static final MutableStateFlow<String> selectedKey = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow selectedState = FlowKt.asStateFlow(selectedKey);
    /**
     * Keyed by node key; when init loads them, stored values of -2 are dropped.
     */
    public static final MutableStateFlow<Map<String, Long>> delays;
    public static final StateFlow delaysState;
    public static final MutableStateFlow<Map<String, SpeedResult>> speeds;
    public static final StateFlow speedsState;
    public static final MutableStateFlow<Settings> settings;
    public static final StateFlow settingsState;
    public static final MutableStateFlow<Long> subUpdated;
    public static final StateFlow subUpdatedState;
    /**
     * Null until init runs; every other reader here throws an uninitialized-property error while
     * it is null.
     */
    public static SharedPreferences prefs;

    static {
        // delays and speeds start from the same empty map instance; every update below replaces
        // the map with a new one.
        Map emptyMap = MapsKt.emptyMap();
        delays = StateFlowKt.MutableStateFlow(emptyMap);
        delaysState = FlowKt.asStateFlow(delays);
        speeds = StateFlowKt.MutableStateFlow(emptyMap);
        speedsState = FlowKt.asStateFlow(speeds);
        // These initial settings match the defaults init uses for missing preferences, so
        // observers see the same values before and after loading an empty store.
        settings = StateFlowKt.MutableStateFlow(new Settings("https://feed.example/sub?n=20", "hev", true, true, "1.1.1.1,8.8.8.8", 5, "https://www.gstatic.com/generate_204"));
        settingsState = FlowKt.asStateFlow(settings);
        // 0 is also the value init loads when no update time has been stored.
        subUpdated = StateFlowKt.MutableStateFlow(0L);
        subUpdatedState = FlowKt.asStateFlow(subUpdated);
    }

    /**
     * Returns the response body as text, or an empty string when the response has no body.
     */
    public static String fetchSubscriptionBody(String url, Proxy proxy) {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // Connect and read timeouts of 10 and 15 seconds are converted to milliseconds for the
        // builder.
        builder.connectTimeout = Durations.toMillis(10L, timeUnit);
        builder.readTimeout = Durations.toMillis(15L, timeUnit);
        // Without a proxy the builder keeps its default; the subscription fetch passes a SOCKS
        // proxy only on its retry.
        if (proxy != null) {
            Intrinsics.areEqual(proxy, builder.proxy);
            builder.proxy = proxy;
        }
        HttpClient httpClient = new HttpClient(builder);
        RequestBuilder requestBuilder = new RequestBuilder(2);
        requestBuilder.url(url);
        requestBuilder.header("User-Agent", "v2rayNG/2.3.11");
        Request request = requestBuilder.build();
        Response response = new RealCall(httpClient, request).execute();
        int code = response.code;
        String text;
        try {
            // Any status outside 200..299 throws with the code in the message, so a 404 yields
            // "HTTP 404"; the catch below still closes the response.
            if (200 > code || code >= 300) {
                throw new IllegalStateException("HTTP " + code);
            }
            ResponseBody responseBody = response.body;
            text = responseBody != null ? responseBody.string() : "";
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ResultKt.closeFinally(response, th);
            }
        }
        // On the success path the response is closed only after the body has been read into a
        // string.
        ResultKt.closeFinally(response, null);
        return text;
    }

    /**
     * Loads everything only on the first call; later calls return at once because prefs is already
     * set. Loaded values are published to the flows, and at the end the stored selection is
     * reconciled with the loaded nodes.
     */
    public static void init(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (prefs != null) {
            return;
        }
        // Mode 0 is the private mode, which makes the preferences file readable only by this app.
        prefs = ctx.getSharedPreferences("jisu", 0);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String subUrl = sharedPreferences.getString("sub_url", "https://feed.example/sub?n=20");
        // A null result also falls back to the default, so the loaded Settings never holds a null
        // string.
        if (subUrl == null) {
            subUrl = "https://feed.example/sub?n=20";
        }
        SharedPreferences sharedPreferences2 = prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String tunMode = sharedPreferences2.getString("tun_mode", "hev");
        if (tunMode == null) {
            tunMode = "hev";
        }
        SharedPreferences sharedPreferences3 = prefs;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        boolean bypassLan = sharedPreferences3.getBoolean("bypass_lan", true);
        SharedPreferences sharedPreferences4 = prefs;
        if (sharedPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        boolean blockQuic = sharedPreferences4.getBoolean("block_quic", true);
        SharedPreferences sharedPreferences5 = prefs;
        if (sharedPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String dns = sharedPreferences5.getString("dns", "1.1.1.1,8.8.8.8");
        if (dns == null) {
            dns = "1.1.1.1,8.8.8.8";
        }
        SharedPreferences sharedPreferences6 = prefs;
        if (sharedPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        int testSeconds = sharedPreferences6.getInt("test_seconds", 5);
        SharedPreferences sharedPreferences7 = prefs;
        if (sharedPreferences7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String delayUrl = sharedPreferences7.getString("delay_url", "https://www.gstatic.com/generate_204");
        if (delayUrl == null) {
            delayUrl = "https://www.gstatic.com/generate_204";
        }
        Settings loaded = new Settings(subUrl, tunMode, bypassLan, blockQuic, dns, testSeconds, delayUrl);
        MutableStateFlow mutableStateFlow = settings;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(loaded);
        SharedPreferences sharedPreferences8 = prefs;
        if (sharedPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        Long updated = sharedPreferences8.getLong("sub_updated", 0L);
        MutableStateFlow mutableStateFlow2 = subUpdated;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(updated);
        SharedPreferences sharedPreferences9 = prefs;
        if (sharedPreferences9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String body = sharedPreferences9.getString("sub_body", null);
        MutableStateFlow mutableStateFlow3 = nodes;
        // Without a stored body the node list keeps its current value.
        if (body != null) {
            List parsedNodes = LinkUtils.parseLinks(body);
            mutableStateFlow3.getClass();
            mutableStateFlow3.setValue(parsedNodes);
        }
        SharedPreferences sharedPreferences10 = prefs;
        if (sharedPreferences10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        String selected = sharedPreferences10.getString("selected", null);
        MutableStateFlow mutableStateFlow4 = selectedKey;
        // The stored key is published as it is here and checked against the loaded nodes at the
        // end of init.
        mutableStateFlow4.setValue(selected);
        try {
            SharedPreferences sharedPreferences11 = prefs;
            if (sharedPreferences11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            String delaysJson = sharedPreferences11.getString("delays", "{}");
            if (delaysJson == null) {
                delaysJson = "{}";
            }
            // Malformed JSON or a non-numeric value throws into the catch below, which discards
            // the error; delays stays unchanged because the map is published only once it is fully
            // built.
            JSONObject jSONObject = new JSONObject(delaysJson);
            MutableStateFlow mutableStateFlow5 = delays;
            Iterator<String> keys = jSONObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
            Sequence keySequence = SequencesKt.asSequence(keys);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Iterator it = keySequence.iterator(); it.hasNext();) {
                String key = (String) it.next();
                linkedHashMap.put(key, Long.valueOf(jSONObject.getLong(key)));
            }
            // entries stored as -2 are left out
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (Object obj : linkedHashMap.entrySet()) {
                // Example: a stored {"a":120,"b":-2} loads as {a=120}.
                if (((Number) ((Map.Entry) obj).getValue()).longValue() != -2) {
                    linkedHashMap2.put(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
                }
            }
            mutableStateFlow5.getClass();
            mutableStateFlow5.setValue(linkedHashMap2);
        } catch (Throwable th) {
            ResultKt.failure(th);
        }
        try {
            SharedPreferences sharedPreferences12 = prefs;
            if (sharedPreferences12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
            String speedsJson = sharedPreferences12.getString("speeds", "{}");
            if (speedsJson == null) {
                speedsJson = "{}";
            }
            JSONObject jSONObject2 = new JSONObject(speedsJson);
            MutableStateFlow mutableStateFlow6 = speeds;
            Iterator<String> keys2 = jSONObject2.keys();
            Intrinsics.checkNotNullExpressionValue(keys2, "keys(...)");
            Sequence keySequence2 = SequencesKt.asSequence(keys2);
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Iterator it = keySequence2.iterator(); it.hasNext();) {
                String key = (String) it.next();
                // A missing "l" or "s", or an entry that is not an object, throws, and the whole
                // speeds map is left unchanged.
                JSONObject jSONObject3 = jSONObject2.getJSONObject(key);
                long latency = jSONObject3.getLong("l");
                double rate = jSONObject3.getDouble("s");
                // optString gives an empty string when "e" is missing, and an empty string becomes
                // null; saveSpeeds does the reverse and writes null as an empty string.
                String error = jSONObject3.optString("e");
                if (error.length() == 0) {
                    error = null;
                }
                linkedHashMap3.put(key, new SpeedResult(key, latency, rate, error));
            }
            mutableStateFlow6.getClass();
            mutableStateFlow6.setValue(linkedHashMap3);
        } catch (Throwable th2) {
            ResultKt.failure(th2);
        }
        // keep the stored selection only if it still names a known node
        if (mutableStateFlow4.getValue() != null) {
            Iterable iterable = (Iterable) mutableStateFlow3.getValue();
            // An empty node list skips the loop and falls through to the reset below.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Object node : iterable) {
                    if (Intrinsics.areEqual(((ProxyNode) node).toUri(), mutableStateFlow4.getValue())) {
                        return;
                    }
                }
            }
        }
        // Otherwise the selection becomes the first node's key, or null when there are no nodes.
        // This change is made only in memory, and the key stored in prefs stays as it was.
        ProxyNode proxyNode = (ProxyNode) CollectionsKt.firstOrNull((List) mutableStateFlow3.getValue());
        mutableStateFlow4.setValue(proxyNode != null ? proxyNode.toUri() : null);
    }

    /**
     * Replaces the speed results entirely with list, keyed by each result's key. It then writes
     * them to prefs as a JSON object, together with the save time.
     */
    public static void saveSpeeds(List list) {
        try {
            Intrinsics.checkNotNullParameter(list, "list");
            Iterable iterable = list;
            // The capacity is derived from the list length but is never below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // When two results share a key, the later one wins, both here and in the JSON
                // object below.
                linkedHashMap.put(((SpeedResult) next).key, next);
            }
            MutableStateFlow mutableStateFlow = speeds;
            mutableStateFlow.getClass();
            // The flow is updated before the prefs check, so with prefs unset observers still see
            // the new map while the method throws.
            mutableStateFlow.setValue(linkedHashMap);
            JSONObject jSONObject = new JSONObject();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                SpeedResult speedResult = (SpeedResult) it2.next();
                String key = speedResult.key;
                // Each entry is written as {"l": latency, "s": bytes per second, "e": error}, the
                // layout init reads back.
                JSONObject entry = new JSONObject().put("l", speedResult.latencyMs).put("s", speedResult.bytesPerSec);
                String error = speedResult.error;
                if (error == null) {
                    error = "";
                }
                jSONObject.put(key, entry.put("e", error));
            }
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString("speeds", jSONObject.toString()).putLong("speeds_time", System.currentTimeMillis()).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
            }
        } catch (Throwable th) {
            // rethrow passes any throwable to the caller unchanged, including a checked
            // JSONException from put.
            throw rethrow(th);
        }
    }

    /**
     * Updates the selection in memory and persists it under "selected", which init restores.
     */
    public static void selectNode(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MutableStateFlow mutableStateFlow = selectedKey;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(key);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("selected", key).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
    }

    /**
     * Returns the node whose key equals the current selection, else the first node, or null when
     * the list is empty.
     */
    public static ProxyNode selectedNode() {
        Object next;
        MutableStateFlow mutableStateFlow = nodes;
        Iterator it = ((Iterable) mutableStateFlow.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((ProxyNode) next).toUri(), selectedKey.getValue())) {
                break;
            }
        }
        ProxyNode proxyNode = (ProxyNode) next;
        // A stale or null selection therefore falls back to the first node without changing
        // selectedKey.
        return proxyNode == null ? (ProxyNode) CollectionsKt.firstOrNull((List) mutableStateFlow.getValue()) : proxyNode;
    }

    /**
     * Merges map over the current delays, so a new value overwrites an old one with the same key.
     * It then publishes the result and persists the whole merged map as JSON. Because the method
     * is synchronized on the instance, two calls on it cannot both read the same old map and lose
     * one merge.
     */
    public final synchronized void saveDelays(Map map) {
        MutableStateFlow mutableStateFlow = delays;
        Map map2 = (Map) mutableStateFlow.getValue();
        Intrinsics.checkNotNullParameter(map2, "<this>");
        LinkedHashMap linkedHashMap = new LinkedHashMap(map2);
        linkedHashMap.putAll(map);
        mutableStateFlow.getClass();
        // Example: current {a=120} merged with map {a=-2, b=90} gives {a=-2, b=90}; both values
        // are saved, but after a restart init drops a.
        mutableStateFlow.setValue(linkedHashMap);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Map current = (Map) mutableStateFlow.getValue();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(current.size()));
        for (Object next : current.entrySet()) {
            // Each value is unboxed to a long before it goes into the JSON object.
            linkedHashMap2.put(((Map.Entry) next).getKey(), Long.valueOf(((Number) ((Map.Entry) next).getValue()).longValue()));
        }
        editor.putString("delays", new JSONObject(linkedHashMap2).toString()).apply();
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T lets checked exceptions pass
     * without a throws clause, and the return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
