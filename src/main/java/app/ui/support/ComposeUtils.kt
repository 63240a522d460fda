/*
 * Gathers static helpers in the companion of an abstract class whose two abstract callbacks are
 * left to subclasses. The functions that take a composer and a changed mask share one shape: they
 * build a dirty mask from per-argument checks, either call composer.N() or emit nodes, and then
 * store a lambda that replays the same arguments in scope.d whenever composer.s() is non-null. The
 * remaining helpers pack floats, key codes and text-unit markers into Longs, compute a Base64
 * SHA-256 pin for a certificate key, add text spans, format line-break flags and walk semantics
 * nodes. They also check index ranges and parse protocol names, and they keep no state between
 * calls.
 */
package app.ui.support

import B.S_2
import B.x_2
import G.I_2
import G.N0_2
import G.j0_2
import G.p_2
import J0.m_2
import J0.n_2
import Z.B_2
import Z.M_2
import Z.g_2
import Z.o_2
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.View
import app.ui.support.CompositionLocalsCompat as AndroidCompositionLocals_androidKt
import b.u_2
import b.w_2
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.roundToInt
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import m0.Q_2
import okhttp3.Protocol
import r.T_2
import r.r_2
import u0.k_2
import v0.h_2
import v0.s_2
import app.vpn.ConnectionState
import app.vpn.VpnUiState
import app.vpn.ProxyNode
import app.main.MainViewModel
import app.main.ThemeColors
import app.main.ButtonIcons
import app.main.ActionFunction
import app.main.NodeInfoContent
import app.main.SpeedCardContent
import app.main.SubscriptionCardContent
import app.main.TickListener
import app.main.ToolbarFunction
import app.main.SpeedActions
import app.links.ServiceControl
import app.ui.common.CommonWidgets
import app.ui.common.CommonHelpers

// Consolidated Android/Compose utility helpers.
abstract class ComposeUtils {

    /**
     * Subclasses implement onFailure and onResult; nothing in the companion calls either one,
     * since the companion has no instance to call them on.
     */
    abstract fun onFailure(t: Throwable)

    abstract fun onResult(v: U0.b_2)

    companion object {
        // The three shared fields are public mutable statics through @JvmField; no function in
        // this file reads or writes them, so any caller can replace them at any time.
        @JvmField
        var sharedBitmap: g_2? = null

        @JvmField
        var sharedCanvas: Z.c_2? = null

        @JvmField
        var sharedDrawScope: b0.b_2? = null

        // A static final field through @JvmField; no code in this file reads it.
        @JvmField
        val VERSION = 66305

        // Returns a new modifier chained from this one and shape, passing fixed values for the
        // other arguments. ConnectionPanel and InfoRow apply it before setting their background,
        // so the background goes through the shape.
        @JvmStatic
        fun S.o_2.withShape(shape: M_2): S.o_2 {
            return androidx.compose.ui.graphics.a_2.a(this, 0.0f, shape, true, 124927)
        }

        // Registers onBack with a dispatcher taken from a local, the view tree or the context
        // chain, and throws if none of the three yields an owner. The callback object is built
        // once and kept. Its enabled state and its registration are rebuilt only when the keys
        // read through composer.f and composer.g report a change.
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: D1.a_2, composer: p_2, changed: Int) {
            composer.U(-361453782)
            // enabled takes bits 0-2 of the mask. When the caller left them empty, the check adds
            // 4 for true from composer.g and 2 otherwise, so changed = 0 with a true check gives
            // 4.
            val dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            // onBack adds 32 or 16 in bits 3-5. Masking with 0x13 and comparing to 18 keeps only
            // the 2 and 16 bits: 2 | 16 = 18 matches and may skip the body, while 4 | 16 = 20
            // masks to 16 and runs it.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.f(onBack)) 32 else 16) else dirty) and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                // The callback object gets this wrapped value from G.d_2.K, not onBack itself, so
                // a new onBack lambda reaches the existing callback without rebuilding it.
                val currentOnBack = G.d_2.K(onBack, composer)
                composer.T(-971159753)
                // The callback is created only when composer.I() returns the empty marker G.l_2.a.
                // After composer.c0 stores it, later passes reuse the same object, which keeps the
                // registration below stable.
                var rememberedCallback = composer.I()
                val empty = G.l_2.a
                if (rememberedCallback === empty) {
                    rememberedCallback = c.e_2(enabled, currentOnBack)
                    composer.c0(rememberedCallback)
                }
                val callback = rememberedCallback as c.e_2
                composer.q(false)
                composer.T(-971159481)
                // The enabler is rebuilt when either the callback or enabled is reported changed.
                // It is then handed to G.d_2.f, so a toggle of enabled reaches the kept callback
                // without a new registration.
                val callbackChanged = composer.f(callback) or composer.g(enabled)
                var rememberedEnabler = composer.I()
                if (callbackChanged || rememberedEnabler === empty) {
                    rememberedEnabler = c.c_2(0, callback, enabled)
                    composer.c0(rememberedEnabler)
                }
                val updateEnabled = rememberedEnabler as D1.a_2
                composer.q(false)
                G.d_2.f(updateEnabled, composer)
                composer.T(-2068013981)
                var owner = composer.k(c.h_2.a) as b.v_2?
                composer.T(1680121597)
                // Owner lookup falls back in a fixed order: the c.h_2.a local, then the sequence lookup
                // starting from the View in AndroidCompositionLocals_androidKt.f_2, then the
                // Context chain. The first non-null result wins.
                if (owner == null) {
                    val view = composer.k(AndroidCompositionLocals_androidKt.f_2) as View
                    owner = generateSequence(view, w_2.f).mapNotNull(w_2.g).firstOrNull() as b.v_2?
                }
                composer.q(false)
                if (owner == null) {
                    var context: Context? = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    // Unwrap the context until a dispatcher owner is found.
                    while (context is ContextWrapper && context !is b.v_2) {
                        context = context.baseContext
                    }
                    // When the loop stops on a context that is not a ContextWrapper, that context
                    // is dropped. A base context that is a b.v_2 but not a ContextWrapper
                    // therefore still leaves owner null.
                    if (context !is ContextWrapper) {
                        context = null
                    }
                    owner = context as b.v_2?
                }
                composer.q(false)
                // At this point all three lookups have failed, so the composition cannot continue
                // without an owner.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                // The dispatcher comes from the owner's u.value. The lifecycle owner read on the
                // next line is the second key for the registration.
                val dispatcher = (owner as b.l_2).u.value as u_2
                val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.u_2
                composer.T(-971159120)
                // A new registration object is built when the dispatcher, the lifecycle owner or
                // the callback changes. Otherwise the stored one is reused.
                val registrationChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(callback)
                var rememberedRegistration = composer.I()
                if (registrationChanged || rememberedRegistration === empty) {
                    rememberedRegistration = P.h_2(dispatcher, lifecycleOwner, callback, 3)
                    composer.c0(rememberedRegistration)
                }
                val register = rememberedRegistration as D1.c_2
                composer.q(false)
                // The effect is keyed on the lifecycle owner and the dispatcher only. A new
                // callback with the same two keys changes register but does not store a new I_2
                // here.
                val effectChanged = composer.f(lifecycleOwner) or composer.f(dispatcher)
                val rememberedEffect = composer.I()
                if (effectChanged || rememberedEffect === empty) {
                    composer.c0(I_2(register))
                }
            }
            // This runs after both branches, so a later recomposition replays the original
            // enabled, onBack and changed values.
            val scope = composer.s()
            if (scope != null) {
                scope.d = c.d_2(enabled, onBack, changed)
            }
        }

        // Emits one node whose modifier chains onDraw onto modifier through draw.a_2.a. The skip
        // test has the same 0x13 and 18 layout as in BackHandler, with onDraw checked through
        // composer.h.
        @JvmStatic
        fun DrawCanvas(modifier: S.o_2, onDraw: D1.c_2, composer: p_2, changed: Int) {
            composer.U(-932836462)
            val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.h(onDraw)) 32 else 16) else dirty) and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                r.c_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = S_2(changed, 5, modifier, onDraw)
            }
        }

        // Reads seven view-model flows, picks the current node and lays out the panel: a scrolling
        // column holding a section header, then a header column with the pulsing ring, the toggle
        // circle, a status row and an elapsed line, then three cards. onToggle is attached to the
        // toggle circle, goSettings to the header and goNodes to the node card. The refresh action
        // built from the view model goes to the subscription card.
        @JvmStatic
        fun ConnectionPanel(viewModel: MainViewModel, onToggle: D1.Function0, goNodes: D1.Function0, goSettings: D1.Function0, composer: p_2, changed: Int) {
            composer.U(-1384545819)
            // Four 3-bit fields: viewModel adds 4 or 2, onToggle 32 or 16, goNodes 256 or 128 and
            // goSettings 2048 or 1024, each only when the caller left that field empty.
            var dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onToggle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(goNodes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(goSettings)) 2048 else 1024)
            }
            // 0x493 masked to 1170 (1024 + 128 + 16 + 2) means every field holds its lower value
            // and bit 0 is clear. The body runs unless that holds and composer.z() is also true.
            if ((dirty and 0x493) != 1170 || !composer.z()) {
                // The local names do not follow the properties read: groups holds status,
                // latencies holds lastSubUpdateAtMs, subscription holds settings and speed holds
                // delays. The card contents further down receive them under these local names.
                val uiState = G.d_2.t(viewModel.connectionState, composer)
                val nodes = G.d_2.t(viewModel.nodes, composer)
                val selectedNodeId = G.d_2.t(viewModel.selectedNode, composer)
                val groups = G.d_2.t(viewModel.status, composer)
                val latencies = G.d_2.t(viewModel.lastSubUpdateAtMs, composer)
                val subscription = G.d_2.t(viewModel.settings, composer)
                val speed = G.d_2.t(viewModel.delays, composer)
                // When no node's id equals selectedNodeId, including when that id is null, the
                // code falls back to firstOrNull over the whole list. currentNode stays nullable and
                // is handed to the cards as is.
                val selectedNode = (nodes.value as List<*>).firstOrNull {
                    (it as ProxyNode).toUri() == selectedNodeId.value as String?
                } as ProxyNode?
                val currentNode = selectedNode ?: (nodes.value as List<*>).firstOrNull() as ProxyNode?

                composer.S(-251198121)
                // The clock is seeded with System.currentTimeMillis() once, when the slot is
                // empty. Later passes reuse the same j0_2, which is what TickListener and the
                // elapsed-time text both read.
                var rememberedClock = composer.I()
                val empty = G.l_2.a
                if (rememberedClock === empty) {
                    rememberedClock = j0_2(System.currentTimeMillis())
                    composer.c0(rememberedClock)
                }
                val now = rememberedClock as j0_2
                composer.q(false)
                composer.S(-251195394)
                // TickListener is built once around the kept clock and passed to G.d_2.d, so
                // rebuilding the panel does not create a second ticker.
                var rememberedTicker = composer.I()
                if (rememberedTicker === empty) {
                    rememberedTicker = TickListener(now, null)
                    composer.c0(rememberedTicker)
                }
                val ticker = rememberedTicker as D1.e_2
                composer.q(false)
                // The key argument is Unit, not any view-model state.
                G.d_2.d(ticker, composer, Unit)

                // Every node block in this method repeats one sequence: compute the policy, read
                // composer.P and composer.m(), build the modifier, call W(), set the policy,
                // locals, hash and modifier. The setters are shared through the o0.j_2 values read
                // once here.
                val modifierCompanion = S.l_2.a
                val scrollModifier = a.a_2.W(androidx.compose.foundation.layout.c_2.b, a.a_2.L(composer))
                val columnArrangement = r.j_2.b
                val columnPolicy = r_2.a(columnArrangement, S.b_2.o, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = S.a_2.d(composer, scrollModifier)
                val nodeConstructor = o0.j_2.b
                // When composer.O_3 is true the node is created through
                // composer.l(nodeConstructor); otherwise composer.f0() runs. Either way the four
                // setters follow in the same order.
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                val setMeasurePolicy = o0.j_2.f
                G.d_2.O(setMeasurePolicy, composer, columnPolicy)
                val setLocals = o0.j_2.e
                G.d_2.O(setLocals, composer, columnLocals)
                val setHash = o0.j_2.g
                // The hash setter runs only when O_3 is true or the value from composer.I()
                // differs from columnHash, so an unchanged hash is not written again.
                if (composer.O_3 || composer.I() != columnHash) {
                    A.k_2.l(columnHash, composer, columnHash, setHash)
                }
                val setModifier = o0.j_2.d
                G.d_2.O(setModifier, composer, columnModifier)
                // goSettings' field moves from bits 10-12 down by 3 into sectionHeader's third-argument
                // slot (mask 0x380); for example, 0x800 becomes 0x100. 0x36 sets both bits of the
                // first two fields.
                ServiceControl.sectionHeader("\u6781\u901f\u4ee3\u7406", ButtonIcons.icon, goSettings, composer, ((dirty shr 3) and 0x380) or 0x36)

                // The header column fills the width through c_2.a with 1.0f before b_2.e adds 26f,
                // 18f and the flag 5.
                val headerModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.a(modifierCompanion, 1.0f), 26f, 18f, 5)
                val centerHorizontally = S.b_2.p
                val headerPolicy = r_2.a(columnArrangement, centerHorizontally, composer, 48)
                val headerHash = composer.P
                val headerLocals = composer.m()
                val headerNodeModifier = S.a_2.d(composer, headerModifier)
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(setMeasurePolicy, composer, headerPolicy)
                G.d_2.O(setLocals, composer, headerLocals)
                if (composer.O_3 || composer.I() != headerHash) {
                    A.k_2.l(headerHash, composer, headerHash, setHash)
                }
                G.d_2.O(setModifier, composer, headerNodeModifier)

                // CONNECTING and STOPPING count as busy; only CONNECTED counts as connected. A
                // state that is neither counts as idle for the colors below.
                val connected = (uiState.value as VpnUiState).status == ConnectionState.CONNECTED
                val busy = (uiState.value as VpnUiState).status == ConnectionState.CONNECTING ||
                        (uiState.value as VpnUiState).status == ConnectionState.STOPPING
                val pulse = m.e_2.c(m.e_2.j("p", composer, 0), 1.0f, 1.12f, m.e_2.i(m.e_2.l(900, 6, null), 2, 4), "s", composer, 29112, 0)
                // The outer ring only pulses while connecting or stopping.
                val pulseScale = if (busy) (pulse.g.value as Number).toFloat() else 1.0f
                val ringSize = 226f
                val ringModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, ringSize)
                val ringPolicy = r.n_2.e(S.b_2.h, false)
                val ringHash = composer.P
                val ringLocals = composer.m()
                val ringNodeModifier = S.a_2.d(composer, ringModifier)
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(setMeasurePolicy, composer, ringPolicy)
                G.d_2.O(setLocals, composer, ringLocals)
                if (composer.O_3 || composer.I() != ringHash) {
                    A.k_2.l(ringHash, composer, ringHash, setHash)
                }
                G.d_2.O(setModifier, composer, ringNodeModifier)

                // The ring's size is 226f times pulseScale. While busy with a pulse value of 1.12
                // it becomes about 253.12f; in any other state it stays 226f.
                val pulseModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, ringSize * pulseScale)
                val circle = w.e_2.a
                val clippedPulse = pulseModifier.withShape(circle)
                val primary = ThemeColors.primary
                // An idle panel passes 0.04f for the outer ring and 0.07f for the inner 198f
                // circle. Connected or busy panels pass 0.06f and 0.12f.
                val outerColor = Z.t_2.b(if (!connected && !busy) 0.04f else 0.06f, primary)
                val rectangle = o_2.a_3
                r.n_2.a(androidx.compose.foundation.a_2.b(clippedPulse, outerColor, rectangle), composer, 0)
                r.n_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.f(modifierCompanion, 198f).withShape(circle),
                        Z.t_2.b(if (!connected && !busy) 0.07f else 0.12f, primary), rectangle
                    ), composer, 0
                )
                // The idle brush uses two fixed colour constants; any other state uses
                // ThemeColors.primary and primaryVariant.
                val brush: B_2 = if (!connected && !busy) {
                    C0.a_2.q(listOf(Z.t_2(o_2.c(4288524499L)), Z.t_2(o_2.c(4290233309L))))
                } else {
                    C0.a_2.q(listOf(Z.t_2(primary), Z.t_2(ThemeColors.primaryVariant)))
                }
                // onToggle is attached to the 170f circle through foundation.a_2.d, after the
                // brush is applied. The same handler is passed whatever the connection state is.
                val toggleModifier = androidx.compose.foundation.a_2.d(
                    7, onToggle,
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 170f).withShape(circle), brush),
                    null, false
                )
                val togglePolicy = r_2.a(r.j_2.c, centerHorizontally, composer, 54)
                val toggleHash = composer.P
                val toggleLocals = composer.m()
                val toggleNodeModifier = S.a_2.d(composer, toggleModifier)
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(setMeasurePolicy, composer, togglePolicy)
                G.d_2.O(setLocals, composer, toggleLocals)
                if (composer.O_3 || composer.I() != toggleHash) {
                    A.k_2.l(toggleHash, composer, toggleHash, setHash)
                }
                G.d_2.O(setModifier, composer, toggleNodeModifier)
                val white = Z.t_2.c
                val spacingSmall = 4f
                ServiceControl.sizedIcon(46f, white, spacingSmall, composer, 438)
                val spacingMedium = 6f
                r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacingMedium))
                // The label depends on the ordinal: 1, 2 and 3 each get their own text, while 0, 4
                // and any other ordinal share the last text.
                val toggleLabel = when ((uiState.value as VpnUiState).status.ordinal) {
                    1 -> "\u8fde\u63a5\u4e2d\u2026"
                    2 -> "\u5df2\u8fde\u63a5"
                    3 -> "\u65ad\u5f00\u4e2d\u2026"
                    else -> "\u70b9\u51fb\u8fde\u63a5"
                }
                D.E_2.b(toggleLabel, null, white, 15.intToTextUnit(), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                // These two q(true) calls close the toggle and ring blocks in reverse order. The
                // row, header and column blocks each get their own q(true) further down, so the
                // five W() calls and five q(true) calls balance.
                composer.q(true)
                composer.q(true)
                r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, 12f))

                // Also keyed by ordinal, 0 to 4. Any other ordinal throws NoWhenBranchMatchedException, so a new
                // ConnectionState constant needs a branch here.
                val status = when ((uiState.value as VpnUiState).status.ordinal) {
                    0 -> q1.g_2(Z.t_2(ThemeColors.textSecondary), "\u672a\u8fde\u63a5")
                    1 -> q1.g_2(Z.t_2(ThemeColors.warning), "\u6b63\u5728\u8fde\u63a5\u2026")
                    2 -> q1.g_2(Z.t_2(ThemeColors.success), "\u5df2\u8fde\u63a5 \u00b7 \u5168\u5c40\u4ee3\u7406")
                    3 -> q1.g_2(Z.t_2(ThemeColors.warning), "\u6b63\u5728\u65ad\u5f00\u2026")
                    4 -> q1.g_2(Z.t_2(ThemeColors.error), "\u8fde\u63a5\u5931\u8d25")
                    else -> throw NoWhenBranchMatchedException()
                }
                // The pair built above is read back by position: d holds the colour and e the text
                // shown in the status row.
                val statusColor = (status.d as Z.t_2).a
                val statusText = status.e as String
                val centerVertically = S.b_2.n
                val rowPolicy = T_2.b(r.j_2.a, centerVertically, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowNodeModifier = S.a_2.d(composer, modifierCompanion)
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(setMeasurePolicy, composer, rowPolicy)
                G.d_2.O(setLocals, composer, rowLocals)
                if (composer.O_3 || composer.I() != rowHash) {
                    A.k_2.l(rowHash, composer, rowHash, setHash)
                }
                G.d_2.O(setModifier, composer, rowNodeModifier)
                CommonWidgets.StatusDot(10f, 48, statusColor, composer)
                r.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(spacingMedium))
                D.E_2.b(statusText, null, statusColor, 15.intToTextUnit(), null, C0.l_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                composer.q(true)
                r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, spacingSmall))

                val errorState = ConnectionState.ERROR
                // Elapsed time while connected, the error while failed.
                val elapsed: String = if ((uiState.value as VpnUiState).status == ConnectionState.CONNECTED && (uiState.value as VpnUiState).startedAt > 0L) {
                    // A startedAt of 0 or less shows "00:00:00" even while connected. Hours are
                    // not wrapped at 24: a difference of 3725000 gives 3725 seconds and
                    // "01:02:05", and 360000 seconds give "100:00:00".
                    val seconds = ((Q.o_2.t(now.e, now) as N0_2).c - (uiState.value as VpnUiState).startedAt) / 1000
                    String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                } else if ((uiState.value as VpnUiState).status == errorState) {
                    (uiState.value as VpnUiState).error ?: ""
                } else {
                    "00:00:00"
                }
                // The error colour goes with the error text. Every other state uses one fixed
                // colour constant.
                val elapsedColor = if ((uiState.value as VpnUiState).status == errorState) ThemeColors.error else o_2.c(4287137928L)
                val elapsedSize = 13.intToTextUnit()
                D.E_2.b(
                    elapsed, androidx.compose.foundation.layout.b_2.c(modifierCompanion, 24f, 0.0f, 2), elapsedColor, elapsedSize, null, null, null, 0L, null,
                    null, 0L, 2, false, 2, 0, null, null, composer, 3120, 3120, 120816
                )
                composer.q(true)

                // goNodes' field stays in bits 7-9 (dirty and 0x380), matching card's
                // third argument. 0xc00 sets both bits of the fourth.
                ServiceControl.card(null, 0.0f, goNodes, O.f.b(-1655545921, NodeInfoContent(0, currentNode), composer), composer, (dirty and 0x380) or 0xc00, 3)
                // The speed card gets no click action (null) and the constant masks 3072 and 7. It
                // reads the current node, the full ui state and the delays flow.
                ServiceControl.card(null, 0.0f, null, O.f.b(218611944, SpeedCardContent(currentNode, uiState, speed), composer), composer, 3072, 7)
                composer.S(892283287)
                // The refresh action is rebuilt when composer.h reports a different view model, so
                // it never holds a stale instance.
                val viewModelChanged = composer.h(viewModel)
                var rememberedRefresh = composer.I()
                if (viewModelChanged || rememberedRefresh === empty) {
                    rememberedRefresh = SpeedActions(viewModel, 0)
                    composer.c0(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as D1.a_2
                composer.q(false)
                // The subscription card gets the refresh action and the kept clock, along with the
                // settings, nodes, status and lastSubUpdateAtMs states under their local names.
                ServiceControl.card(null, 0.0f, onRefresh, O.f.b(-643692217, SubscriptionCardContent(subscription, nodes, groups, latencies, now), composer), composer, 3072, 3)
                r.c_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, 16f))
                composer.q(true)
            } else {
                composer.N()
            }
            // Both branches reach this point, so the panel is replayed with its four original
            // arguments and changed.
            val scope = composer.s()
            if (scope != null) {
                scope.d = ToolbarFunction(viewModel, onToggle, goNodes, goSettings, changed)
            }
        }

        // Shows o.r_2.c only when the state's value is an o.m_2. For any other value it stores a
        // replay lambda with flag 0 and returns without emitting anything. In the body branch the
        // modifier argument is not read; S.l_2.a goes to o.r_2.c and to the replay lambda instead.
        @JvmStatic
        fun StateContent(state: o.o_2, onAction: D1.a_2, modifier: S.o_2?, config: x_2, composer: p_2, changed: Int) {
            composer.U(645832757)
            val stateDirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            // The modifier field is ORed in as 0x180 without any check. config then adds 2048 or
            // 1024, and the skip test uses the same 0x493 and 1170 layout as ConnectionPanel.
            var dirty = (if ((changed and 0x30) == 0) stateDirty or (if (composer.h(onAction)) 32 else 16) else stateDirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(config)) 2048 else 1024)
            }
            val usedModifier: S.o_2?
            if ((dirty and 0x493) == 1170 && composer.z()) {
                composer.N()
                usedModifier = modifier
            } else {
                val defaultModifier = S.l_2.a
                val value = state.a.value as o.n_2
                // The early return leaves before the holder logic, so o.r_2.c runs only for o.m_2
                // values.
                if (value !is o.m_2) {
                    val scope = composer.s()
                    if (scope != null) {
                        scope.d = o.a_2(state, onAction, defaultModifier, config, changed, 0)
                    }
                    return
                }
                // A new holder is built from the wrapped value when composer.f reports the value
                // changed or the slot is empty. Otherwise the kept holder goes to o.r_2.c.
                val valueChanged = composer.f(value)
                var holder = composer.I()
                if (valueChanged || holder === G.l_2.a) {
                    holder = o.h_2(CommonHelpers.wrapValue(value.a_3))
                    composer.c0(holder)
                }
                // Masking with 0x1ff0 keeps bits 4-12 and drops the state field. For example,
                // 0x9a4 (4 | 32 | 0x180 | 2048) becomes 0x9a0.
                o.r_2.c(holder as o.h_2, onAction, defaultModifier, config, composer, dirty and 0x1ff0)
                usedModifier = defaultModifier
            }
            // After a skip the original modifier is replayed; after the body, S.l_2.a is.
            val scope = composer.s()
            if (scope != null) {
                scope.d = o.a_2(state, onAction, usedModifier, config, changed, 1)
            }
        }

        // Emits a box that runs content first and then StateContent inside the same box. The box's
        // modifier is extended with i0.w_2.a over the state only when enabled is true.
        @JvmStatic
        fun ConnectionScaffold(state: o.o_2, onAction: D1.a_2, config: x_2, modifier: S.o_2?, enabled: Boolean, content: O.a_2, composer: p_2, changed: Int) {
            composer.U(-84584070)
            var stateDirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                stateDirty = stateDirty or (if (composer.h(onAction)) 32 else 16)
            }
            // The fields are state in bits 0-2, onAction in 3-5 and config in 6-8. The modifier
            // field is fixed at 0xc00, enabled adds 16384 or 8192, and content adds 131072 or
            // 65536. 0x12493 masked to 74898 is the all-lower-values case that may skip.
            var dirty = (if ((changed and 0x180) == 0) stateDirty or (if (composer.h(config)) 256 else 128) else stateDirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            val usedModifier: S.o_2?
            if ((0x12493 and dirty) == 74898 && composer.z()) {
                composer.N()
                usedModifier = modifier
            } else {
                val defaultModifier = S.l_2.a
                // When enabled is false the box keeps the plain default modifier, so the o.e_2
                // handler over the state is not attached.
                val boxModifier = if (enabled) i0.w_2.a(defaultModifier, o.g_2.a, o.e_2(state, null)) else defaultModifier
                val boxPolicy = r.n_2.e(S.b_2.d, true)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxNodeModifier = S.a_2.d(composer, boxModifier)
                val nodeConstructor = o0.j_2.b
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(o0.j_2.f, composer, boxPolicy)
                G.d_2.O(o0.j_2.e, composer, boxLocals)
                val setHash = o0.j_2.g
                if (composer.O_3 || composer.I() != boxHash) {
                    A.k_2.l(boxHash, composer, boxHash, setHash)
                }
                G.d_2.O(o0.j_2.d, composer, boxNodeModifier)
                // Shifting right by 15 and masking with 0xe moves content's field from bits 16-18
                // to bits 1-3. A content field of 131072 becomes 4.
                content.g(composer, (dirty shr 15) and 0xe)
                // The state and onAction fields pass through unchanged in 0x7e. Shifting config's
                // field left by 3 moves it into StateContent's config slot, so 256 becomes 2048.
                // The modifier slot is left empty, because StateContent fills in 0x180 itself.
                StateContent(state, onAction, null, config, composer, (dirty and 0x7e) or ((dirty shl 3) and 0x1c00))
                composer.q(true)
                usedModifier = defaultModifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = o.b_2(state, onAction, config, usedModifier, enabled, content, changed)
            }
        }

        // Passes prefetchState, modifier, measurePolicy and the provider wrapped by G.d_2.K into
        // one content lambda given to a.a_2.b. The skip test follows the same 0x493 and 1170
        // layout, with four 3-bit fields.
        @JvmStatic
        fun LazyListItems(itemProvider: kotlin.reflect.KProperty0<*>, modifier: S.o_2, prefetchState: t.A_2, measurePolicy: D1.e_2, composer: p_2, changed: Int) {
            composer.U(2002163445)
            var dirty = if ((changed and 6) == 0) (if (composer.h(itemProvider)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(prefetchState)) 256 else 128)
            }
            if (((if ((changed and 0xc00) == 0) dirty or (if (composer.h(measurePolicy)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.z()) {
                composer.N()
            } else {
                val currentProvider = G.d_2.K(itemProvider, composer)
                a.a_2.b(O.f.b(-1488997347, androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentProvider), composer), composer, 6)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = D.j_2(itemProvider, modifier, prefetchState, measurePolicy, changed, 2)
            }
        }

        // Stacks the label over the value in a column with rounded 12f corners and the surface
        // colour. The skip test with 0x93 and 146 covers the label, value and modifier fields.
        @JvmStatic
        fun InfoRow(label: String, value: String, modifier: S.o_2, composer: p_2, changed: Int) {
            composer.U(-406162406)
            var labelDirty = if ((changed and 6) == 0) (if (composer.f(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                labelDirty = labelDirty or (if (composer.f(value)) 32 else 16)
            }
            val dirty = if ((changed and 0x180) == 0) labelDirty or (if (composer.f(modifier)) 256 else 128) else labelDirty
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.N()
            } else {
                // The same 12f is used for the corner shape and for the first padding value passed
                // to b_2.b; 10f is the second padding value.
                val corner = 12f
                val rowModifier = androidx.compose.foundation.layout.b_2.b(
                    androidx.compose.foundation.a_2.b(modifier.withShape(w.e_2.a(corner)), ThemeColors.surface, o_2.a_3), corner, 10f
                )
                val columnPolicy = r_2.a(r.j_2.b, S.b_2.o, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnNodeModifier = S.a_2.d(composer, rowModifier)
                val nodeConstructor = o0.j_2.b
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(o0.j_2.f, composer, columnPolicy)
                G.d_2.O(o0.j_2.e, composer, columnLocals)
                val setHash = o0.j_2.g
                if (composer.O_3 || composer.I() != columnHash) {
                    A.k_2.l(columnHash, composer, columnHash, setHash)
                }
                G.d_2.O(o0.j_2.d, composer, columnNodeModifier)
                val labelSize = 12.intToTextUnit()
                // The label's field, masked with 0xe, goes straight into the text call's first
                // slot, ORed with the fixed 0xd80.
                D.E_2.b(
                    label, null, ThemeColors.textSecondary, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (dirty and 0xe) or 0xd80, 0, 131058
                )
                val valueSize = 18.intToTextUnit()
                val bold = C0.l_2.i
                // Shifting right by 3 moves the value's field into the text call's first slot, so
                // 32 becomes 4. The value text also passes 1 where the label passes 0, and uses
                // the bold weight.
                D.E_2.b(
                    value, null, ThemeColors.primary, valueSize, null, bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                    ((dirty shr 3) and 0xe) or 0x30d80, 3072, 122834
                )
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ActionFunction(label, value, modifier, changed, 1)
            }
        }

        // Emits one box with the fixed B.Q_2.a policy and runs content inside it.
        @JvmStatic
        fun IconBox(modifier: S.o_2, content: O.a_2, composer: p_2, changed: Int) {
            composer.U(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.N()
            } else {
                val measurePolicy = B.Q_2.a
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxNodeModifier = S.a_2.d(composer, modifier)
                val nodeConstructor = o0.j_2.b
                // Traced through the shifts, only ((dirty shr 3) and 0xe) shl 6 survives the 0x380
                // mask, and the 6 is dropped again when content's mask is read back. A content
                // field of 32 reaches content as 4.
                val nodeChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.W()
                if (composer.O_3) {
                    composer.l(nodeConstructor)
                } else {
                    composer.f0()
                }
                G.d_2.O(o0.j_2.f, composer, measurePolicy)
                G.d_2.O(o0.j_2.e, composer, boxLocals)
                val setHash = o0.j_2.g
                if (composer.O_3 || composer.I() != boxHash) {
                    A.k_2.l(boxHash, composer, boxHash, setHash)
                }
                G.d_2.O(o0.j_2.d, composer, boxNodeModifier)
                content.g(composer, (nodeChanged shr 6) and 0xe)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = S_2(changed, 0, modifier, content)
            }
        }

        // Puts the float's bits in the low 32 bits and ORs v2 over the top. toBits collapses every
        // NaN to one bit pattern, unlike the raw-bit packers further down. 15 with 0x100000000L
        // gives 0x141700000.
        @JvmStatic
        fun packFloatIntoLong(v1: Float, v2: Long) = v2 or(
                v1.toBits().toLong() and 0xFFFFFFFF)

        // The low word is always 0, because 0L and the mask is 0. Key code 4 becomes 0x400000000.
        @JvmStatic
        fun packKeyCode(keyCode: Int) = keyCode.toLong() shl 32 or(0L and
                0xFFFFFFFFL)

        @JvmStatic
        fun KeyEvent.keyCodeToLong() = packKeyCode(keyCode)

        // Both converters mark the high word with 0x100000000L, the same constant setSizeSpan
        // compares against in its first branch.
        @JvmStatic
        fun Double.doubleToTextUnit() = packFloatIntoLong(toFloat(), 0x100000000L)

        @JvmStatic
        fun Int.intToTextUnit() = packFloatIntoLong(toFloat(), 0x100000000L)

        // ACTION_DOWN maps to 2 and ACTION_UP to 1. Every other action, such as ACTION_MULTIPLE,
        // gives 0.
        @JvmStatic
        fun KeyEvent.keyEventType(): Int {
            return when (action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        // True when bits 32-39 carry a unit type, so 15.intToTextUnit(), which carries 0x1 there,
        // returns true.
        @JvmStatic
        fun Long.isSpecifiedType() = (this and 0xFF00000000L) != 0L

        // Maps a content Uri read-only from offset 0 for the channel's full size. It returns null
        // when the resolver gives no descriptor or when an IOException is thrown.
        // FileNotFoundException is an IOException, so a missing file also gives null; other
        // exception types propagate.
        @JvmStatic
        fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            return try {
                val fd = resolver.openFileDescriptor(uri, "r", null) ?: return null
                fd.use { desc ->
                    FileInputStream(desc.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        // A FileChannel mapping stays valid after its channel is closed, so
                        // returning the buffer from inside both use blocks is fine even though the
                        // descriptor and stream close on exit.
                        val buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                        return buffer
                    }
                }
            } catch (_: IOException) {
                null
            }
        }

        // Hashes the certificate's encoded public key with SHA-256 and returns "sha256/" followed
        // by the padded Base64 text of the 32-byte digest.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun X509Certificate.sha256Pin(): String {
            val publicKeyBytes = publicKey.encoded
            val byteCount = publicKeyBytes.size
            // The offset is 0 and the count equals the size, so neither check can throw here.
            // copyOfRange then makes a full copy that the digest reads.
            checkOffsetCount(publicKeyBytes.size.toLong(), 0L, byteCount.toLong())
            checkEndIndex(byteCount, publicKeyBytes.size)
            val keyBytes = publicKeyBytes.copyOfRange(0, byteCount)
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(keyBytes, 0, keyBytes.size)
            val digestBytes = messageDigest.digest()
            // Standard Base64 with padding.
            val map = j2.a_2.a
            // Four output bytes are produced for every started group of three. A 32-byte digest
            // gives (32 + 2) / 3 * 4 = 44 bytes, and end = 30 whole-group bytes.
            val encoded = ByteArray((digestBytes.size + 2) / 3 * 4)
            val end = digestBytes.size - digestBytes.size % 3
            var i = 0
            var index = 0
            while (i < end) {
                val first = digestBytes[i].toInt()
                val second = digestBytes[i + 1].toInt()
                val third = digestBytes[i + 2].toInt()
                i += 3
                encoded[index] = map[(first and 0xff) shr 2]
                encoded[index + 1] = map[((first and 3) shl 4) or ((second and 0xff) shr 4)]
                encoded[index + 2] = map[((second and 0xf) shl 2) or ((third and 0xff) shr 6)]
                encoded[index + 3] = map[third and 0x3f]
                index += 4
            }
            // For a 32-byte SHA-256 digest the remainder is 2, so only the second branch runs. The
            // first branch is reached only by lengths that leave a remainder of 1.
            when (digestBytes.size - end) {
                1 -> {
                    val first = digestBytes[i].toInt()
                    encoded[index] = map[(first and 0xff) shr 2]
                    encoded[index + 1] = map[(first and 3) shl 4]
                    // 61 is the ASCII code for '='. One leftover byte gets two padding characters;
                    // two leftover bytes get one.
                    encoded[index + 2] = 61
                    encoded[index + 3] = 61
                }
                2 -> {
                    val first = digestBytes[i].toInt()
                    val second = digestBytes[i + 1].toInt()
                    encoded[index] = map[(first and 0xff) shr 2]
                    encoded[index + 1] = map[((first and 3) shl 4) or ((second and 0xff) shr 4)]
                    encoded[index + 2] = map[(second and 0xf) shl 2]
                    encoded[index + 3] = 61
                }
            }
            return "sha256/" + String(encoded, Charsets.UTF_8)
        }

        // A colour equal to 16L adds no span. Any other value is converted by o_2.y and spans
        // start to end exclusively on both sides.
        @JvmStatic
        fun Spannable.setForegroundSpan(color: Long, start: Int, end: Int) {
            if (color != 16L) {
                this.setSpan(ForegroundColorSpan(o_2.y(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // The type read by m_2.b decides the span: 0x100000000L gives an absolute pixel size
        // rounded from density.I, 0x200000000L gives a relative size from m_2.c, and any other
        // type adds nothing.
        @JvmStatic
        fun Spannable.setSizeSpan(fontSize: Long, density: J0.b_2, start: Int, end: Int) {
            val type = m_2.b(fontSize)
            if (n_2.a(type, 0x100000000L)) {
                this.setSpan(
                    AbsoluteSizeSpan(density.I(fontSize).roundToInt(), false), start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (n_2.a(type, 0x200000000L)) {
                this.setSpan(RelativeSizeSpan(m_2.c(fontSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // These three helpers throw at once with the receiver as the message; the two
        // IllegalStateException variants behave identically.
        @JvmStatic
        fun String.throwIllegalArgument(): Nothing {
            throw IllegalArgumentException(this)
        }

        @JvmStatic
        fun String.throwIllegalStateError(): Nothing {
            throw IllegalStateException(this)
        }

        @JvmStatic
        fun  String.throwIllegalStateCheck(): Nothing {
            throw IllegalStateException(this)
        }

        // Reads three byte fields. Bits 0-7 hold the strategy, 8-15 the strictness and 16-23 the
        // word break, while bits 24-31 are ignored. 0x010203 gives Strategy.Balanced,
        // Strictness.Loose and WordBreak.None, and an unlisted byte prints Invalid.
        @JvmStatic
        fun lineBreakToString(lineBreak: Int): String {
            val strategy = lineBreak and 0xff
            val strictness = (lineBreak shr 8) and 0xff
            val wordBreak = (lineBreak shr 16) and 0xff
            return "LineBreak(strategy=${when(strategy) {
                1 -> "Strategy.Simple"
                2 -> "Strategy.HighQuality"
                3 -> "Strategy.Balanced"
                0 -> "Strategy.Unspecified"
                else -> "Invalid"
            }}" +
                ", strictness=${when(strictness) {
                    1 -> "Strictness.None"
                    2 -> "Strictness.Loose"
                    3 -> "Strictness.Normal"
                    4 -> "Strictness.Strict"
                    0 -> "Strictness.Unspecified"
                    else -> "Invalid"
                }}" +
                ", wordBreak=${when(wordBreak) {
                    1 -> "WordBreak.None"
                    2 -> "WordBreak.Phrase"
                    0 -> "WordBreak.Unspecified"
                    else -> "Invalid"
                }}" +
            ")"
        }

        // The receiver must be a ClassReference, or the cast throws ClassCastException. A
        // primitive class is swapped for its boxed class, so Int::class gives Integer and void
        // gives Void; any other class is returned as is.
        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> {
            val jClass = (this as ClassReference).jClass
            return if (jClass.isPrimitive) {
                when(jClass.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "char" -> Char::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Int::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "void" -> Void::class.java
                    else -> jClass
                }
            } else {
                jClass
            }
        }

        @JvmStatic
        fun javaClassOf(container: ClassBasedDeclarationContainer): Class<*> {
            return container.jClass
        }

        /**
         * Reports every scrollable semantics node below [node] to [collector], searching inside
         * each reported node with the next [depth].
         */
        @JvmStatic
        fun collectSemanticsNodes(node: v0.o_2, depth: Int, collector: k_2) {
            // Depth-first search with a growable stack that starts with 16 slots. A node's
            // children are pushed at the stack's end, and popping takes the last slot, so the most
            // recently pushed child is examined first.
            val stack = I.d_2(arrayOfNulls<v0.o_2>(16))
            var children = node.g(false, false, false)
            outer@ while (true) {
                // On entry and after each continue@outer, the current children list is pushed onto
                // the existing stack. Siblings still waiting there are examined after these
                // children.
                stack.d(stack.f, children)
                while (stack.l()) {
                    val child = stack.n(stack.f - 1) as v0.o_2
                    val coordinator = child.c()
                    // A node whose coordinator reports S0() as true is dropped together with its
                    // whole subtree. A null coordinator does not drop it here.
                    if (coordinator == null || !coordinator.S0()) {
                        val config = child.d
                        val properties = config.d
                        // Nodes carrying s_2.m or s_2.i are also dropped without descending.
                        if (!properties.containsKey(s_2.m) && !properties.containsKey(s_2.i)) {
                            // The coordinator is read again. When it is null at this point, the
                            // search stops with IllegalStateException instead of skipping the
                            // node.
                            val layoutCoordinator = child.c() ?: "Expected semantics node to have a coordinator.".throwIllegalStateCheck()
                            val bounds = Q_2.c(layoutCoordinator)
                            val left = Math.round(bounds.a_3)
                            val top = Math.round(bounds.b)
                            val right = Math.round(bounds.c)
                            val bottom = Math.round(bounds.d)
                            val rect = J0.i_2(left, top, right, bottom)
                            // A rectangle with zero width or height, after rounding, drops the
                            // node and its subtree.
                            if (left < right && top < bottom) {
                                // A node is reported only when it has both the v0.i_2.e action and
                                // an s_2.p range whose value is above 0. It is reported with depth
                                // + 1, and the search recurses into it with that same depth. Its
                                // siblings then continue at the current depth.
                                val scrollAction = config.d.get(v0.i_2.e) as D1.e_2?
                                val range = properties.get(s_2.p) as h_2?
                                if (scrollAction != null && range != null && ((range.b as D1.a_2).a() as Number).toFloat() > 0.0f) {
                                    val nextDepth = depth + 1
                                    collector.h(u0.m_2(child, nextDepth, rect, layoutCoordinator))
                                    collectSemanticsNodes(child, nextDepth, collector)
                                    continue
                                }
                                // A node that is laid out but not scrollable is passed through:
                                // its children are searched at the unchanged depth.
                                children = child.g(false, false, false)
                                continue@outer
                            }
                        }
                    }
                }
                // Reached only once the stack is empty.
                return
            }
        }

        // x fills the high 32 bits and y the low 32 with raw bits, so NaN payloads survive. 1f and
        // 0f give 0x3F80000000000000.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            return (x.toRawBits().toLong() shl 32) or
                    (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun defaultDensity(): J0.c_2 {
            return J0.c_2(1.0f, 1.0f)
        }

        // Same layout as packOffset, with the receiver in the high word.
        @JvmStatic
        fun  Float.packRawFloats(y: Float): Long {
            return (java.lang.Float.floatToRawIntBits(this).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
        }

        // Returns false when the lengths differ, and otherwise compares elements with equals. Zero
        // length against an empty list gives true. An offset + length past the array's end throws
        // instead of returning false.
        @JvmStatic
        fun Array<out Any?>.rangeEquals(offset: Int, length: Int, other: List<*>): Boolean {
            if (length == other.size) {
                for (i in 0 until length) {
                    if (this[offset + i] != other[i]) return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun  Array<out Any?>.arrayToString(offset: Int, length: Int, thisCollection: AbstractCollection<*>): String {
            // Three characters per element plus the two brackets is only a starting capacity;
            // StringBuilder grows past it for longer elements.
            val sb = StringBuilder(length * 3 + 2)
            sb.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    sb.append(", ")
                }
                val element = this[offset + index]
                // An element that is the collection itself prints as a marker, so its own toString
                // is not called and the output does not recurse without end.
                if (element === thisCollection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            return sb.append("]").toString()
        }

        // Adds exception as suppressed, doing nothing when it is the receiver itself, because
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException.
        @JvmStatic
        fun Throwable.addSuppressedSafe(exception: Throwable) {
            if (this === exception) return
            val apiVersion = z1.a_2.a
            // Below 19 the call goes through the reflected method in y1.a_2.a, and nothing happens
            // when that method is null. A null z1.a_2.a counts as the direct path.
            if (apiVersion != null && apiVersion < 19) {
                val method = y1.a_2.a
                method?.invoke(this, exception)
            } else {
                this.addSuppressed(exception)
            }
        }

        /**
         * Returns true if [len] bytes of [a] starting at [aStart] equal those of [b] starting at [bStart].
         *
         * @param aStart The starting offset of [a] to compare.
         * @param bStart The starting offset of [b] to compare.
         * @param len The count of elements to compare.
         * @param a The first array.
         * @param b The second array.
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun  regionMatches(
            aStart: Int,
            bStart: Int,
            len: Int,
            a: ByteArray,
            b: ByteArray
        ): Boolean {
            // Only element indexing bounds the reads, so a range past either array throws
            // ArrayIndexOutOfBoundsException. A len of 0 returns true.
            for (i in 0 until len) {
                if (a[i + aStart] != b[i + bStart]) return false
            }
            return true
        }

        /**
         * Checks [index] is non-negative and less than [size].
         *
         * @throws IndexOutOfBoundsException if [index] is negative or greater than or equals to [size].
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun  checkOffsetCount(size: Long, offset: Long, byteCount: Long) {
            // ORing the two values sets the sign bit when either is negative. Comparing size -
            // offset with byteCount avoids the overflow that offset + byteCount could cause. Size
            // 10, offset 4 and count 7 throws, because 6 < 7.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    "size=$size offset=$offset byteCount=$byteCount"
                )
            }
        }

        /**
         * Checks that [index] is a valid insertion position in the range of [0, [currentSize]] (both
         * bounds including) for a content of [currentSize] elements.
         *
         * @throws IndexOutOfBoundsException if [index] is negative or greater than [currentSize].
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun  checkPositionIndex(index: Int, currentSize: Int) {
            if (index < 0 || index > currentSize) {
                throw IndexOutOfBoundsException("index: $index, size: $currentSize")
            }
        }

        /**
         * Checks that the range described by [from] (inclusive) and [to] (exclusive) is within the bounds
         * of range 0..[size]. If the range is valid for the content of [size] elements, this
         * function returns silently; otherwise it throws an appropriate exception.
         *
         * @throws IndexOutOfBoundsException when [from] is less than zero or [to] is greater than [size].
         * @throws IllegalArgumentException when [from] is greater than [to].
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun  checkRange(from: Int, to: Int, size: Int) {
            // Bounds are checked before order, so from = 5, to = 3 and size = 2 throws
            // IndexOutOfBoundsException rather than IllegalArgumentException.
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
            }
            if (from > to) {
                throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
            }
        }

        /**
         * Checks that the end index [index] does not exceed [currentSize].
         *
         * @throws IndexOutOfBoundsException when [index] > [currentSize]
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun  checkEndIndex(index: Int, currentSize: Int) {
            if (index > currentSize) {
                throw IndexOutOfBoundsException(
                    "toIndex ($index) is greater than size ($currentSize)."
                )
            }
        }

        // Joins each element's string form with separator and no prefix or postfix. An empty list
        // gives an empty string.
        @JvmStatic
        fun <T> List<T>.joinToStringSafe(separator: String): String {
            return joinTo(StringBuilder(""), separator).toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun protocolFromString(str: String): Protocol {
            // Matching is exact and case-sensitive, so "HTTP/1.1" or a name with spaces throws
            // IOException. "h2" and "h2_prior_knowledge" map to different constants.
            return when (str) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $str")
            }
        }

        @JvmStatic
        fun Long.sizeToHalfSize(): Long {
            // This single value is rejected with "Size is unspecified"; any other bit pattern is
            // halved.
            return if (this == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            } else {
                // The high 32 bits are read as the width and the low 32 bits as the height. A size
                // of 100f by 50f passes 50f and 25f to a.a_2.d.
                val halfWidth = Float.fromBits((this shr 32).toInt()) / 2f
                val halfHeight = Float.fromBits((this and 0xFFFFFFFFL).toInt()) / 2f
                a.a_2.d(halfWidth, halfHeight)
            }
        }
    }
}
