package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import app.tv.AdbState;
import app.tv.HomeGuardUtilKt;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Home Guard as the framework binds it: Home pressed over another launcher brings Aerial back,
 * and so does a stock launcher coming back just after Aerial or named by the TV's running package
 * setting; standby asked through it locks the screen; after boot an enabled guard gets its revival sync.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardServiceTest {
    @Test
    public void homePressedOverAnotherLauncherBringsAerialBack() {
        Application app = RuntimeEnvironment.getApplication();
        installLauncher(app, "com.other.launcher");
        HomeGuardService service = connect();
        comesToTheFront(service, app, "com.other.launcher");

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("Aerial is started", started);
        assertEquals(app.getPackageName(), started.getPackage());
        assertEquals(true, started.hasCategory(Intent.CATEGORY_HOME));
    }

    /** Home pressed before the guard has seen any window: 400 ms later Aerial is brought back, unless its window came up. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re10"})
    public void homePressedBeforeAnyWindowIsAnsweredALittleLater() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        answeredAfter(app, 300L, 200L, "Aerial is brought back");
        // Again, and Aerial's own window comes up before the 400 ms: it is not started again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L));
        service.onAccessibilityEvent(window(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** At boot the stock launcher's window is held for 1.5 s (the TV may still open what it starts on); then Home is taken. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re12"})
    public void aStockLauncherLeftOnScreenAtBootIsAnsweredAfterTheHold() {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        installLauncher(app, "com.other.launcher");
        HomeGuardService service = connect();
        comesToTheFront(service, app, "com.other.launcher");
        answeredAfter(app, 1400L, 200L, "Home is taken");
    }

    /** Bound again within a minute of Aerial's own update, past boot: a second on, Aerial comes back over the installer. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re13"})
    public void boundAgainAfterItsOwnUpdateBringsAerialBackOverTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        boundAfterOwnUpdateWith(app, "com.android.packageinstaller", "com.android.packageinstaller.InstallSuccess");
        answeredAfter(app, 900L, 200L, "Aerial is brought back");
    }

    /** Bound again after Aerial's own update with an app in front that is no installer: the app is left there. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re15"})
    public void boundAgainAfterItsOwnUpdateLeavesAnAppThatIsNoInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        boundAfterOwnUpdateWith(app, "com.example.video", "com.example.video.Player");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The listed guard, past boot, bound within a minute of Aerial's own update with cls of pkg in front in the usage stats. */
    private static void boundAfterOwnUpdateWith(Application app, String pkg, String cls) {
        listGuard(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200L));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = System.currentTimeMillis();
        usageShows(app, pkg, cls, System.currentTimeMillis());
        connect();
    }

    /** The TV's running_package_name setting naming a launcher brings Aerial back; naming an app, it changes nothing. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re16"})
    public void theTvsRunningPackageSettingNamingALauncherBringsAerialBack() {
        Application app = RuntimeEnvironment.getApplication();
        guardPastBoot(app);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        assertNull("an app is left in front", runningIs(app, "com.example.video"));
        assertNotNull("Aerial is brought back", runningIs(app, "com.other.launcher"));
    }

    /** The firmware writes pkg as the running package and tells the setting's observers; gives what is started then. */
    private static Intent runningIs(Application app, String pkg) {
        Settings.Global.putString(app.getContentResolver(), "running_package_name", pkg);
        app.getContentResolver().notifyChange(Settings.Global.getUriFor("running_package_name"), null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A launcher installed after the guard bound is known a second after the package broadcast: its window brings Aerial back. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re11"})
    public void aLauncherInstalledLaterIsKnownAfterThePackageBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        installLauncher(app, "com.new.launcher");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.new.launcher")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        service.onAccessibilityEvent(window("com.new.launcher"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L));
        assertNotNull("Aerial is brought back", shadowOf(app).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.qh1"})
    public void theStockLauncherComingBackJustAfterAerialIsAnsweredASecondLater() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        comesToTheFront(service, app, "com.other.launcher");
        // Aerial shows, and 300 ms later the stock launcher is back in front.
        service.onAccessibilityEvent(window(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L));
        service.onAccessibilityEvent(window("com.other.launcher"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("not at once", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L));
        assertNotNull("Aerial is brought back again", shadowOf(app).getNextStartedActivity());
        // Again, but an app is opened before that second is up: it is left in front.
        install(app, "com.example.video", Intent.CATEGORY_LAUNCHER);
        service.onAccessibilityEvent(window(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L));
        service.onAccessibilityEvent(window("com.other.launcher"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L));
        service.onAccessibilityEvent(window("com.example.video"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L));
        assertNull("the app is left in front", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aHomePressThatDidNotBringAerialBackIsNotTriedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        installLauncher(app, "com.other.launcher");
        HomeGuardService service = connect();
        // Long after any wake the poll finds the stock launcher: Home is pressed for Aerial, which
        // comes, and nothing more is done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        pollFinds(service, "com.other.launcher");
        service.onAccessibilityEvent(window(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600L));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The next time Aerial does not come; 1.5 s later Aerial is started instead.
        pollFinds(service, "com.other.launcher");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600L));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // The next time Aerial is started at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        pollFinds(service, "com.other.launcher");
        assertEquals(java.util.Collections.nCopies(2, android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME),
                shadowOf(service).getGlobalActionsPerformed());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Home pressed over an app that goes to the back without a window change: 1.5 s later the usage
     * stats show the stock launcher, so Aerial is brought back, and the app is kept as a quiet one,
     * which the next press answers after 150 ms, looking again every 150 ms while the usage stats
     * still show the app. A press that only the key filter sees is watched for 2 s.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re4"})
    public void homeOverAnAppWithNoWindowChangeIsAnsweredFromTheUsageStats() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", System.currentTimeMillis() - 500L);
        comesToTheFront(service, app, "com.example.video");

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        answeredAfter(app, 1400L, 200L, "Aerial is brought back");
        assertEquals(java.util.Collections.singleton("com.example.video"),
                app.getSharedPreferences("guard_quiet_home", 0).getStringSet("apps", null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        comesToTheFront(service, app, "com.example.video");
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200L));
        assertNotNull("a quiet app's Home is answered at once", shadowOf(app).getNextStartedActivity());

        // Again, with the usage stats still showing the app: they are read every 150 ms for 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        comesToTheFront(service, app, "com.example.video");
        usageShows(app, "com.example.video", "com.example.video.Main", System.currentTimeMillis() - 300L);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400L));
        assertNull(shadowOf(app).getNextStartedActivity());
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", System.currentTimeMillis() - 1L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150L));
        assertNotNull("the launcher seen at a later look is answered", shadowOf(app).getNextStartedActivity());

        // Home seen only by the guard's key filter: the app is watched, and 2 s later Aerial comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        comesToTheFront(service, app, "com.example.video");
        home(service);
        answeredAfter(app, 1900L, 200L, "the watched app's Home is answered");
    }

    /**
     * An app left with a Home that only the key filter sees is looked at every 2 s in the usage
     * stats, and the stock launcher found there is answered; a window change since Home ends the
     * watch, and so do 10 s.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re20"})
    public void anAppLeftWithHomeIsWatchedEveryTwoSecondsUntilAWindowChangeOrTenSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        // The usage events' wall-clock times, 100 ms apart in the order they are added (the test runs faster than that).
        long at = System.currentTimeMillis() - 1000L;
        comesToTheFront(service, app, "com.example.video");
        home(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100L));
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", at += 100L);
        answeredAfter(app, 1800L, 200L, "the launcher is found at the next look");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        comesToTheFront(service, app, "com.example.video");
        usageShows(app, "com.example.video", "com.example.video.Main", at += 100L);
        home(service);
        service.onAccessibilityEvent(window("com.example.video"));
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", at += 100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100L));
        assertNull("a window change ends the watch", shadowOf(app).getNextStartedActivity());

        comesToTheFront(service, app, "com.example.video");
        usageShows(app, "com.example.video", "com.example.video.Main", at += 100L);
        home(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100L));
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", at += 100L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100L));
        assertNull("the watch ends after 10 s", shadowOf(app).getNextStartedActivity());
    }

    /** A Home press that only the guard's key filter sees. */
    private static void home(HomeGuardService service) {
        long down = android.os.SystemClock.uptimeMillis();
        service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0));
        service.onKeyEvent(new KeyEvent(down, down + 100L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0));
    }

    /** The screen coming on while the usage stats, and no window change, show the stock launcher come up: Aerial is brought back. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re5"})
    public void aStockLauncherSeenOnlyInTheUsageStatsAsTheScreenComesOnIsAnswered() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        service.onAccessibilityEvent(window("com.example.video"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20L));
        while (shadowOf(app).getNextStartedActivity() != null) { }

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L));
        assertNull(shadowOf(app).getNextStartedActivity());
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L));
        assertNotNull("Aerial is brought back", shadowOf(app).getNextStartedActivity());
    }

    /** The phone page's "Turn the TV off", in kids mode and without the PIN, which it does not ask for. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.phon4"})
    public void standbyAskedThroughTheGuardLocksTheScreen() throws Exception {
        HomeGuardService service = connect();
        app.wallpaper2.PhonePage page = new app.wallpaper2.PhonePage("k");
        try {
            app.restriction.AppSettings.setPin("1234", false);
            app.restriction.KidsRestrictions.setAllowed(java.util.Collections.singletonList("com.example.video"));
            app.restriction.KidsRestrictions.setEnabled(true);
            app.restriction.KidsRestrictions.setLocked(false);
            assertEquals(true, page.post("/api/power/off", new byte[0], "application/x-www-form-urlencoded", null).getBoolean("saved"));
        } finally {
            page.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(8), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.rd8"})
    public void afterBootAnEnabledGuardGetsItsRevivalSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        listGuardBeside(app);
        // The bound guard sees the TV power off and stays listed for the boot's revival.
        HomeGuardService service = connect();
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        service.onDestroy();
        // A boot while the user is still locked leaves the guard's revival to the boot after the unlock.
        shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(false);
        bootAndWait(app, Intent.ACTION_LOCKED_BOOT_COMPLETED);
        assertEquals(null, app.getSharedPreferences("system", 0).getString("guard_revivals", null));
        shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(true);
        bootAndWait(app, Intent.ACTION_BOOT_COMPLETED);
        assertNotNull(app.getSharedPreferences("system", 0).getString("guard_revivals", null));
        android.accounts.Account[] accounts = android.accounts.AccountManager.get(app).getAccountsByType(AdbState.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        assertEquals(true, android.content.ContentResolver.getSyncAutomatically(accounts[0], AdbState.SYNC_AUTHORITY));
    }

    /** Sends the boot broadcast [action] and waits until its thread has handled it. */
    private static void bootAndWait(Application app, String action) throws InterruptedException {
        synchronized (aerial.mitv.AerialLog.logLines) {
            aerial.mitv.AerialLog.logLines.clear();
        }
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        String done = " " + action.substring(action.lastIndexOf('.') + 1) + " handled";
        for (int i = 0; i < 500; i++) {
            synchronized (aerial.mitv.AerialLog.logLines) {
                for (Object line : aerial.mitv.AerialLog.logLines) {
                    if (line.toString().contains(done)) return;
                }
            }
            Thread.sleep(20L);
        }
        throw new AssertionError(action + " not handled");
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re1"})
    public void homeHeldOverAnAppOpensTheRecentAppsAndItsLiftGoesNoFurther() {
        HomeGuardService service = connect();
        service.onAccessibilityEvent(window("com.example.video"));
        shadowOf(Looper.getMainLooper()).idle();
        // A short press goes on as Home and opens nothing.
        long down = android.os.SystemClock.uptimeMillis();
        assertEquals(false, service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L));
        assertEquals(false, service.onKeyEvent(new KeyEvent(down, android.os.SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0)));
        assertEquals(java.util.Collections.emptyList(), shadowOf(service).getGlobalActionsPerformed());
        // Held past the long-press time, it opens the recent apps, and its lift is kept from the system.
        down = android.os.SystemClock.uptimeMillis();
        service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100L));
        assertEquals(java.util.Collections.singletonList(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS),
                shadowOf(service).getGlobalActionsPerformed());
        assertEquals(true, service.onKeyEvent(new KeyEvent(down, android.os.SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME, 0)));
    }

    /** The system's Home chooser (no default launcher) coming up is answered by bringing Aerial back; the Mi TV's boot screen past the boot window is not. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re9"})
    public void theHomeChooserIsAnsweredByBringingAerialBack() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        service.onAccessibilityEvent(window("android", "com.android.internal.app.ResolverActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("Aerial is brought back", shadowOf(app).getNextStartedActivity());
        // Past the boot window the Mi TV's boot screen (within it, the stock launcher) is left in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        service.onAccessibilityEvent(window("com.mitv.tvhome", "com.mitv.tvhome.BootActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re3"})
    public void backThatLeavesTheHomeChooserOpenBringsAerialBack() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = connect();
        service.onAccessibilityEvent(window("android", "com.android.internal.app.ResolverActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        long down = android.os.SystemClock.uptimeMillis();
        assertEquals("Back goes on to the chooser", false,
                service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The chooser is still in front 600 ms after Back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400L));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("Aerial is brought back", started);
        assertEquals(app.getPackageName(), started.getPackage());
        // A Back that closes the chooser (another window comes) is left alone.
        service.onAccessibilityEvent(window("android", "com.android.internal.app.ResolverActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2L));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        down = android.os.SystemClock.uptimeMillis();
        service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        service.onAccessibilityEvent(window("com.example.video"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aVolumePressTheTvDidNotActOnIsSteppedByTheGuard() {
        Application app = RuntimeEnvironment.getApplication();
        android.media.AudioManager audio = app.getSystemService(android.media.AudioManager.class);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0);
        HomeGuardService service = connect();
        long down = android.os.SystemClock.uptimeMillis();
        assertEquals("the key goes on", false, service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L));
        assertEquals(6, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        // A press the TV did act on is left alone.
        down = android.os.SystemClock.uptimeMillis();
        service.onKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 0));
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L));
        assertEquals(5, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
    }

    @Test
    public void withTheAdbGrantTheGuardSwitchesAdbBackOnUnlessTheUserTurnedItOffWithTheTvInUse() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        listGuard(app);
        shadowOf(app.getSystemService(android.app.UiModeManager.class)).setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        HomeGuardService service = connect();
        // Within three minutes of boot an ADB switched off is taken for the firmware's doing.
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "adb_enabled", -1));
        // Later, with the screen on for a minute, it is the user's: left off, and no longer kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181L));
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "adb_enabled", -1));
        assertEquals(false, AdbState.isKeeping(app));
    }

    @Test
    public void aGuardThatSeesNoWindowChangeSwitchesItsAccessibilityOffAndOnKeepingTheOthers() {
        Application app = RuntimeEnvironment.getApplication();
        String guard = listGuardBeside(app);
        HomeGuardService service = connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100L));
        assertEquals(OTHER, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L));
        assertEquals(OTHER + ":" + guard, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
    }

    @Test
    public void aGuardThatSomethingElseTakesOutOfTheAccessibilityListIsPutBackASecondLater() {
        Application app = RuntimeEnvironment.getApplication();
        String guard = listGuardBeside(app);
        HomeGuardService service = connect();
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", OTHER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100L));
        assertEquals(OTHER + ":" + guard, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
    }

    @Test
    public void theRevivalSyncWritesAGuardTheFrameworkDroppedLastAgainKeepingTheOthers() {
        Application app = RuntimeEnvironment.getApplication();
        String guard = listGuardBeside(app);
        // The framework lists the guard as running but has dropped its binding.
        android.accessibilityservice.AccessibilityServiceInfo info = new android.accessibilityservice.AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(info, "setComponentName", ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName(app, HomeGuardService.class)));
        shadowOf(app.getSystemService(android.view.accessibility.AccessibilityManager.class)).setEnabledAccessibilityServiceList(java.util.Collections.singletonList(info));
        org.robolectric.android.controller.ServiceController<HomeGuardService> bound = Robolectric.buildService(HomeGuardService.class).create();
        bound.get().onServiceConnected();
        bound.destroy();
        Robolectric.setupContentProvider(GuardSyncProvider.class, AdbState.SYNC_AUTHORITY);
        new app.tv.GuardSyncAdapter(app, true).onPerformSync(new android.accounts.Account("Home Guard", AdbState.ACCOUNT_TYPE), new android.os.Bundle(),
                AdbState.SYNC_AUTHORITY, app.getContentResolver().acquireContentProviderClient(AdbState.SYNC_AUTHORITY), new android.content.SyncResult());
        assertEquals(OTHER + ":" + guard, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
    }

    /** Bound while locked, the guard polls every 2 s: it finds an unlock whose broadcast it never heard, and takes Home from the stock launcher. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.re14"})
    public void anUnlockWithoutItsBroadcastIsFoundByThePoll() {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        installLauncher(app, "com.other.launcher");
        android.os.UserManager users = app.getSystemService(android.os.UserManager.class);
        shadowOf(users).setUserUnlocked(false);
        HomeGuardService service = connect();
        comesToTheFront(service, app, "com.other.launcher");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5L));
        assertNull("nothing while locked", shadowOf(app).getNextStartedActivity());
        shadowOf(users).setUserUnlocked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100L));
        assertNotNull("Aerial is brought back", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void onABootThatStaysLockedTheGuardStartsAerialOnceTheBootAnimationIsGone() {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(false);
        org.robolectric.shadows.ShadowSystemProperties.override("init.svc.bootanim", "stopped");
        HomeGuardService service = connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100L));
        assertNull("not at the first look", shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000L));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("Aerial is started while still locked", started);
        assertEquals(new ComponentName(app, app.orchard.tv.MainActivity.class), started.getComponent());
    }

    /** On a boot that stays locked, the wait for the boot animation to go is given up after 10 minutes. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.gua6"})
    public void onABootThatStaysLockedTheWaitForTheBootAnimationEndsAfterTenMinutes() {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(false);
        org.robolectric.shadows.ShadowSystemProperties.override("init.svc.bootanim", "running");
        connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10L));
        org.robolectric.shadows.ShadowSystemProperties.override("init.svc.bootanim", "stopped");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5L));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.gnum1"})
    public void theStockLauncherOpenedOnPurposeLongAfterBootStaysInFront() {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService service = guardPastBoot(app);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // MainActivity opens the stock launcher's tile (GuardBridge.forgetHome); its window comes up.
        HomeGuardUtilKt.onStockLauncherOpened(null);
        service.onAccessibilityEvent(window("com.other.launcher"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Home seen only by the key filter: with the launcher in front no app went to the back, so nothing is watched.
        usageShows(app, "com.other.launcher", "com.other.launcher.Home", System.currentTimeMillis());
        home(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.rd7"})
    public void aStockLauncherVisitLeftFromAnEarlierBootDoesNotHoldTheGuardBack() {
        Application app = RuntimeEnvironment.getApplication();
        // A visit allowed three days into the last boot's uptime, never ended by a Home press.
        app.getSharedPreferences("system", 0).edit().putLong("stock_visit_until", android.os.SystemClock.elapsedRealtime() + 3 * 86400000L)
                .putString("stock_visit_boot_id", "an earlier boot").commit();
        HomeGuardService service = guardPastBoot(app);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        service.onAccessibilityEvent(window("com.other.launcher"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3L));
        assertNotNull("Aerial is brought back", shadowOf(app).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.gnum2"})
    public void aMouseThatConnectsWithKeysFilteredTurnsTheFilterOffAfterAerialDiesOfIt() {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        android.accessibilityservice.AccessibilityServiceInfo info = new android.accessibilityservice.AccessibilityServiceInfo();
        info.flags = android.accessibilityservice.AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        HomeGuardService service = bindWith(info);
        // A mouse is plugged in while keys are filtered; Aerial dies 10 s later and binds again.
        android.view.InputDevice mouse = org.robolectric.shadows.ShadowInputDevice.makeInputDeviceNamed("mouse");
        ReflectionHelpers.setField(mouse, "mSources", android.view.InputDevice.SOURCE_MOUSE);
        shadowOf(app.getSystemService(android.hardware.input.InputManager.class)).addInputDevice(mouse);
        service.inputDeviceWatcher.onInputDeviceAdded(mouse.getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10L));
        org.robolectric.shadows.ShadowProcess.setStartElapsedRealtime(android.os.SystemClock.elapsedRealtime());
        HomeGuardService.cachedVolumeFlag = null;
        bindWith(info);
        assertEquals(0, info.flags & android.accessibilityservice.AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS);
    }

    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = {"app.orchard.tv.gnum3"})
    public void inTheMitvBootWindowTheLauncherComingUpSilentlyAfterAerialShowedIsCaught() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        listGuard(app);
        installLauncher(app, "com.mitv.tvhome");
        HomeGuardService service = connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6L));
        // Aerial resumes (MainActivity hands itself to the guard), then the MiTV launcher comes up
        // with no window event, seen only by the usage stats.
        watch.GuardState.INSTANCE.attach(service);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        usageShows(app, "com.mitv.tvhome", "com.mitv.tvhome.Home", System.currentTimeMillis());
        Intent started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L));
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("Aerial is brought back", started);
    }

    private static AccessibilityEvent window(String pkg) {
        return window(pkg, pkg + ".Home");
    }

    /** A window of class cls of pkg coming to the front. */
    private static AccessibilityEvent window(String pkg, String cls) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        return event;
    }

    /** A guard bound by the framework, whose connection keeps the given service info. */
    private static HomeGuardService bindWith(android.accessibilityservice.AccessibilityServiceInfo info) {
        HomeGuardService service = Robolectric.setupService(HomeGuardService.class);
        ReflectionHelpers.setField(service, "mConnectionId", 7);
        android.view.accessibility.AccessibilityInteractionClient.addConnection(7, (android.accessibilityservice.IAccessibilityServiceConnection)
                java.lang.reflect.Proxy.newProxyInstance(HomeGuardService.class.getClassLoader(), new Class<?>[] {android.accessibilityservice.IAccessibilityServiceConnection.class},
                        (proxy, method, args) -> method.getName().equals("getServiceInfo") ? info : null), false);
        service.onServiceConnected();
        return service;
    }

    private static final String OTHER = "com.other.reader/.Reader";

    /** The guard as the system starts it: created, then connected. */
    private static HomeGuardService connect() {
        HomeGuardService service = Robolectric.setupService(HomeGuardService.class);
        service.onServiceConnected();
        return service;
    }

    /** The listed guard, bound beside another launcher, past the boot window (3 min), where the boot hold answers the launcher instead. */
    private static HomeGuardService guardPastBoot(Application app) {
        listGuard(app);
        installLauncher(app, "com.other.launcher");
        HomeGuardService service = connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(200L));
        return service;
    }

    /** The guard as the only enabled accessibility service. */
    private static void listGuard(Application app) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                new ComponentName(app, HomeGuardService.class).flattenToString());
    }

    /** Grants the secure-settings write and lists the guard, then another reader, as enabled; gives the guard's name. */
    private static String listGuardBeside(Application app) {
        shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
        String guard = new ComponentName(app, HomeGuardService.class).flattenToString();
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", guard + ":" + OTHER);
        return guard;
    }

    /** The guard's once-a-second poll has read the launcher's HOME activity in front from the usage stats. */
    private static void pollFinds(HomeGuardService service, String pkg) {
        new aerial.mitv.DispatchTask(service, new kotlin.Pair<>(new kotlin.Pair<>(pkg, pkg + ".Home"), android.os.SystemClock.uptimeMillis()),
                service.pollTask, 6).run();
    }

    /** Nothing is started for quiet ms; within more ms after that, Aerial is. */
    private static void answeredAfter(Application app, long quiet, long more, String what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(quiet));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(more));
        assertNotNull(what, shadowOf(app).getNextStartedActivity());
    }

    /** The guard sees pkg's window come to the front; what it starts for that is taken off the list. */
    private static void comesToTheFront(HomeGuardService service, Application app, String pkg) {
        service.onAccessibilityEvent(window(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** The usage stats have the activity cls of pkg come to the front at the given wall-clock time. */
    private static void usageShows(Application app, String pkg, String cls, long at) {
        shadowOf(app.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent(
                org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                        .setClass(cls).setTimeStamp(at)
                        .setEventType(android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    private static void installLauncher(Application app, String pkg) {
        install(app, pkg, Intent.CATEGORY_HOME);
    }

    /** Installs pkg with one activity, pkg.Home, that the MAIN action opens under the given category. */
    private static void install(Application app, String pkg, String category) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Home";
        activity.applicationInfo = info;
        activity.exported = true;
        activity.enabled = true;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Home"), filter);
    }
}
