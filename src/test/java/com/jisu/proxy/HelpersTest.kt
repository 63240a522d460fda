package com.jisu.proxy

import android.graphics.Typeface
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chain.Link
import app.layout.DelegatingNode
import app.layout.LayoutNode
import app.layout.ModifierLocalNode
import app.layout.NodeLink
import app.links.LinkUtils
import app.links.ServiceControl
import app.node.Node
import app.pointer.PointerKey
import app.runtime.LocalKeyToken
import app.tasks.PressDelayTask
import app.tasks.PressNode
import app.tasks.PressTiming
import app.tree.KeyedLocalProvider
import app.tree.ModifierLocalEntry
import app.tree.ModifierLocalKey
import app.ui.support.ComposeUtils
import app.ui.support.ComposeUtils.Companion.intToTextUnit
import app.ui.support.ComposeUtils.Companion.isSpecifiedType
import app.ui.support.ComposeUtils.Companion.sha256Pin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.Protocol
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The helpers the sources carry beside the app (LinkUtils, ComposeUtils, app.tree, app.tasks). */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private inline fun <reified T : Throwable> thrown(block: () -> Unit): T {
        try {
            block()
        } catch (t: Throwable) {
            if (t is T) return t
            throw t
        }
        throw AssertionError("expected ${T::class.java.simpleName}")
    }

    @Test
    fun headerListAndNameChecks() {
        val headers = LinkUtils.headersOf(" Accept ", " text/plain ", "X-Token", "a\tb")
        assertEquals(listOf("Accept", "X-Token"), headers.names().toList())
        assertEquals("text/plain", headers["accept"])
        assertEquals("a\tb", headers["X-Token"])

        val badName = thrown<IllegalArgumentException> { LinkUtils.headersOf("Bad Name", "v") }
        assertEquals("Unexpected char 0x20 at 3 in header name: Bad Name", badName.message)
        thrown<IllegalArgumentException> { LinkUtils.checkHeaderName("") }
        thrown<IllegalArgumentException> { LinkUtils.checkHeaderName("caf\u00e9") }
        thrown<IllegalArgumentException> { LinkUtils.headersOf("odd") }
        // a bad value of a sensitive header is left out of the message
        val secret = thrown<IllegalArgumentException> { LinkUtils.checkHeaderValue("k\u0001ey", "Authorization") }
        assertEquals("Unexpected char 0x01 at 1 in Authorization value", secret.message)
        val open = thrown<IllegalArgumentException> { LinkUtils.checkHeaderValue("k\u0001ey", "X-A") }
        assertTrue(open.message!!.endsWith(": k\u0001ey"))
    }

    @Test
    fun trieMatchesOkioOptions() {
        // Options sorts these to ab, abc, abd, b (caller indexes 3, 0, 1, 2); "ab" is kept as a prefix
        val callerOrder = listOf("abc", "abd", "b", "ab").map { it.encodeUtf8() }
        val options = Options.of(*callerOrder.toTypedArray())
        val field = Options::class.java.getDeclaredField("trie").apply { isAccessible = true }
        val expected = field.get(options) as IntArray

        val sorted = arrayListOf<ByteString>().apply { addAll(callerOrder.sorted()) }
        val node = Buffer()
        LinkUtils.buildTrie(0L, node, 0, sorted, 0, sorted.size, arrayListOf(3, 0, 1, 2))
        val trie = IntArray((node.size / 4).toInt()) { node.readInt() }
        assertArrayEquals(expected, trie)
        assertEquals(3, Buffer().writeUtf8("ab!").select(options))
    }

    @Test
    fun typefaceStyleForWeightAndStyle() {
        assertEquals(Typeface.BOLD_ITALIC, LinkUtils.typefaceStyle(FontWeight.Bold, FontStyle.Italic))
        assertEquals(Typeface.BOLD, LinkUtils.typefaceStyle(FontWeight.W600, FontStyle.Normal))
        assertEquals(Typeface.ITALIC, LinkUtils.typefaceStyle(FontWeight.W500, FontStyle.Italic))
        assertEquals(Typeface.NORMAL, LinkUtils.typefaceStyle(FontWeight.Normal, FontStyle.Normal))
    }

    private fun composePadding(name: String, layout: Layout, paint: TextPaint) =
        Class.forName("androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt")
            .getMethod(name, Layout::class.java, Int::class.java, android.graphics.Paint::class.java)
            .invoke(null, layout, 0, paint) as Float

    @Test
    fun ellipsisOffsetOnStaticLayout() {
        val paint = TextPaint().apply { textSize = 20f }
        // A centred line pulled left by a negative first-line margin. Robolectric's legacy
        // graphics never ellipsize (and its native graphics have no Linux Arm build), so the
        // real StaticLayout is told its ellipsis: 20 chars from index 10.
        fun layout(text: String) = SpannableString(text).let { spanned ->
            spanned.setSpan(LeadingMarginSpan.Standard(-10, 0), 0, text.length, 0)
            @Suppress("DEPRECATION")
            object : StaticLayout(spanned, 0, text.length, paint, 30, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false, TextUtils.TruncateAt.END, 30) {
                override fun getEllipsisCount(line: Int) = 20
                override fun getEllipsisStart(line: Int) = 10
            }
        }
        val ltr = layout("the quick brown fox jumps over the lazy dog")
        val rtl = layout("\u05d0\u05d1\u05d2 \u05d3\u05d4\u05d5 \u05d6\u05d7\u05d8 \u05d9\u05da\u05db \u05dc\u05dd\u05de \u05df\u05e0")
        val ltrOffset = LinkUtils.ellipsisOffsetLtr(ltr, 0, paint)
        assertEquals(composePadding("getEllipsizedLeftPadding", ltr, paint), ltrOffset, 0f)
        assertTrue(ltr.getLineLeft(0) < 0f && ltrOffset > 0f)
        val rtlOffset = LinkUtils.ellipsisOffsetRtl(rtl, 0, paint)
        assertEquals(composePadding("getEllipsizedRightPadding", rtl, paint), rtlOffset, 0f)
        assertTrue(rtl.getLineRight(0) > 30f && rtlOffset < 0f)
        // each applies to its own paragraph direction only
        assertEquals(0f, LinkUtils.ellipsisOffsetRtl(ltr, 0, paint), 0f)
        assertEquals(0f, LinkUtils.ellipsisOffsetLtr(rtl, 0, paint), 0f)
    }

    @Test
    fun certificatePin() {
        val pem = """
            -----BEGIN CERTIFICATE-----
            MIIBfDCCASOgAwIBAgIUR2ULRBbaQUrKdL5LbPDjiQ/sLPQwCgYIKoZIzj0EAwIw
            EzERMA8GA1UEAwwIcGluLnRlc3QwIBcNMjYxMjE1MTMxODQ1WhgPMjEyNjExMjEx
            MzE4NDVaMBMxETAPBgNVBAMMCHBpbi50ZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0D
            AQcDQgAEcbhMsqeAsoIglJdiQfMfo4J83CVXnWxODz4jSQiaInxxT6d7md4U597B
            Nlqs+l58mLpd/P1AZtwjdvfrLaghrqNTMFEwHQYDVR0OBBYEFNat4OElqXR8DBGz
            i3qrdT0hQwEXMB8GA1UdIwQYMBaAFNat4OElqXR8DBGzi3qrdT0hQwEXMA8GA1Ud
            EwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgLpAcwmCXCQtBqKmZb/SRi5Yh
            k6zmIVGp3kBS0r0c+gQCIEf9rRGhxjVg5S/Ar6MLQ4T3ct3C877b5vk3vRPxd/Ou
            -----END CERTIFICATE-----
        """.trimIndent()
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(pem.byteInputStream()) as X509Certificate
        // openssl x509 -pubkey | openssl pkey -pubin -outform der | openssl dgst -sha256 -binary | base64
        assertEquals("sha256//3IBTKJNyltigQBKL2f9kuTeeMRdjF05Jz+3Syu/334=", cert.sha256Pin())
        assertEquals(CertificatePinner.pin(cert), cert.sha256Pin())
    }

    @Test
    fun protocolNames() {
        for (protocol in Protocol.values()) {
            assertEquals(protocol, ComposeUtils.protocolFromString(protocol.toString()))
        }
        thrown<IOException> { ComposeUtils.protocolFromString("HTTP/1.1") }
        thrown<IOException> { ComposeUtils.protocolFromString("h3") }
    }

    @Test
    fun geometryBitAndTextUnitPacking() {
        assertEquals(0x1FFFFFFFFL, LinkUtils.packInts(1, -1))
        assertEquals(-0x100000000L or 5L, LinkUtils.packInts(-1, 5))
        assertEquals(0x00000002FFFFFFFEL, LinkUtils.packFloatPair(Offset(1.6f, -2.4f)))
        for (bits in listOf(0L, 1L, -1L, Long.MIN_VALUE, 0x7FFL, 0x123456789ABCDEFL)) {
            assertEquals(bits.toULong().toDouble(), LinkUtils.doubleFromBits(bits), 0.0)
        }
        assertEquals(0x3F80000040000000L, ComposeUtils.packOffset(1f, 2f))
        assertEquals((-3f).toRawBits().toLong() shl 32 or 0x7FC00000L, ComposeUtils.packOffset(-3f, Float.NaN))
        assertEquals(0x141700000L, 15.intToTextUnit())
        assertTrue(15.intToTextUnit().isSpecifiedType())
        assertEquals(3, LinkUtils.extractBits(0b1100000, 5))
        assertEquals(31, LinkUtils.extractBits(-1, 27))
        assertEquals(8, LinkUtils.typeToIndex(256))
        thrown<IllegalArgumentException> { LinkUtils.typeToIndex(3) }
        val rect = LinkUtils.rectFromOffsetSize(Offset(1f, 2f), Size(10f, 20f))
        assertEquals(Rect(1f, 2f, 11f, 22f), rect)
    }

    private fun key(default: String) = ModifierLocalKey(object : LocalKeyToken {
        override fun invoke(): Any = default
    })

    private class Consumer(private val provides: ServiceControl? = null) : ModifierLocalNode() {
        override fun getFallback(): ServiceControl = provides ?: super.getFallback()
    }

    @Test
    fun modifierLocalLookupOverNodeTree() {
        val key = key("default")
        val unprovided = key("fallback")
        val provider = KeyedLocalProvider().apply {
            entry = object : ModifierLocalEntry {
                override fun getKey() = key
                override fun getValue(): Any = "provided"
            }
        }
        // root layout: a delegating node whose delegate provides key; then a layout node whose
        // consumer provides nothing; then the layout node of the reading consumer
        fun layout(parent: LayoutNode?, head: Node): LayoutNode {
            val tail = NodeLink().apply { this.parent = head }
            head.kindSet = 32
            head.aggregateKindSet = 32
            return LayoutNode().apply {
                parentNode = parent
                nodes = Link().apply { this.head = head; this.tail = tail }
                head.layoutNode = this
            }
        }
        val delegating = DelegatingNode().apply { delegate = Consumer(provider).apply { kindSet = 32 } }
        val root = layout(null, delegating)
        val middle = layout(root, Consumer())
        val reader = Consumer().apply { attached = true }
        layout(middle, reader)

        assertEquals("provided", reader.findLocalValue(key))
        assertEquals("fallback", reader.findLocalValue(unprovided))
        thrown<IllegalArgumentException> { Consumer().findLocalValue(key) }
    }

    private class NodeElement<N : Modifier.Node>(private val node: N) : ModifierNodeElement<N>() {
        override fun create() = node
        override fun update(node: N) {}
        override fun hashCode() = System.identityHashCode(node)
        override fun equals(other: Any?) = other is NodeElement<*> && other.node === node
    }

    @Test
    fun pressDelayedUnderDelayingAncestor() {
        val delayedPress = PressNode()
        val plainPress = PressNode()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                Box(Modifier.then(NodeElement(PointerKey(true)))) {
                    Box(Modifier.size(10.dp).then(NodeElement(delayedPress)))
                }
                Box(Modifier.then(NodeElement(PointerKey(false)))) {
                    Box(Modifier.size(10.dp).then(NodeElement(plainPress)))
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val position = ComposeUtils.packOffset(3f, 4f)
        // Unconfined runs each task here up to its first suspension: an undelayed press is set at once
        val scope = CoroutineScope(Dispatchers.Unconfined)

        scope.launch { PressDelayTask.run(plainPress, position, MutableInteractionSource()) }
        assertEquals(Offset(3f, 4f), plainPress.job!!.pressPosition)

        val start = System.nanoTime()
        val job = scope.launch { PressDelayTask.run(delayedPress, position, MutableInteractionSource()) }
        assertNull(delayedPress.job)
        runBlocking { job.join() }
        assertTrue((System.nanoTime() - start) / 1_000_000 >= PressTiming.delayMs)
        assertEquals(Offset(3f, 4f), delayedPress.job!!.pressPosition)
    }
}
