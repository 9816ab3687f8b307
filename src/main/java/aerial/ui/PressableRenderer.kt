/*
 * Implements one four-argument function whose behaviour is chosen by `kind` and whose input is
 * `state`, which is cast differently in each branch. Kind 0 resolves a `Typeface` through the
 * resolver held in `state` and returns it. Every other kind emits a composable layout node and
 * returns `Unit`. Kind 1 draws a media card: a thumbnail, an 8-unit spacer and a title. Any other
 * kind draws a rounded text chip. In both drawn branches, colours switch on
 * `PressableState.isActive()`.
 */
package aerial.ui

import A.N
import A.b0
import A.k
import A.l0
import A.l
import A.p
import A.S
import A.T
import A.B0_2
import A.T0_2
import A.v_2
import M.m_2
import aerial.model.MediaItem
import aerial.ui.components.Thumbnails
import aerial.ui.pressable.PressableState
import aerial.ui.theme.AppColors
import aerial.ui.theme.AppTypography
import android.graphics.Typeface
import r.D_2
import r.E_2
import r.s_2
import app.text.convert.K_2
import app.flow2.H_2
import app.flow2.I_2
import app.flow2.l_2
import app.flow2.q_2
import app.flow2.r_2
import app.flow2.w_2

class PressableRenderer(
    val kind: Int,
    val state: Any,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // In this branch `p1` to `p4` are the resolver's four inputs; `p3` and `p4` are
                // unwrapped through their `a` fields.
                val intrinsics = state as C0.d_2
                val result: I_2 = (intrinsics.m as l_2).b(
                    p1 as y0.j_2?,
                    p2 as w_2,
                    (p3 as q_2).a,
                    (p4 as r_2).a,
                )
                // An `H_2` result already holds its typeface in `i`; any other result is linked
                // ahead of the current `intrinsics.r`, and its `j` is returned.
                return if (result !is H_2) {
                    // Results that are not immutable are prepended to the tracked list.
                    val head = T0_2(result, intrinsics.r)
                    intrinsics.r = head
                    head.j as Typeface
                } else {
                    result.i as Typeface
                }
            }
            // Only `p2` and `p3` are used here: the press state and the composer; `p1` and `p4`
            // are ignored.
            1 -> {
                val item = state as MediaItem
                val pressState = p2 as PressableState
                val composer = p3 as v_2
                val alignment: M.c_2 = M.b_2.v
                val measurePolicy: s_2 = r.q_2.a(r.f_2.c, alignment, composer, 48)
                // Inlined layout node emission.
                val keyHash = composer.T
                // The same reduction is repeated in the chip branch, and its result is compared
                // with `composer.N()` below.
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val locals: B0_2 = composer.l()
                val modifier = M.j_2.a
                val materialized: m_2 = a.a_2.I(composer, modifier)
                val factory: l0.w_2 = l0.e_2.b
                composer.b0()
                // When `composer.S` is true, a new node is built from `factory`; otherwise
                // `composer.l0()` is called instead.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                A.b_2.A(composer, measurePolicy, l0.e_2.e)
                A.b_2.A(composer, locals, l0.e_2.d)
                val setKeyHash: l0.d_2 = l0.e_2.f
                // The key is written again only when the node is new or the stored key differs
                // from the one just computed.
                if (composer.S || composer.N() != compositeKey) {
                    A.k_2.H(compositeKey, composer, compositeKey, setKeyHash)
                }
                A.b_2.A(composer, materialized, l0.e_2.c)
                val active = pressState.active
                // Shared by the 132 by 74 thumbnail and the title, so the text wraps at the
                // thumbnail's edge.
                val width = 132f
                Thumbnails.thumbnail(
                    item,
                    active,
                    androidx.compose.foundation.layout.a_2.p(modifier, width, 74f),
                    composer,
                    384,
                )
                j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(modifier, 8f))
                // The title colour follows `isActive()`, while the thumbnail gets the `active`
                // property, so a change in either can affect the card.
                val style = K_2.a(
                    AppTypography.itemTitle,
                    if (pressState.isActive()) AppColors.textPrimary else AppColors.textSecondary,
                    0L,
                    null,
                    0L,
                    null,
                    0,
                    16777214,
                )
                j1.g_2.d(
                    item.title,
                    androidx.compose.foundation.layout.a_2.q(modifier, width),
                    style,
                    null,
                    2,
                    false,
                    1,
                    0,
                    composer,
                    1597488,
                    936,
                )
                // Closes the node opened by `b0()` above; skipping it would leave the composer's
                // node structure unbalanced.
                composer.p(true)
            }
            else -> {
                val label = state as String
                val pressState = p2 as PressableState
                val composer = p3 as v_2
                // Text and background colours switch together, so the focused chip uses
                // `textOnFocus` on `chipFocused`.
                val textColor = if (pressState.isActive()) AppColors.textOnFocus else AppColors.textPrimary
                val background = if (pressState.isActive()) AppColors.chipFocused else AppColors.chipBackground
                // The rounded shape is applied to the background first, and padding of 16 by 8 is
                // wrapped around that.
                val shape: w.d_2 = w.e_2.b(24f)
                val chipModifier: m_2 = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.a(M.j_2.a, background, shape),
                    16f,
                    8f,
                )
                val alignment: M.d_2 = M.b_2.s
                val measurePolicy: E_2 = D_2.a(r.f_2.g(6f), alignment, composer, 54)
                // Inlined layout node emission.
                val keyHash = composer.T
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val locals: B0_2 = composer.l()
                val materialized: m_2 = a.a_2.I(composer, chipModifier)
                val factory: l0.w_2 = l0.e_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.l0()
                }
                A.b_2.A(composer, measurePolicy, l0.e_2.e)
                A.b_2.A(composer, locals, l0.e_2.d)
                val setKeyHash: l0.d_2 = l0.e_2.f
                if (composer.S || composer.N() != compositeKey) {
                    A.k_2.H(compositeKey, composer, compositeKey, setKeyHash)
                }
                A.b_2.A(composer, materialized, l0.e_2.c)
                j1.g_2.d(
                    label,
                    null,
                    K_2.a(AppTypography.chipLabel, textColor, 0L, null, 0L, null, 3, 16744446),
                    null,
                    0,
                    false,
                    1,
                    0,
                    composer,
                    1572864,
                    954,
                )
                // Both drawn branches fall through to the shared `return Unit`; only kind 0
                // returns a value.
                composer.p(true)
            }
        }
        return Unit
    }
}
