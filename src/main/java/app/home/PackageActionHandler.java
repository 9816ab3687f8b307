/*
 * A single-argument callback that takes a package name and opens a system screen for it through
 * activity.launchIntent. Depending on kind, that screen is the app details settings page or the
 * uninstall request. Either way it returns Unit.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import app.orchard.tv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageActionHandler implements o3.c_2 {
    // 0 opens the app's details page, anything else asks to uninstall the app.
    public final int kind;
    public final MainActivity activity;

    public PackageActionHandler(int kind, MainActivity mainActivity) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object a(Object obj) {
        MainActivity activity = this.activity;
        // The argument is cast to String, so any other type throws ClassCastException here.
        String packageName = (String) obj;
        switch (this.kind) {
            case 0: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                // Uri.fromParts builds the package URI that names the app for both system actions.
                // FLAG_ACTIVITY_NEW_TASK lets the page start in its own task.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.launchIntent(intent);
                return Unit.INSTANCE;
            }
            default: {
                boolean forceScreensaver = MainActivity.forceScreensaver;
                Intent intent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.launchIntent(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
