@file:JvmMultifileClass
@file:JvmName("AppHelper")

package app.core

import androidx.compose.ui.Modifier

/*
 * AppHelper.styled, called only by the settings column (CategoryPageContent) between its
 * width(300.dp) and its liquidGlass background. Nothing in the code shows what it adds to the chain
 * (no body, no other caller): the modifier is handed on unchanged.
 */
fun styled(modifier: Modifier): Modifier = modifier
