/*
 * Routes one-argument callbacks from settings and home screens to their effect. The kind field
 * chooses the branch in invoke, and the inherited receiver supplies the object that branch acts
 * on. Kind 0 either steps a zoom level on the view model or steps the display backlight through a
 * fallback chain of backends. Kind 1 applies an input mode and reads it back, and most other kinds
 * write a flag or number to AppSettings, some also persisting it to the settings preferences file.
 * Kind 12 launches a job for each tracked entry before clearing them, kind 13 forwards an intent,
 * and any other kind hands a Throwable to an error callback.
 */
package app.settings;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;

import app.tv.AdbState;
import app.orchard.tv.MainActivity;
import aerial.mitv.BacklightController;
import aerial.mitv.TianciService;
import aerial.mitv.BacklightUtils;
import aerial.mitv.StandbyPolicy;
import aerial.mitv.PictureManagerAccess;
import aerial.mitv.SkyworthBacklightReader;
import aerial.mitv.ReflectiveMethods;
import aerial.mitv.TvInputSources;
import collection.JobSlots;
import kotlin.Unit;
import coroutines.CoroutineUtils;
import coroutines.ErrorCallback;
import functions.Function1;
import j1.ComposeHelpersKt;
import app.home.AppsViewModel;
import app.restriction.AppSettings;
import result.ResultKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import screen.ScreenJob;
import androidx.compose.runtime.MutableIntState;
import storage.PreferenceHelpers;
import tracking.JobBody;
import tracking.JobTracker;
import app.tv.settings.TvUiUtils;
import app.core.AppHelper;
import app.wallpaper2.AerialEnvironment;

import java.lang.reflect.Method;

public final class SettingsDispatcher extends FunctionReferenceImpl implements Function1 {
   /**
    * Selects the branch of invoke and so fixes what the receiver must be: an AppsViewModel for 0
    * and 1, a JobTracker for 12, a MainActivity for 13, and an ErrorCallback for any kind not
    * listed. The AppSettings kinds ignore the receiver. A receiver or argument of the wrong type
    * fails with ClassCastException.
    */
   public final int kind;

   /**
    * The first six arguments go unchanged to FunctionReferenceImpl, which stores the receiver that
    * invoke later casts; only kind is kept here.
    */
   public SettingsDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   /**
    * Returns Unit on every path, so all effects are side effects. The argument is a Number for
    * kinds 0, 1, 4 and 9, an AerialEnvironment for 6, an Intent for 13, a Throwable for the
    * default branch and a Boolean for the rest.
    */
   @Override
   public final Object invoke(Object value) {
      int one = 1;
      // Stays null unless the saved backlight preference holds a value from 1 to 100.
      Integer storedBacklight = null;
      // Result of the zoom or backlight step; on the backlight path a null here still reaches
      // setZoom when no backend reports a level.
      Float level = null;
      switch(kind) {
         case 0: {
            // Only the sign matters: a positive value steps up by one, and zero or a negative
            // value steps down by one.
            int direction = ((Number)value).intValue();
            AppsViewModel model = (AppsViewModel)this.receiver;
            Float zoom = model.zoom.getValue();
            boolean scrolling = model.scrollState.getValue();
            int down = -1;
            float newZoom = 1.0F;
            // Zoom mode applies only while scrolling with a known zoom; otherwise the same press
            // drives the display backlight in the else branch.
            if (scrolling && zoom != null) {
               Boolean pending = model.pendingSelection.getValue();
               Boolean yes = Boolean.TRUE;
               // With a pending selection, an upward press does nothing at all, while a downward
               // press skips the step below, so newZoom stays 1.0 and the pending flag is cleared.
               if (!Intrinsics.areEqual(pending, yes) || direction <= 0) {
                  if (!Intrinsics.areEqual(model.pendingSelection.getValue(), yes)) {
                     float current = zoom;
                     // The zoom step is taken only when DLP lumens are available; without them
                     // level stays null and the method returns before touching the model. Example:
                     // zoom 0.5 and an upward press give round(5.0) + 1 = 6, clamped to 1..10, so
                     // 0.6; at 1.0 an upward press clamps 11 to 10 and stays 1.0.
                     if (TvInputSources.getDlpLumens() != null) {
                        float scale = 10;
                        level = ComposeHelpersKt.clampInt(Math.round(current * scale) + (direction > 0 ? 1 : down), 1, 10) / scale;
                     }
                     if (level == null) {
                        return Unit.INSTANCE;
                     }
                     newZoom = level;
                  }
                  // Only a non-null flag is reset, so an unset flag stays unset.
                  if (model.pendingSelection.getValue() != null) {
                     Boolean no = Boolean.FALSE;
                     model.pendingSelection.setValue(no);
                  }
                  model.setZoom(newZoom);
                  // elapsedRealtime keeps counting through sleep and is not moved by wall-clock
                  // changes.
                  model.lastUpdate = SystemClock.elapsedRealtime();
                  MutableIntState slider = model.refreshSignal;
                  int stepCount = TvInputSources.volumeStepCount;
                  // Publishes the zoom in tenths, so 0.6 sets 6 and 1.0 sets 10.
                  slider.setIntValue(Math.round(newZoom * 10));
               }
            } else {
               Application app = model.getAppContext();
               SkyworthBacklightReader skyworth = SkyworthBacklightReader.INSTANCE;
               // Backends are tried in a fixed order and the first that applies decides the level;
               // break adjust jumps straight to setZoom with whatever level was obtained. When
               // isTvFengmiInstalled returns true, no backend runs and setZoom receives null.
               adjust: {
                  if (!TvInputSources.isTvFengmiInstalled(app)) {
                     PictureManagerAccess pictureManager = PictureManagerAccess.INSTANCE;
                     // Dividing the mode by 10 gives the 0..1 level that setZoom takes; a null
                     // mode falls through to the lumens and generic paths.
                     Number mode = pictureManager.getBacklightMode(app);
                     Number current;
                     if (mode != null) {
                        current = mode.intValue() / 10.0F;
                     } else {
                        current = null;
                     }
                     if (current != null) {
                        // The picture manager backlight runs in steps of 0 to 10
                        float currentLevel = current.floatValue();
                        float scale = 10;
                        // Unlike the zoom step this clamps to 0..10, so the backlight can reach 0.
                        // Example: mode 7 reads as 0.7; an upward press gives 7 + 1 = 8, target
                        // 0.8 and backlight 8.
                        float target = ComposeHelpersKt.clampInt(Math.round(currentLevel * scale) + (direction > 0 ? 1 : down), 0, 10) / 10.0F;
                        Object manager = pictureManager.getPictureManager(app);
                        if (manager != null) {
                           int backlight = Math.round(ComposeHelpersKt.clampFloat(target, 0.0F, 1.0F) * scale);
                           Class<Integer> intType = int.class;
                           if (intType != null) {
                              try {
                                 // The mode is set to 0 before the custom backlight is written.
                                 // Any reflective failure is wrapped by createFailure and
                                 // discarded, and level still takes target below, even when no
                                 // manager was found.
                                 Method setMode = PictureManagerAccess.findMethod(manager, "setBacklightMode", intType);
                                 if (setMode != null) {
                                    setMode.invoke(manager, 0);
                                 }
                                 Method setBacklight = PictureManagerAccess.findMethod(manager, "setCustomBacklight", intType);
                                 if (setBacklight != null) {
                                    setBacklight.invoke(manager, backlight);
                                 }
                              } catch (Throwable e) {
                                 ResultKt.createFailure(e);
                              }
                           }
                        }
                        level = target;
                     } else {
                        Number lumens = TvInputSources.getDlpLumens();
                        if (lumens != null) {
                           float currentLumens = lumens.floatValue();
                           // The lumens are read again here; if they are gone, or setDlpLumens
                           // returns false, level falls back to the unchanged reading, so setZoom
                           // never gets a value that was not applied.
                           if (TvInputSources.getDlpLumens() != null) {
                              float scale = 10;
                              // Uses the same 1..10 clamp as the zoom step: lumens 0.3 with a
                              // downward press give 3 - 1 = 2, level 0.2, and setDlpLumens
                              // receives 2.
                              level = ComposeHelpersKt.clampInt(Math.round(currentLumens * scale) + (direction > 0 ? 1 : down), 1, 10) / scale;
                           }
                           if (level != null) {
                              if (!TvInputSources.setDlpLumens(Math.round(level.floatValue() * 10))) {
                                 level = currentLumens;
                              }
                           } else {
                              level = currentLumens;
                           }
                        } else {
                           Float currentBacklight = BacklightUtils.getBacklightLevel(app, false);
                           if (currentBacklight != null) {
                              // The 0..1 fraction becomes a percent and roundToStep snaps it in
                              // the press direction; this target feeds the controller, vendor
                              // helper, settings and brightness writers below.
                              int percent = Math.round(currentBacklight.floatValue() * 100);
                              int target = BacklightUtils.roundToStep(percent, direction);
                              ContentResolver resolver = app.getContentResolver();
                              int vendorBacklight;
                              if (AppHelper.getBacklightLevel(app) != null) {
                                 vendorBacklight = 1;
                              } else {
                                 vendorBacklight = 0;
                              }
                              // The controller path is taken only when the vendor helper reports
                              // no level, neither hasTclSettings nor isPictureBacklightSet holds,
                              // and the controller reports support.
                              if (vendorBacklight == 0 && !BacklightUtils.hasTclSettings(app) && !BacklightUtils.isPictureBacklightSet(app)
                                    && BacklightController.isBacklightSupported(app)) {
                                 try {
                                    // The starting point for setBacklight is taken from the
                                    // in-memory cache, then a controller read, then the saved
                                    // preference (accepted only in 1..100), and last the percent
                                    // derived above. Example: no cache, a failed read and a saved
                                    // 40 give setBacklight(app, 40, target).
                                    Integer cached = BacklightUtils.cachedBacklight;
                                    if (cached == null && (cached = BacklightController.readBacklight(app)) == null) {
                                       int stored = app.getSharedPreferences("aerial", 0).getInt("mitv_backlight", -1);
                                       if (1 <= stored && stored < 101) {
                                          storedBacklight = stored;
                                       }
                                       if (storedBacklight != null) {
                                          percent = storedBacklight;
                                       }
                                    } else {
                                       percent = cached;
                                    }
                                    // setBacklight takes both start and target. Afterwards the
                                    // target is cached and saved, so the next press starts from it
                                    // even when the controller cannot be read. level is set from
                                    // target even when these calls throw.
                                    BacklightController.setBacklight(app, percent, target);
                                    BacklightUtils.cachedBacklight = target;
                                    app.getSharedPreferences("aerial", 0).edit().putInt("mitv_backlight", target).apply();
                                 } catch (Throwable e) {
                                    ResultKt.createFailure(e);
                                 }
                                 level = target / 100.0F;
                              } else {
                                 try {
                                    // The remaining backends are tried in order: vendor helper,
                                    // hasTclSettings, the picture backlight Global settings, the
                                    // IPC service, the second backlight reader, and last the
                                    // system brightness.
                                    if (vendorBacklight != 0) {
                                       AppHelper.setBacklight(app, target);
                                    } else if (BacklightUtils.hasTclSettings(app)) {
                                       TvUiUtils.setBacklightLevel(app, target);
                                    } else if (BacklightUtils.isPictureBacklightSet(app)) {
                                       // The vendor-prefixed key is written only if it already
                                       // exists, while picture_backlight is written on every pass
                                       // through this branch.
                                       if (Settings.Global.getString(resolver, "xiaomi_picture_backlight") != null) {
                                          Settings.Global.putInt(resolver, "xiaomi_picture_backlight", target);
                                       }
                                       Settings.Global.putInt(resolver, "picture_backlight", target);
                                    } else {
                                       TianciService ipc = TianciService.INSTANCE;
                                       // The IPC path steps from its own reading, not from target,
                                       // and takes level from a re-query after the write; break
                                       // adjust then skips the generic re-read below.
                                       Integer ipcLevel = ipc.queryBacklight(app);
                                       if (ipcLevel != null) {
                                          ipc.setBacklight(app, BacklightUtils.roundToStep(ipcLevel, direction));
                                          Number updated = ipc.queryBacklight(app);
                                          if (updated != null) {
                                             level = updated.intValue() / 100.0F;
                                          }
                                          break adjust;
                                       }
                                       // When ready is set but the query returned null, the chain
                                       // stops here with level still null.
                                       if (TianciService.ready) {
                                          break adjust;
                                       }
                                       Integer skyworthLevel = skyworth.getBacklight(app);
                                       if (skyworthLevel != null) {
                                          int adjusted = BacklightUtils.roundToStep(skyworthLevel, direction);
                                          // The reflected setter receives a value clamped to
                                          // 1..100, so a step below 1 is sent as 1. The level is
                                          // re-read after the call even if the setter threw.
                                          ReflectiveMethods api = skyworth.loadTianciApi(app);
                                          if (api != null) {
                                             try {
                                                api.setterMethod.invoke(api.instance, ComposeHelpersKt.clampInt(adjusted, 1, 100));
                                             } catch (Throwable e) {
                                                ResultKt.createFailure(e);
                                             }
                                          }
                                          Number updated = skyworth.getBacklight(app);
                                          if (updated != null) {
                                             level = updated.intValue() / 100.0F;
                                          }
                                          break adjust;
                                       }
                                       // Last resort: sets brightness mode to 0 (manual) before
                                       // writing, then scales the percent to the 0..255 brightness
                                       // range, never below 1. Example: target 50 gives 50 * 255 /
                                       // 100 = 127, and target 0 gives 0, written as 1.
                                       Settings.System.putInt(resolver, "screen_brightness_mode", 0);
                                       int brightness = target * 255 / 100;
                                       Settings.System.putInt(resolver, "screen_brightness", brightness >= 1 ? brightness : one);
                                    }
                                 } catch (Throwable e) {
                                    ResultKt.createFailure(e);
                                 }
                                 // Paths that reach here take their level from a fresh backlight
                                 // read, so setZoom gets what the device reports rather than
                                 // target; a null read leaves level null.
                                 level = BacklightUtils.getBacklightLevel(app, false);
                              }
                           }
                        }
                     }
                  }
               }
               // level may be null here, for instance when isTvFengmiInstalled is true or the
               // starting backlight could not be read.
               model.setZoom(level);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            // Applies the requested mode, then publishes the mode read back through readMode
            // rather than the one requested.
            int mode = ((Number)value).intValue();
            AppsViewModel model = (AppsViewModel)this.receiver;
            int stepCount = TvInputSources.volumeStepCount;
            TvInputSources.applyMode(model.getAppContext(), mode, false, false);
            StandbyPolicy state = TvInputSources.readMode(model.getAppContext());
            model.modeState.setValue(state);
            return Unit.INSTANCE;
         }
         // Cases 2 to 8 and 11 hand the value to AppSettings setters; 16, 19, 20 and 21 reach the
         // same setters as 3, 5, 7 and 8.
         case 2:
            AppSettings.setWallpaperAlwaysMoves((Boolean)value);
            return Unit.INSTANCE;
         case 3:
            AppSettings.setOneRowHome((Boolean)value);
            return Unit.INSTANCE;
         case 4:
            AppSettings.setHomeColumns(((Number)value).intValue());
            return Unit.INSTANCE;
         case 5:
            AppSettings.setShowAllNames((Boolean)value);
            return Unit.INSTANCE;
         case 6:
            AppSettings.setAerialQuality((AerialEnvironment)value);
            return Unit.INSTANCE;
         case 7:
            AppSettings.setScreensaverClock((Boolean)value);
            return Unit.INSTANCE;
         case 8:
            AppSettings.setScreensaverCaption((Boolean)value);
            return Unit.INSTANCE;
         case 9: {
            int minutes = ((Number)value).intValue();
            // The in-memory state is updated first, then the settings file under
            // screensaver_minutes.
            AppSettings.screensaverMinutes.setValue(minutes);
            Context context = AppSettings.app;
            // AppSettings.app is late-initialized; reaching this before it is set throws
            // UninitializedPropertyAccessException.
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putInt("screensaver_minutes", minutes);
            // apply queues the write asynchronously, while the state set above is visible at once.
            editor.apply();
            AdbState adbState = AdbState.INSTANCE;
            Context idleContext = AppSettings.app;
            if (idleContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            // Idle is enabled only when minutes is 0: 0 passes true and 15 passes false.
            AdbState.setIdleEnabled(idleContext, minutes != 0 ? false : one != 0);
            return Unit.INSTANCE;
         }
         case 10: {
            Boolean enabled = (Boolean)value;
            boolean enabledValue = enabled;
            // Same state-then-preferences pattern as case 9, keyed back_starts_screensaver; cases
            // 14, 15, 17 and 18 repeat it under their own keys.
            AppSettings.backStartsScreensaver.setValue(enabled);
            Context context = AppSettings.app;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putBoolean("back_starts_screensaver", enabledValue);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 11:
            AppSettings.setShowWeather((Boolean)value);
            return Unit.INSTANCE;
         case 12: {
            boolean enabled = (Boolean)value;
            // Only a false value acts; true leaves the tracker and its slots untouched.
            JobTracker tracker = (JobTracker)this.receiver;
            JobSlots jobs = tracker.jobs;
            if (!enabled) {
               // Jobs are launched only while the tracker holds a job; the slots are cleared and
               // the tracker released in either case.
               if (tracker.job != null) {
                  // Launch a job for every occupied slot of the table
                  Object[] entries = jobs.entries;
                  long[] metadata = jobs.metadata;
                  // Each long in metadata packs one byte per slot, eight slots per group, and the
                  // matching entry sits at index group * 8 + slot.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;
                     while(true) {
                        long word = metadata[group];
                        // The high-bit mask test on the word decides whether this group is scanned
                        // at all.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // count is 8 for each group before lastGroup and 7 for lastGroup
                           // itself, where group - lastGroup is 0 and ~0 >>> 31 is 1. Example:
                           // metadata of length 4 gives lastGroup 2, so groups 0 and 1 scan 8
                           // slots and group 2 scans 7.
                           int count = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < count; slot++) {
                              // A low byte under 128 marks a slot whose entry is launched;
                              // shifting by 8 brings the next slot's byte into place.
                              if ((0xffL & word) < 128L) {
                                 ScreenJob screenJob = (ScreenJob)entries[(group << 3) + slot];
                                 CoroutineUtils.launch(tracker.getScope(), null, new JobBody(tracker, screenJob, null, 0), 3);
                              }
                              word >>= 8;
                           }
                           // A short count means lastGroup was just scanned, so the loop ends.
                           if (count != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               }
               // Clearing comes after the loop because the launches read entries; clearing first
               // would launch nothing.
               jobs.clear();
               tracker.release();
            }
            return Unit.INSTANCE;
         }
         case 13: {
            Intent intent = (Intent)value;
            MainActivity activity = (MainActivity)this.receiver;
            boolean started = MainActivity.started;
            // Forwards the intent unchanged to the receiver activity's handleIntent.
            activity.handleIntent(intent);
            return Unit.INSTANCE;
         }
         case 14: {
            Boolean enabled = (Boolean)value;
            boolean enabledValue = enabled;
            AppSettings.largeClock.setValue(enabled);
            Context context = AppSettings.app;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putBoolean("large_clock", enabledValue);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 15: {
            Boolean enabled = (Boolean)value;
            boolean enabledValue = enabled;
            AppSettings.clockRight.setValue(enabled);
            Context context = AppSettings.app;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putBoolean("clock_right", enabledValue);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 16:
            AppSettings.setOneRowHome((Boolean)value);
            return Unit.INSTANCE;
         case 17: {
            Boolean enabled = (Boolean)value;
            boolean enabledValue = enabled;
            AppSettings.peekNextRow.setValue(enabled);
            Context context = AppSettings.app;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putBoolean("peek_next_row", enabledValue);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 18: {
            Boolean enabled = (Boolean)value;
            boolean enabledValue = enabled;
            AppSettings.homePlate.setValue(enabled);
            Context context = AppSettings.app;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("app");
               throw null;
            }
            SharedPreferences.Editor editor = PreferenceHelpers.edit(context, "settings", 0, "getSharedPreferences(...)");
            editor.putBoolean("home_plate", enabledValue);
            editor.apply();
            return Unit.INSTANCE;
         }
         case 19:
            AppSettings.setShowAllNames((Boolean)value);
            return Unit.INSTANCE;
         case 20:
            AppSettings.setScreensaverClock((Boolean)value);
            return Unit.INSTANCE;
         case 21:
            AppSettings.setScreensaverCaption((Boolean)value);
            return Unit.INSTANCE;
         default: {
            // Reached by any kind not listed above: the value must be a Throwable and the receiver
            // an ErrorCallback.
            Throwable error = (Throwable)value;
            ((ErrorCallback)this.receiver).handle(error);
            return Unit.INSTANCE;
         }
      }
   }
}
