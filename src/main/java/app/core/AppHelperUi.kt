@file:JvmMultifileClass
@file:JvmName("AppHelper")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp

// The Compose UI members of AppHelper. Other parts of the same class live in the other
// AppHelper*.kt files of this package.

/** Resolves composed modifiers and composition locals of a modifier for a layout node. */
fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** The same as materialize, under the name some callers use. */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** The same as materialize, under the name some callers use. */
fun rememberModifierGroup(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

/** Click handling with no press indication. */
fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier =
    modifier.clickable(interactionSource = null, indication = null) { onClick.invoke() }

/** Click handling with no ripple. */
fun clickableWithoutRipple(modifier: Modifier, onClick: Function0<*>): Modifier =
    modifier.clickable(interactionSource = null, indication = null) { onClick.invoke() }

/** A click on this area (the space outside a panel) dismisses it, with no press indication. It
 * takes no focus: Back (the focus's Exit) then reaches the panel's back handler at once. */
fun dismissOnOutsideClick(modifier: Modifier, onDismiss: Function0<*>): Modifier =
    modifier.focusProperties { canFocus = false }.clickable(interactionSource = null, indication = null) { onDismiss.invoke() }

/** Modifier.focusGroup() */
fun withFocusGroup(modifier: Modifier): Modifier = modifier.focusGroup()

/** value.sp as its packed TextUnit Long. */
fun intToPackedLong(value: Int): Long = value.sp.packedValue

/** Density(1f, 1f) */
fun getDensity(): Density = Density(1f, 1f)

/** Density(1f, 1f) */
fun unitDensity(): Density = Density(1f, 1f)
