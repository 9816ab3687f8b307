/*
 * One-argument handler whose kind picks among settings actions on the apps view model. The actions
 * are: guarding an action behind PIN verification, removing a key from the layout store's file
 * set, two toggles, and collecting app keys from the saved layout order. For both toggles, turning
 * on acts directly or opens a Pin state, while turning off goes through requireUnlock first. Each
 * branch casts its argument to the type it expects, so a wrong type throws ClassCastException.
 */
package app.wallpaper;

import app.folders.FolderStore;
import app.home.AppsViewModel;
import app.home.Wallpaper;
import app.home.Pin;
import app.home.FocusArea;
import app.launcher.Folder;
import app.restriction.AppSettings;
import app.settings.NavigationAction;
import app.text.StringRegionSearch;
import kotlin.collections.builders.SetBuilder;
import collections.ListOps;
import collections.SetOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.Function1;
import results.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SettingsActionHandler implements Function1 {
    public final int kind;
    public final AppsViewModel viewModel;

    public SettingsActionHandler(AppsViewModel appsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = appsViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppsViewModel appsViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) obj;
                // The given action is wrapped so that, when the Pin runs it, sortOrder returns to
                // Idle before the action itself.
                QualityResetAction then = new QualityResetAction(appsViewModel, action, 1);
                appsViewModel.sortOrder.setValue(new Pin(PinMode.Verify, then));
                return unit;
            }
            case 1: {
                String key = (String) obj;
                FolderStore folderStore = appsViewModel.layoutStore;
                // The set is replaced by SetOps.minus's result and saved before the hidden list is
                // refreshed. When that list ends up empty, sortOrder switches to a Wallpaper state
                // for the hidden-apps area.
                folderStore.files = SetOps.minus((Set) folderStore.files, key);
                folderStore.save();
                appsViewModel.refreshHidden();
                if (((List) appsViewModel.hiddenApps.getValue()).isEmpty()) {
                    appsViewModel.sortOrder.setValue(new Wallpaper(FocusArea.HiddenApps));
                }
                return unit;
            }
            case 2: {
                boolean locked = ((Boolean) obj).booleanValue();
                AppSettings settings = AppSettings.instance;
                // Nothing happens when the requested value already matches homeLocked. Locking
                // applies at once; unlocking waits for requireUnlock.
                if (locked != ((Boolean) AppSettings.homeLocked.getValue()).booleanValue()) {
                    if (locked) {
                        AppSettings.setHomeLocked(true);
                    } else {
                        appsViewModel.requireUnlock(new NavigationAction(appsViewModel, 23));
                    }
                }
                return unit;
            }
            case 3:
                // Turning on sets sortOrder to a Pin in Create mode; turning off calls
                // requireUnlock first.
                if (((Boolean) obj).booleanValue()) {
                    appsViewModel.sortOrder.setValue(new Pin(PinMode.Create, new NavigationAction(appsViewModel, 21)));
                } else {
                    appsViewModel.requireUnlock(new NavigationAction(appsViewModel, 22));
                }
                return unit;
            default: {
                Set installed = (Set) obj;
                FolderStore folderStore = appsViewModel.layoutStore;
                SetBuilder result = new SetBuilder();
                Iterator it = ((List) folderStore.order).iterator();
                // Walks at most 13 visible entries; a folder adds up to 9 of its installed, visible apps.
                int count = 0;
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // The limit is checked right after taking the next key, so the walk stops as
                    // soon as 13 entries have been counted.
                    if (count >= 13) {
                        break;
                    }
                    // Keys in folderStore.files are skipped and not counted. A folder counts only
                    // if it has an installed app outside that set. An installed plain key is added
                    // and counted, an "input:" key is counted but not added, and any other key is
                    // skipped. Example: the order [folder with 12 such apps, "input:x",
                    // uninstalled "c"] yields 9 apps and a count of 2.
                    if (!((Set) folderStore.files).contains(key)) {
                        Folder folder = folderStore.getFolder(key);
                        if (folder != null) {
                            Iterable apps = folder.apps;
                            ArrayList visible = new ArrayList<>();
                            for (Object app : apps) {
                                String appKey = (String) app;
                                if (!((Set) folderStore.files).contains(appKey) && installed.contains(appKey)) {
                                    visible.add(app);
                                }
                            }
                            if (visible.isEmpty()) {
                                continue;
                            }
                            // Only the first 9 visible apps in folder order are taken; duplicates
                            // across folders collapse in the set.
                            result.addAll(ListOps.take(9, visible));
                        } else if (installed.contains(key)) {
                            result.add(key);
                        } else if (!StringRegionSearch.startsWith(key, "input:")) {
                            continue;
                        }
                        count++;
                    }
                }
                // The builder is finished through ResultKt.build and returned as the handler's
                // result.
                return ResultKt.build(result);
            }
        }
    }
}
