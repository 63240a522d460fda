/*
 * Holds static helpers grouped in one companion object: proxy subscription and link parsing, small
 * Compose UI pieces for a settings screen, text layout and input helpers, okhttp header
 * validation, and an okio trie builder. Subscription data flows from parseLinks to parseLink,
 * which sends each scheme to its own branch or to parseUrlLink. Those parsers call parseHostPort,
 * decodeBase64, urlDecodeSafe and stringValue to build ProxyNode values, and any line that fails
 * is dropped. The composables are stateless apart from what SettingsScreen remembers and collects
 * from MainViewModel. The only state written outside a call's own locals is the view tag set by
 * obtainViewTagHolder.
 */
package app.links

import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.sp
import java.net.URLDecoder
import java.util.Base64
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import libv2ray.Libv2ray
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import okio.Buffer
import okio.ByteString
import com.jisu.proxy.R
import app.json.JsonParser
import app.main.AboutSection
import app.main.CoreSettingsSection
import app.main.MainViewModel
import app.main.RoutingSettingsSection
import app.main.SubscriptionSettingsSection
import app.main.TabIcons
import app.main.ThemeColors
import app.view.ViewTagHolder
import app.vpn.CoreEnvInitializer
import app.vpn.ProxyNode

abstract class LinkUtils {

    /**
     * Abstract; implementations receive a chain list and a hostname and return a list, and no
     * helper in the companion calls it.
     */
    abstract fun clean(chain: List<*>, hostname: String): List<*>

    companion object {

        @JvmStatic
        fun ellipsisOffsetRtl(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
                // f is the x position of the first ellipsized character, and getEllipsisStart is
                // relative to the line, so the line start is added.
                val f = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + layout.getLineStart(line))
                // Visible run width: from the ellipsis start to the line's right edge, plus the
                // width of the ellipsis glyph. Example: lineRight 120, f 40, ellipsis 10 gives 90.
                val measureText = (layout.getLineRight(line) - f) + paint.measureText("…")
                // With layout width 100, lineRight 120 and measureText 80, centred gives -20 - 10
                // = -30 and any other alignment gives -20 - 20 = -40.
                return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - layout.getLineRight(line)) - ((layout.width - measureText) / 2.0f)
                } else {
                    (layout.width - layout.getLineRight(line)) - (layout.width - measureText)
                }
            }
            return 0.0f
        }

        @JvmStatic
        fun obtainViewTagHolder(view: View): ViewTagHolder {
            // The cast is nullable but not safe, so a non-null tag of another type under this id
            // throws ClassCastException.
            val holder = view.getTag(R.id.glide_custom_view_target_tag) as ViewTagHolder?
            if (holder != null) {
                // Reusing the stored holder means repeated calls on the same view return the same
                // instance.
                return holder
            }
            val created = ViewTagHolder()
            view.setTag(R.id.glide_custom_view_target_tag, created)
            return created
        }

        @JvmStatic
        fun wordBoundaryAt(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
            val text = layoutResult.layoutInput.text.text
            if (text.isNotEmpty()) {
                val line = layoutResult.getLineForOffset(offset)
                if ((offset != 0 && line == layoutResult.getLineForOffset(offset - 1)) ||
                    (offset != text.length && line == layoutResult.getLineForOffset(offset + 1))
                ) {
                    return layoutResult.getBidiRunDirection(offset)
                }
            }
            // Also reached for empty text, so an empty field still gets a direction.
            return layoutResult.getParagraphDirection(offset)
        }

        @JvmStatic
        fun typeToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Takes the five-bit field starting at shift, giving 0 to 31. Example: 0b1100000 with
            // shift 5 gives 3.
            return (value shr shift) and 31
        }

        @JvmStatic
        fun isFlagEnabled(): Boolean {
            return LinkFlags.enabled
        }

        @JvmStatic
        fun Char.isWhitespaceChar(): Boolean {
            // Also true for Unicode space separators that Java does not call whitespace, such as
            // the no-break space U+00A0.
            return Character.isWhitespace(this) || Character.isSpaceChar(this)
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String): Headers {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            @Suppress("UNCHECKED_CAST")
            val copy = namesAndValues.clone() as Array<String>
            for (i in copy.indices) {
                // The explicit nullable type lets Java callers that pass a null element get a
                // clear message instead of a later failure.
                val value: String? = copy[i]
                requireNotNull(value) { "Headers cannot be null" }
                // Trimming happens before validation, so leading or trailing spaces never trip the
                // character checks.
                copy[i] = value.trim()
            }
            // Even indices are names and the following odd index is their value, and the size
            // check above keeps i + 1 in range.
            for (i in copy.indices step 2) {
                val name = copy[i]
                val value = copy[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return Headers.headersOf(*copy)
        }

        @JvmStatic
        fun parseLinks(content: String): List<ProxyNode> {
            // Trimmed first and then stripped of a leading byte order mark.
            var text = content.trim().removePrefix("\ufeff")
            // a subscription without any scheme is a base64 encoded list
            if (!text.contains("://")) {
                // If decoding fails the original text is kept and parsed line by line, so
                // plain-text content without a scheme still gets a pass.
                val decoded = decodeBase64(text)
                if (decoded != null) {
                    text = decoded
                }
            }
            // Empty input yields an empty list: decodeBase64 returns null for it, and the single
            // blank line is filtered out.
            return text.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .mapNotNull { parseLink(it) }
                .toList()
        }

        @JvmStatic
        fun parseLink(link: String): ProxyNode? {
            // Without "://" the whole link becomes the scheme, which normally matches no branch.
            val scheme = link.substringBefore("://").lowercase()
            return when (scheme) {
                "vmess" -> {
                    // The vmess body is base64 JSON. Anything after '#' is cut off before
                    // decoding, and a decode or parse failure rejects the link.
                    val json = decodeBase64(link.substringAfter("://").substringBefore('#')) ?: return null
                    val map = JsonParser(json).parse() as? Map<*, *> ?: return null
                    // Missing network defaults to "tcp", and "splithttp" is stored as "xhttp",
                    // matching parseUrlLink.
                    val network = stringValue(map, "net").ifEmpty { "tcp" }.lowercase()
                        .let { if (it == "splithttp") "xhttp" else it }
                    // "none" is stored as an empty string so later code can treat empty as no TLS.
                    val tls = stringValue(map, "tls").lowercase().let { if (it == "none") "" else it }
                    val address = stringValue(map, "add")
                    // Port is the only required numeric field. stringValue renders a JSON 443.0 as
                    // "443", so it parses.
                    val port = stringValue(map, "port").toIntOrNull() ?: return null
                    val id = stringValue(map, "id")
                    // A missing or non-numeric alterId becomes 0 instead of rejecting the link.
                    val alterId = stringValue(map, "aid").toIntOrNull() ?: 0
                    val security = stringValue(map, "scy").ifEmpty { "auto" }
                    val sni = stringValue(map, "sni")
                    val fingerprint = stringValue(map, "fp")
                    val alpn = stringValue(map, "alpn")
                    val host = stringValue(map, "host")
                    val path = stringValue(map, "path")
                    val headerType = stringValue(map, "type").let { if (it == "none") "" else it }
                    // For grpc the service name comes from "path", and path is also still filled
                    // from the same key.
                    val serviceName = if (network == "grpc") stringValue(map, "path") else ""
                    val remarks = stringValue(map, "ps")
                    ProxyNode(
                        protocol = "vmess",
                        address = address,
                        port = port,
                        id = id,
                        security = security,
                        alterId = alterId,
                        network = network,
                        tls = tls,
                        sni = sni,
                        fingerprint = fingerprint,
                        alpn = alpn,
                        host = host,
                        path = path,
                        headerType = headerType,
                        serviceName = serviceName,
                        remarks = remarks,
                        rawLink = link
                    )
                }
                "vless" -> parseUrlLink(link, "vless")
                "ss" -> {
                    // Remarks come from the fragment, percent-decoded, and are empty when there is
                    // no '#'.
                    val remarks = link.substringAfter('#', "").urlDecodeSafe()
                    // The body keeps only userinfo and host:port by cutting the fragment and any
                    // query.
                    var body = link.substringAfter("://").substringBefore('#').substringBefore('?').substringBefore("/?")
                    // the whole body may be base64 encoded
                    if (!body.contains('@')) {
                        // Legacy form: the whole body is base64 of method:password@host:port.
                        body = decodeBase64(body) ?: return null
                    }
                    // Splitting at the last '@' lets a password contain '@'.
                    val userInfo = body.substringBeforeLast('@')
                    // Drops a trailing "/..." path left after the port.
                    val hostPort = body.substringAfterLast('@').substringBeforeLast('/')
                    // Userinfo containing ':' is plain, percent-encoded method:password. Otherwise
                    // it is base64 of that pair.
                    val credentials = if (userInfo.contains(':')) {
                        userInfo.urlDecodeSafe()
                    } else {
                        decodeBase64(userInfo.urlDecodeSafe()) ?: return null
                    }
                    val (host, port) = parseHostPort(hostPort) ?: return null
                    // Only the first colon separates, so "aes-256-gcm:pa:ss" gives method
                    // "aes-256-gcm" and password "pa:ss". Without a colon both parts are the whole
                    // string.
                    val method = credentials.substringBefore(':')
                    val password = credentials.substringAfter(':')
                    // The password is stored as id and the cipher as security, under protocol
                    // "shadowsocks".
                    ProxyNode(
                        protocol = "shadowsocks",
                        address = host,
                        port = port,
                        id = password,
                        security = method,
                        remarks = remarks,
                        rawLink = link
                    )
                }
                "trojan" -> parseUrlLink(link, "trojan")
                else -> null
            }
        }

        @JvmStatic
        fun parseUrlLink(link: String, protocol: String): ProxyNode? {
            val remarks = link.substringAfter('#', "").urlDecodeSafe()
            val withoutFragment = link.substringBefore('#')
            val afterScheme = withoutFragment.substringAfter("://")
            // Empty when there is no '@', which gives an empty id.
            val userInfo = afterScheme.substringBeforeLast('@', "")
            // With no '@' the whole remainder is used, then the query and any trailing path are
            // cut off.
            val hostPort = afterScheme.substringAfterLast('@').substringBefore('?').substringBeforeLast('/')
            val query = if (withoutFragment.contains('?')) withoutFragment.substringAfter('?') else null
            val params: Map<String, String> = if (!query.isNullOrEmpty()) {
                // Keys are kept raw and values percent-decoded. A key without '=' maps to "", and
                // for a repeated key the last value wins.
                query.split('&').filter { it.isNotEmpty() }.associate {
                    it.substringBefore('=') to (if (it.contains('=')) it.substringAfter('=') else "").urlDecodeSafe()
                }
            } else {
                emptyMap()
            }
            val (host, port) = parseHostPort(hostPort) ?: return null
            val network = (params["type"] ?: "tcp").lowercase().let { if (it == "splithttp") "xhttp" else it }
            val tls = (params["security"] ?: if (protocol == "trojan") "tls" else "").lowercase()
                .let { if (it == "none") "" else it }
            val id = userInfo.urlDecodeSafe()
            val flow = params["flow"] ?: ""
            // Defaults to "none" when the link has no encryption parameter.
            val encryption = params["encryption"] ?: "none"
            // Falls back to the "peer" parameter when "sni" is absent.
            val sni = params["sni"] ?: params["peer"] ?: ""
            val fingerprint = params["fp"] ?: ""
            val alpn = params["alpn"] ?: ""
            // Either spelling enables it, but only the exact value "1" does, so "true" leaves it
            // false.
            val allowInsecure = params["allowInsecure"] == "1" || params["insecure"] == "1"
            val publicKey = params["pbk"] ?: ""
            val shortId = params["sid"] ?: ""
            val spiderX = params["spx"] ?: ""
            val hostHeader = params["host"] ?: ""
            val path = params["path"] ?: ""
            val headerType = params["headerType"] ?: ""
            val serviceName = params["serviceName"] ?: ""
            val mode = params["mode"] ?: ""
            return ProxyNode(
                protocol = protocol,
                address = host,
                port = port,
                id = id,
                flow = flow,
                encryption = encryption,
                network = network,
                tls = tls,
                sni = sni,
                fingerprint = fingerprint,
                alpn = alpn,
                allowInsecure = allowInsecure,
                publicKey = publicKey,
                shortId = shortId,
                spiderX = spiderX,
                host = hostHeader,
                path = path,
                headerType = headerType,
                serviceName = serviceName,
                mode = mode,
                remarks = remarks,
                rawLink = link
            )
        }

        // numbers from the JSON parser arrive as Double and are written without a fraction
        @JvmStatic
        fun stringValue(map: Map<*, *>, key: String): String {
            // A missing key and a JSON null both give "".
            val value = map[key] ?: return ""
            // Doubles are truncated, so 1.5 becomes "1". Other values use their toString.
            return if (value is Double) value.toLong().toString() else value.toString()
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" counts as needing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun packFloatPair(offset: Offset): Long {
            // Each coordinate is rounded to an Int. x goes to the high 32 bits and y's bits fill
            // the low 32. Example: (1.6, -2.4) packs as 0x00000002FFFFFFFE.
            val x = Math.round(offset.x)
            // Masking y stops a negative value from sign-extending over x.
            return (Math.round(offset.y).toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
        }

        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun scrollableWithOverscroll(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?
        ): Modifier {
            val context = LocalContext.current
            val config = LocalOverscrollConfiguration.current
            val overscrollEffect: OverscrollEffect = if (config != null) {
                ScrollableDefaults.overscrollEffect()
            } else {
                ScrollableDefaults.overscrollEffect()
            }
            val vertical = Orientation.Vertical
            return modifier
                .clipScrollableContainer(orientation)
                .then(overscrollEffect.effectModifier)
                .scrollable(
                    state,
                    orientation,
                    overscrollEffect,
                    enabled,
                    if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != vertical) reverseDirection else !reverseDirection,
                    flingBehavior,
                    interactionSource,
                    null
                )
        }

        @JvmStatic
        fun parseHostPort(value: String): Pair<String, Int>? {
            // IPv6 literal in brackets
            if (value.startsWith("[")) {
                // Bracketed IPv6: the host is the text between the brackets, without them, so
                // "[::1]:8080" gives ("::1", 8080).
                val host = value.substringAfter('[').substringBefore(']')
                // A bracketed host with no "]:" suffix has no port and is rejected.
                val port = value.substringAfter("]:", "").toIntOrNull() ?: return null
                return Pair(host, port)
            }
            val colon = value.lastIndexOf(':')
            // No colon, or a colon at index 0 (an empty host), returns null.
            if (colon <= 0) {
                return null
            }
            // Splits at the last colon, so "example.com:443" gives ("example.com", 443).
            val port = value.substring(colon + 1).toIntOrNull() ?: return null
            return Pair(value.substring(0, colon), port)
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val result = ExtractedText()
            val text = value.annotatedString.text
            result.text = text
            result.startOffset = 0
            result.partialEndOffset = text.length
            result.partialStartOffset = -1
            val selection = value.selection
            // min and max put a reversed selection in ascending order.
            result.selectionStart = selection.min
            result.selectionEnd = selection.max
            // 1 is ExtractedText.FLAG_SINGLE_LINE, set whenever the text has no line break.
            result.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            return result
        }

        @JvmStatic
        fun doubleFromBits(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7FFL).toDouble()
        }

        @JvmStatic
        @Composable
        fun SaveAndUpdateButton(onClick: () -> Unit) {
            Text(
                "\u4fdd\u5b58\u5e76\u66f4\u65b0",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeColors.Accent, RectangleShape)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        @JvmStatic
        fun densityOf(context: Context): Density {
            val fontScale = context.resources.configuration.fontScale
            // fontScale is read but not passed on, and the Density comes from the context alone.
            return Density(context)
        }

        @JvmStatic
        @Composable
        fun InputField(value: String, onValueChange: (String) -> Unit, singleLine: Boolean = true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp)
                    .border(1.5.dp, Color(0xFFDCE3EE), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 11.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                BasicTextField(
                    value,
                    onValueChange,
                    Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = ThemeColors.TextPrimary, fontSize = 13.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                    singleLine = singleLine
                )
            }
        }

        @JvmStatic
        @Composable
        fun InfoRow(label: String, value: String) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(label, Modifier.weight(1f), color = ThemeColors.TextSecondary, fontSize = 13.sp)
                Text(value, color = ThemeColors.TextPrimary, fontSize = 13.sp)
            }
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // The high value takes the top 32 bits. The low value is masked so a negative low, as
            // in packInts(1, -1) = 0x00000001FFFFFFFF, does not overwrite high.
            return low.toLong() and 0xFFFFFFFFL or (high.toLong() shl 32)
        }

        @JvmStatic
        @Composable
        fun LazyItemColumn(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues,
            reverseLayout: Boolean = false,
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit
        ) {
            UiParts.LazyList(
                modifier,
                state,
                contentPadding,
                reverseLayout,
                flingBehavior,
                userScrollEnabled,
                0,
                horizontalAlignment,
                verticalArrangement,
                null,
                null,
                content
            )
        }

        @JvmStatic
        fun rectFromOffsetSize(offset: Offset, size: Size): Rect {
            return Rect(
                offset.x,
                offset.y,
                offset.x + size.width,
                offset.y + size.height
            )
        }

        @JvmStatic
        @Composable
        fun SelectableChip(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) ThemeColors.Accent else ThemeColors.ChipBackground, RectangleShape)
                    .clickable(onClick = onClick)
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text,
                    color = if (selected) Color.White else Color(0xFF555555),
                    fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }

        @JvmStatic
        @Composable
        fun SettingsScreen(viewModel: MainViewModel) {
            val settings = viewModel.settings.collectAsState()
            val coreState = viewModel.status.collectAsState()
            val nodes = viewModel.nodes.collectAsState()
            val lastUpdated = viewModel.lastSubUpdateAtMs.collectAsState()
            val routingRules = viewModel.connectionState.collectAsState()
            // The three input states are seeded from settings only on first composition and
            // restored after recreation, so later settings changes do not overwrite what the user
            // typed.
            val localPortInput = rememberSaveable { mutableStateOf(settings.value.subUrl) }
            val dnsInput = rememberSaveable { mutableStateOf(settings.value.dns) }
            val subscriptionInput = rememberSaveable { mutableStateOf(settings.value.delayUrl) }
            // "?" when the core cannot be set up or asked for its version
            val coreVersion = remember {
                runCatching {
                    CoreEnvInitializer.instance.initialize(viewModel.getApplication())
                    runCatching { Libv2ray.checkVersionX() }.getOrDefault("?")
                }.getOrDefault("?")
            }
            // Null when no dispatcher owner is provided, in which case the header's back action
            // does nothing.
            val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // The column scrolls as a whole. The trailing spacer keeps the last card off the
            // bottom edge.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                UiParts.ScreenHeader("\u8bbe\u7f6e", TabIcons.icon) { back?.onBackPressed() }
                UiParts.SectionCard {
                    CoreSettingsSection(localPortInput, viewModel, settings, coreState, lastUpdated, nodes)
                }
                UiParts.SectionCard {
                    RoutingSettingsSection(viewModel, settings, dnsInput, routingRules)
                }
                UiParts.SectionCard {
                    SubscriptionSettingsSection(subscriptionInput, viewModel, settings)
                }
                UiParts.SectionCard {
                    AboutSection(coreVersion)
                }
                Spacer(Modifier.height(16.dp))
            }
        }

        @JvmStatic
        @Composable
        fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
            Row(
                Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title, color = ThemeColors.TextPrimary, fontSize = 14.sp)
                    Text(subtitle, color = ThemeColors.TextHint, fontSize = 11.sp)
                }
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = ThemeColors.Accent
                    )
                )
            }
        }

        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun SkippableItem(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any, index: Int, key: Any) {
            (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
                itemProvider.Item(index, key)
            }
        }

        @JvmStatic
        fun containsPosition(target: DragAndDropModifierNode, position: Offset): Boolean {
            // requireLayoutCoordinates would throw on a detached node, so both attachment checks
            // come first.
            if (!(target as Modifier.Node).node.isAttached) {
                return false
            }
            val coordinator = target.requireLayoutCoordinates()
            if (!coordinator.isAttached) {
                return false
            }
            val size = coordinator.size
            // Bounds are measured in root coordinates. Example: top-left (10, 10) and size 100 x
            // 50 accept x from 10 to 110 and y from 10 to 60.
            val topLeft = coordinator.localToRoot(Offset.Zero)
            val left = topLeft.x
            val top = topLeft.y
            val bottom = size.height + top
            val x = position.x
            if (left <= x && x <= size.width + left) {
                val y = position.y
                if (top <= y && y <= bottom) {
                    return true
                }
            }
            return false
        }

        // waits until no pointer of the current event is pressed any more
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitFinalState() {
            // Returns at once if nothing in the current event is pressed. Waiting in the Final
            // pass lets other handlers see each event first.
            var changes = currentEvent.changes
            while (changes.any { it.pressed }) {
                changes = awaitPointerEvent(PointerEventPass.Final).changes
            }
        }

        @JvmStatic
        suspend fun runInCoroutine(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
            // Captured outside awaitPointerEventScope so the loop checks the caller's job.
            val context = currentCoroutineContext()
            scope.awaitPointerEventScope {
                while (context.isActive) {
                    block()
                    awaitFinalState()
                }
            }
        }

        @JvmStatic
        fun decodeBase64(s: String): String? {
            // Removes all whitespace, including line breaks in wrapped subscription bodies, before
            // anything else.
            val compact = Regex("\\s").replace(s, "")
            if (compact.isEmpty()) {
                return null
            }
            return runCatching {
                // accept the URL-safe alphabet and missing padding
                val standard = compact.replace('-', '+').replace('_', '/')
                // Pads to a multiple of 4: length 6 gets "==", length 8 gets none. Length 9 gets
                // "===", which the decoder rejects, so the result is null.
                val padded = standard + "=".repeat((4 - standard.length % 4) % 4)
                // Bytes are read as UTF-8, and malformed sequences become replacement characters
                // rather than failing.
                String(Base64.getDecoder().decode(padded), Charsets.UTF_8)
            }.getOrNull()
        }

        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // The range must be non-empty, and every string must be at least byteStringOffset
            // long.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = fromIndex
            var first = byteStrings[from]
            val last = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // A string that ends exactly here is a prefix of the rest. Its index is recorded as
            // prefixIndex (otherwise -1) and it leaves the range.
            if (byteStringOffset == first.size) {
                prefixIndex = indexes[from]
                from++
                first = byteStrings[from]
            }
            // Because the input is sorted, differing first and last bytes mean the range branches
            // here, which calls for a select node.
            if (first[byteStringOffset] != last[byteStringOffset]) {
                var selectChoiceCount = 1
                // Counts distinct bytes by counting changes between neighbours. Bytes a, a, b, c
                // give 3.
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // Children start after the Ints already written, the two header Ints, and one byte
                // plus one slot per choice. With nodeOffset 0, an empty node and 3 choices, that
                // is Int 8.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == from || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        // Bytes are written unsigned, 0 to 255, in ascending order.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A single string that ends right after this byte needs no child, so its
                    // result index is stored directly.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Child pointers are negated so a reader can tell them from result
                        // indexes, which are never negative.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children are appended after the whole node, which is the position
                // childNodesOffset assumed.
                node.writeAll(childNodes)
            } else {
                // Scan node: counts the bytes shared by the first and last string, which by
                // sorting are shared by all. "abc" and "abd" from offset 0 give 2.
                val min = Math.min(first.size, last.size)
                var scanByteCount = 0
                var i = byteStringOffset
                while (i < min && first[i] == last[i]) {
                    scanByteCount++
                    i++
                }
                // Header of two Ints, one Int per scanned byte, then one slot for the result or
                // child pointer.
                val childNodesOffset = nodeOffset + node.size / 4 + 2 + scanByteCount + 1L
                // A negative count marks a scan node, while select nodes store a positive count.
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val end = scanByteCount + byteStringOffset
                for (j in byteStringOffset until end) {
                    node.writeInt(first[j].toInt() and 0xff)
                }
                if (from + 1 == toIndex) {
                    // A lone remaining string must end exactly where the scan stops.
                    check(end == byteStrings[from].size)
                    node.writeInt(indexes[from])
                } else {
                    val childNodes = Buffer()
                    // childNodes is still empty here, so the pointer is simply -childNodesOffset.
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    buildTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                if ('!' > c || c >= '\u007f') {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    )
                }
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts radix 2 through 36 inclusive.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (isSensitiveHeader(name)) "" else ": $value")
                    )
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1
            }
            if (b == null) {
                return 1
            }
            return (a as Comparable<Any>).compareTo(b)
        }

        @JvmStatic
        fun String.urlDecodeSafe(): String {
            return if (this.isEmpty()) {
                ""
            } else {
                try {
                    // '+' is escaped first so it stays literal instead of becoming a space.
                    // "a+b%20c" gives "a+b c".
                    URLDecoder.decode(this.replace("+", "%2B"), "UTF-8")
                } catch (th: Throwable) {
                    // A malformed escape such as "%zz" returns the input unchanged.
                    this
                }
            }
        }

        @JvmStatic
        fun charEquals(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperCase = Character.toUpperCase(a)
            val upperCase2 = Character.toUpperCase(b)
            // With ignoreCase, characters match when their upper cases match or the lower cases of
            // those upper cases match, so 'a' and 'A' are equal.
            return !(upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2))
        }

        @JvmStatic
        fun valuesEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic
        @JvmStatic
        fun typefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int {
            // W600 and heavier count as bold, so W500 italic gives 2.
            val isBold = fontWeight >= FontWeight.W600
            val isItalic = fontStyle == FontStyle.Italic
            return if (isItalic && isBold) {
                3
            } else if (isBold) {
                1
            } else if (isItalic) {
                2
            } else {
                0
            }
        }

        @JvmStatic
        fun ellipsisOffsetLtr(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                // Measured from the line's left edge so a negative lineLeft is included.
                val f = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + layout.getLineStart(line)) - lineLeft
                val measureText = paint.measureText("…") + f
                // With lineLeft -20, width 100, f 70 and ellipsis 10, measureText is 80. Centred
                // gives 20 + 10 = 30 and any other alignment gives 20 + 20 = 40.
                return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    Math.abs(lineLeft) + ((layout.width - measureText) / 2.0f)
                } else {
                    Math.abs(lineLeft) + (layout.width - measureText)
                }
            }
            return 0.0f
        }
    }
}
