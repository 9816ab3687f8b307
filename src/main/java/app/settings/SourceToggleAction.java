/*
 * Runs one of three settings actions when b is called, chosen by variant. Variant 0 recomputes and
 * saves the hidden-source set for a TvSource, variant 1 sets a source's pinned state through
 * AppsViewModel, and any other variant handles the remote. The first two use the four-argument
 * constructor with a view model and a source. The third uses the Context constructor and either
 * shuts the remote down or sets a pending MutableState to true.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.orchard.tv.appleremote.AppleRemoteService;
import app.home.AppsViewModel;
import app.restriction.AppSettings;
import aerial.mitv.TvSource;
import apple.remote.AppleRemoteIdentity;
import apple.remote.State;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SourceToggleAction implements o3.a_2 {
    /**
     * Value 0 edits hidden sources, 1 pins, and any other value takes the Context branch. target
     * and argument must have the types that branch casts them to.
     */
    public final int variant;
    public final Object target;
    public final Object argument;
    public final boolean enabled;

    public SourceToggleAction(AppsViewModel appsViewModel, TvSource tvSource, boolean enabled, int variant) {
        this.variant = variant;
        this.target = appsViewModel;
        this.argument = tvSource;
        this.enabled = enabled;
    }

    @Override
    public final Object b() {
        int variant = this.variant;
        Unit unit = Z2.o_2.a;
        Object argument = this.argument;
        Object target = this.target;
        boolean enabled = this.enabled;
        switch (variant) {
            case 0:
                {
                    AppsViewModel appsViewModel = (AppsViewModel) target;
                    TvSource tvSource = (TvSource) argument;
                    appsViewModel.getClass();
                    AppSettings appSettings = AppSettings.instance;
                    String inputId = tvSource.id;
                    p3.j_2.e(inputId, "inputId");
                    Set hiddenSources = AppSettings.getHiddenSources();
                    // enabled picks one of two a3.E_2 operations, applied to the current hidden
                    // set and this source's id. The result replaces AppSettings.hiddenSources.
                    LinkedHashSet updatedSources = enabled ? a3.E_2.j0(hiddenSources, inputId) : a3.E_2.h0(hiddenSources, inputId);
                    AppSettings.hiddenSources.setValue(updatedSources);
                    Context context = AppSettings.appContext;
                    // Without AppSettings.appContext this branch cannot save and never returns
                    // normally: p3.j_2.k is called, and if it returns, throw null raises
                    // NullPointerException.
                    if (context == null) {
                        p3.j_2.k("app");
                        throw null;
                    }
                    SharedPreferences.Editor editor = k1.e_2.g(context, "settings", 0, "getSharedPreferences(...)");
                    editor.putStringSet("hidden_sources", AppSettings.getHiddenSources());
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background. updateLists runs only after both the in-memory value and this
                    // write.
                    editor.apply();
                    appsViewModel.updateLists();
                    return unit;
                }
            case 1:
                ((AppsViewModel) target).setSourcePinned((TvSource) argument, !enabled);
                return unit;
            default:
                {
                    Context context = (Context) target;
                    MutableState pendingState = (MutableState) argument;
                    // when the Apple remote is on, switch it off; otherwise only raise the pending flag
                    if (enabled) {
                        AppleRemoteIdentity appleRemoteIdentity = AppleRemoteIdentity.INSTANCE;
                        p3.j_2.e(context, "context");
                        // The stored "enabled" preference is set to false before the DISABLE
                        // intent starts AppleRemoteService, and the new State is handed to
                        // stateFlow last.
                        context.getSharedPreferences("apple_remote", 0).edit().putBoolean("enabled", false).apply();
                        context.startService(new Intent(context, AppleRemoteService.class)
                                .setAction("app.orchard.tv.appleremote.DISABLE"));
                        C3.H_2 stateFlow = AppleRemoteIdentity.stateFlow;
                        // isPaired is read from the context at this point; the other State
                        // arguments are null and 3.
                        State state = new State(null, AppleRemoteIdentity.isPaired(context), 3);
                        stateFlow.getClass();
                        stateFlow.h(null, state);
                    } else {
                        pendingState.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
        }
    }

    public SourceToggleAction(boolean enabled, Context target, MutableState argument) {
        variant = 2;
        this.enabled = enabled;
        this.target = target;
        this.argument = argument;
    }
}
