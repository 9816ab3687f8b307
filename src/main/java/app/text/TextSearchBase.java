/*
 * Declares no members; all its behavior is inherited from ComposeHelpersKt.
 */
package app.text;

import j1.ComposeHelpersKt;

public abstract class TextSearchBase extends ComposeHelpersKt {

}
