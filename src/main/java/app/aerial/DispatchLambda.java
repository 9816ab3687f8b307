/*
 * Routes one two-argument call to one of fifteen branches chosen by caseIndex, and each branch
 * casts captured to the type it needs and reads arg0 and arg1 in its own way. Three branches take
 * a set of changed objects and a Snapshot: two drop Tracked entries that fail a matches check
 * before queueing or publishing the rest, and one merges the set into a notifier's pending
 * changes. Most other branches are Compose bodies that take a Composer, remember values in its
 * slots and emit UI. The rest check list items before saving, handle pointer and shake values,
 * render and cache a folder's art, and search text for a delimiter. Each instance keeps only its
 * two final fields, so a caseIndex must be paired with a captured object of the matching type or
 * the cast fails.
 */
package app.aerial;
import androidx.compose.runtime.Composer;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.provider.Settings;

import app.aerial.scatter.Callback;
import app.aerial.scatter.CallbackFactory;
import app.channels.AerialChannel;
import app.channels.ChannelSink;
import app.collection.ObjectSet;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import app.collections.IterablesKt;
import app.collections.ListFactory;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.support.SubscriberHolder;
import j1.ComposeHelpersKt;
import app.content.Content;
import kotlin.Result.Failure;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import app.coroutines.CoroutineUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import app.film.SmoothCornersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import app.home.AppsViewModel;
import app.home.PackageActionHandler;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.internal.Ref.FloatRef;
import app.launcher.AerialTile;
import app.launcher.AppEntry;
import app.launcher.ArtRenderer;
import app.launcher.Folder;
import app.launcher.InputTiles;
import app.modifier.ModifierCompanion;
import app.modifier.ShakeHost;
import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.orchard.tv.dream.AerialDream;
import app.owner.Owner;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import app.reflect.FunctionReference;
import app.resources.StringResources;
import app.saveable.Repo;
import app.saveable.SaverScope;
import app.scroll.ScrollUtils;
import app.settings.ListItemCallback;
import app.settings.SettingsDispatcher;
import app.shake.ShakeNode;
import app.snapshot.Notifier;
import androidx.compose.runtime.snapshots.Snapshot;
import app.snapshot.Tracked;
import app.stdlib.ResultKt;
import app.text.StringUtils;
import androidx.compose.ui.text.TextStyle;
import app.wallpaper.HomeScreenKt;
import app.wallpaper.ScreensaverKt;
import app.wallpaper.ShakeAnimationCoroutine;
import app.wallpaper.WidgetContentKt;
import aerial.mitv.DreamLauncher;
import java.time.LocalDateTime;
import ui.ColorValues;
import ui.TextStyles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import app.functions.SuspendFunction2;

public final class DispatchLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 13 goes to the default branch, which
     * works on an AerialDream.
     */
    public final int caseIndex;
    /**
     * The object each branch works on; its runtime type must match the type that branch casts it
     * to.
     */
    public final Object captured;

    /**
     * Pairs a branch index with its captured object; nothing is checked here, so a mismatch shows
     * up only when invoke casts.
     */
    public DispatchLambda(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Sets the same two fields as the first constructor, taking the captured object before the
     * index.
     */
    public DispatchLambda(Object captured, int marker, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Branches 4, 8, 10 and 13 return a list or null, a Boolean, an AppEntry, and a Pair or null;
     * every other branch returns Unit.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0: {
                // Each of the three message types in arg1 is checked on its own, so an object that
                // is more than one of them gets each treatment; arg0 is not read.
                SubscriberHolder subscriberHolder = (SubscriberHolder) this.captured;
                if (arg1 instanceof ColorScheme) {
                    ColorScheme colorScheme = (ColorScheme) arg1;
                    Callback registry = subscriberHolder.callbacks;
                    if (registry == null) {
                        Callback empty = CallbackFactory.EMPTY;
                        // The registry is created on the first ColorScheme, so callbacks stays
                        // null until one arrives; each scheme is then both recorded there and
                        // offered to the sink.
                        registry = new Callback();
                        subscriberHolder.callbacks = registry;
                    }
                    registry.append(colorScheme);
                    subscriberHolder.sink.offer(colorScheme);
                }
                if (arg1 instanceof Event) {
                    subscriberHolder.dispatch((Event) arg1);
                }
                if (arg1 instanceof ScopeUpdate) {
                    ((ScopeUpdate) arg1).apply();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Adds the qualifying changed objects to stateBox.pending and resumes whatever
                // continuation drain hands back.
                StateBox stateBox = (StateBox) this.captured;
                Set set = (Set) arg0;
                Snapshot snapshot = (Snapshot) arg1;
                CancellableContinuation continuation;
                // Filtering and draining run under the lock so that pending and the state are seen
                // together; the continuation is resumed only after the lock is released, so
                // resumed code never runs while the lock is held.
                synchronized (stateBox.lock) {
                    // Changes are collected only when the state is Idle or later in WorkerState's
                    // declared order; in an earlier state the set is dropped and nothing is
                    // resumed.
                    if (((WorkerState) stateBox.state.getValue()).compareTo(WorkerState.Idle) >= 0) {
                        Callback registry2 = stateBox.pending;
                        if (set instanceof ObjectSet) {
                            Callback backing = ((ObjectSet) set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            // lastGroup is two less than the metadata length, so a metadata array
                            // of length 3 scans groups 0 and 1.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // Only groups with at least one occupied slot are scanned.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every group before lastGroup and 7 for
                                        // lastGroup itself: with lastGroup 1, group 0 gives ~(-1)
                                        // = 0, which shifts to 0, and group 1 gives ~0 = -1, whose
                                        // unsigned shift is 1.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Each metadata byte stands for one slot and is read
                                            // from the low byte upward; an element is read only
                                            // when its byte is below 128.
                                            if ((slots & 0xffL) < 128L) {
                                                // The element index is group * 8 + slot, so group 1,
                                                // slot 2 reads elements[10].
                                                Object next = elements[(group << 3) + slot];
                                                // Objects that are not Tracked are always kept;
                                                // Tracked ones are kept only when matches(1) holds.
                                                if (!(next instanceof Tracked) || ((Tracked) next).matches(1)) {
                                                    registry2.add(next);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // A short slot count marks the last group, so the scan
                                        // stops after it without reaching the group == lastGroup
                                        // check.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Any other Set is walked with its iterator, using the same filter as
                            // the metadata scan.
                            for (Object next : set) {
                                if (next instanceof Tracked && !((Tracked) next).matches(1)) {
                                    continue;
                                }
                                registry2.add(next);
                            }
                        }
                        // drain runs while the lock is still held, and its result, which may be
                        // null, decides whether anything is resumed below.
                        continuation = stateBox.drain();
                    } else {
                        continuation = null;
                    }
                }
                if (continuation != null) {
                    ((Continuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Publishes the whole changed set at most once, as soon as one element qualifies;
                // elements are only inspected and never forwarded one by one.
                ChannelSink aerialChannel = (AerialChannel) this.captured;
                Set set2 = (Set) arg0;
                Snapshot snapshot2 = (Snapshot) arg1;
                if (set2 instanceof ObjectSet) {
                    Callback backing = ((ObjectSet) set2).backing;
                    Object[] elements = backing.elements;
                    long[] metadata = backing.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Only groups with at least one occupied slot are scanned.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        Object next2 = elements[(group << 3) + slot];
                                        // Uses the same filter as the pending queue but with
                                        // matches(4); the first element that qualifies ends the
                                        // scan with a single publish.
                                        if (!(next2 instanceof Tracked) || ((Tracked) next2).matches(4)) {
                                            aerialChannel.publish(set2);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Reached when no element of the hash-backed set qualified, so nothing is
                    // published.
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) set2;
                // An empty collection returns before an iterator is created.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator it = iterable.iterator();
                // Tracked elements that do not match are skipped; breaking out means one element
                // qualified and the set is published, while running out of elements returns
                // without publishing.
                while (true) {
                    if (it.hasNext()) {
                        Object next2 = it.next();
                        if (next2 instanceof Tracked && !((Tracked) next2).matches(4)) {
                            continue;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
                aerialChannel.publish(set2);
                return Unit.INSTANCE;
            }
            case 3: {
                Long timeout = null;
                // Shows a label for a timeout that is computed once and kept in the composer's
                // remembered slot, so later recompositions reuse it instead of reading settings
                // again.
                Context context = (Context) this.captured;
                Composer composer = (Composer) arg0;
                int intValue = (Integer) arg1;
                // Compose's skip check: when skipping is allowed, skipToGroupEnd keeps the
                // previous output instead of running the body again.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    long one = 1L;
                    // The timeout is computed only while the slot still holds the composer's empty
                    // marker, that is, on the first composition of this group.
                    if (rememberedValue == empty) {
                        ComponentName dreamComponent = DreamLauncher.somnambulatorComponent;
                        Long zero = 0L;
                        ContentResolver contentResolver = context.getContentResolver();
                        Object packageInfo;
                        // Whether the package lookup succeeds, or fails with any Throwable wrapped
                        // as a Failure, decides which setting is read.
                        try {
                            packageInfo = context.getPackageManager()
                                    .getPackageInfo("com.xiaomi.mitv.hyper.screensaver", 0);
                        } catch (Throwable e) {
                            packageInfo = ResultKt.createFailure(e);
                        }
                        Long setting;
                        // After a successful lookup, a missing or unreadable setting leaves
                        // timeout null, and a zero or negative value becomes 0.
                        if (!(packageInfo instanceof Failure)) {
                            // The Xiaomi screensaver is installed: read its timeout.
                            Object value;
                            try {
                                value = Settings.System.getLong(contentResolver, "screen_saver_timeout");
                            } catch (Throwable e) {
                                value = ResultKt.createFailure(e);
                            }
                            setting = (Long) (value instanceof Failure ? null : value);
                            if (setting != null) {
                                if (setting <= 0L) {
                                    setting = zero;
                                }
                                timeout = setting;
                            }
                        } else if (!DreamLauncher.isScreensaverEnabled(context)) {
                            timeout = zero;
                        } else {
                            Object value;
                            try {
                                value = Settings.System.getLong(contentResolver, "screen_off_timeout");
                            } catch (Throwable e) {
                                value = ResultKt.createFailure(e);
                            }
                            setting = (Long) (value instanceof Failure ? null : value);
                            // screen_off_timeout is accepted only from 1 to 86,399,999; any other
                            // value, or one that cannot be read, leaves timeout null.
                            if (setting != null) {
                                long millis = setting.longValue();
                                if (1L <= millis && millis < 86400000L) {
                                    timeout = setting;
                                }
                            }
                        }
                        // A null result is stored as well, so a missing setting is remembered
                        // rather than looked up again.
                        composer.updateRememberedValue(timeout);
                        rememberedValue = timeout;
                    }
                    Long octo = (Long) rememberedValue;
                    String stringResource;
                    // null shows the "none" string, 0 shows the "danger" string, and any other
                    // value is shown in minutes.
                    if (octo == null) {
                        stringResource = ResourceGroups.stringResource(composer, -1326867980, R.string.mitv_screensaver_none, composer, false);
                    } else if (octo.longValue() != 0L) {
                        composer.startReplaceableGroup(-1326861870);
                        // Rounds milliseconds to the nearest minute, with halves going up and a
                        // floor of one: 90000 gives 120000 / 60000 = 2, 150000 gives 3, and 20000
                        // gives 0, which is raised to 1.
                        long minutes = (octo + 30000) / 60000;
                        stringResource = StringResources.format(R.string.timeout_minutes, new Object[]{(int) (minutes >= 1L ? minutes : one)}, composer);
                        composer.endReplaceableGroup();
                    } else {
                        stringResource = ResourceGroups.stringResource(composer, -1326864904, R.string.mitv_screensaver_danger, composer, false);
                    }
                    TextStyle textStyle = app.text.convert.K_2.a(TextStyles.labelMedium, ColorValues.textColor, 0L, null, 0L, null, 0, 16777214);
                    ComposeHelpersKt.TextLabel(stringResource, androidx.compose.foundation.layout.a_2.m(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11), textStyle, null, 0, false, 0, 0, composer, 48, 1016);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Every non-null item must pass the scope's validator when one is set, or an
                // IllegalArgumentException names the first failing index; null items, and all
                // items when there is no validator, skip the check.
                ListItemCallback listItemCallback = (ListItemCallback) this.captured;
                SaverScope saverScope = (SaverScope) arg0;
                List invoke = (List) listItemCallback.invoke(saverScope, arg1);
                int size = invoke.size();
                for (int i = 0; i < size; i++) {
                    Object obj = invoke.get(i);
                    if (obj != null) {
                        Repo repo = saverScope.validator;
                        if (repo != null && !repo.canSave(obj)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + obj).toString());
                        }
                    }
                }
                // An empty list is saved as null; a non-empty one is copied into a new ArrayList.
                return !invoke.isEmpty() ? new ArrayList<>(invoke) : null;
            }
            case 5: {
                // Merges the changed set into the notifier's pending changes without taking a
                // lock.
                Notifier notifier = (Notifier) this.captured;
                Set set3 = (Set) arg0;
                Snapshot snapshot3 = (Snapshot) arg1;
                AtomicReference atomicReference = notifier.listeners;
                while (true) {
                    Object obj2 = atomicReference.get();
                    Collection collection;
                    // The pending slot holds null, a Set or a List: null takes the new set as it
                    // is, a Set is joined with it by union, and a List is extended with it through
                    // plus.
                    if (obj2 == null) {
                        collection = (Collection) set3;
                    } else if (obj2 instanceof Set) {
                        collection = ListFactory.union(new Set[]{(Set) obj2, set3});
                    } else {
                        // Any other content is logged and raises NoWhenBranchMatchedException.
                        if (!(obj2 instanceof List)) {
                            ActivityReadyWatcher.log("Unexpected notification");
                            throw new NoWhenBranchMatchedException();
                        }
                        collection = CollectionUtils.plus((Collection) obj2, ResultKt.asSet(set3));
                    }
                    do {
                        // A failed compareAndSet is retried while the slot still holds the value
                        // that was read; if another thread has replaced it, the outer loop reads
                        // it again and merges afresh, so no concurrent change is lost.
                        if (atomicReference.compareAndSet(obj2, collection)) {
                            // Work is scheduled only after the merge has succeeded, and only when
                            // hasPending reports something to do.
                            if (notifier.hasPending()) {
                                notifier.scheduler.schedule(new ActionLambda(12, notifier));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj2);
                }
            }
            case 6: {
                // Attaches the owner's content to the current composition with tag 1.
                Owner owner = (Owner) this.captured;
                Composer composer = (Composer) arg0;
                owner.attach(ComposeHelpers.tag(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                // Consumes the pointer change, then stores the float from arg1 in the shared
                // FloatRef, where the enclosing code can read it.
                FloatRef floatRef = (FloatRef) this.captured;
                PointerInputChange pointerChange = (PointerInputChange) arg0;
                float floatValue = (Float) arg1;
                pointerChange.consume();
                floatRef.element = floatValue;
                return Unit.INSTANCE;
            }
            case 8: {
                // Starts a shake animation with the two floats in the host's coroutine scope
                // without waiting for it, and returns TRUE at once.
                ShakeHost shakeHost = (ShakeNode) this.captured;
                float floatValue = (Float) arg0;
                float floatValue2 = (Float) arg1;
                CoroutineUtils.launch$default(shakeHost.scope(), null, new ShakeAnimationCoroutine(shakeHost, floatValue, floatValue2, null, 1), 3);
                return Boolean.TRUE;
            }
            case 9: {
                // Applies scrolling to the captured composable lambda with tag 7.
                ComposableLambda composableLambda = (ComposableLambda) this.captured;
                Composer composer = (Composer) arg0;
                ScrollUtils.applyScroll(composableLambda, composer, ComposeHelpers.tag(7));
                return Unit.INSTANCE;
            }
            case 10: {
                // Builds an AppEntry for a folder whose art is a grid of up to nine of its apps'
                // art, reusing the cached art while those arts are unchanged.
                AppsViewModel appsViewModel = (AppsViewModel) this.captured;
                Folder folder = (Folder) arg0;
                List list = (List) arg1;
                // Only the first nine entries supply art, matching the 3x3 grid drawn below.
                Iterable take = CollectionUtils.take(9, list);
                ArrayList arrayList = new ArrayList(IterablesKt.sizeHint(take, 10));
                for (Object entry : take) {
                    arrayList.add(((AppEntry) entry).art);
                }
                // The cache maps a folder id to the art list it was built from and the tile built
                // from it.
                Pair pair2 = (Pair) appsViewModel.packageNameCache.get(folder.id);
                AerialTile folderArt;
                cached: {
                    if (pair2 != null) {
                        List list3 = (List) pair2.getFirst();
                        sameArts: {
                            differentArts: {
                                // The cached tile is reused only when both lists have the same
                                // length and every position holds the identical object, compared
                                // by reference; two empty lists count as equal, and any difference
                                // sets pair2 to null so the art is rebuilt.
                                if (list3.size() == arrayList.size()) {
                                    IntProgression indices = new IntProgression(0, list3.size() - 1, 1);
                                    if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
                                        break sameArts;
                                    }
                                    Iterator it2 = indices.iterator();
                                    while (((IntProgressionIterator) it2).hasNext()) {
                                        int index = ((IntIterator) it2).nextInt();
                                        if (list3.get(index) != arrayList.get(index)) {
                                            break differentArts;
                                        }
                                    }
                                    break sameArts;
                                }
                            }
                            pair2 = null;
                        }
                        if (pair2 != null) {
                            folderArt = (AerialTile) pair2.getSecond();
                            // A cached pair whose tile is null also leads to a rebuild.
                            if (folderArt != null) {
                                break cached;
                            }
                        }
                    }
                    // New art starts with a flat fill and then a vertical gradient down to the
                    // canvas height, both covering the whole canvas.
                    Bitmap create = Bitmap.createBitmap(ArtRenderer.canvasWidth, ArtRenderer.canvasHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(create);
                    float width = ArtRenderer.canvasWidth;
                    float height = ArtRenderer.canvasHeight;
                    Paint paint = new Paint();
                    int index = 0;
                    paint.setColor(1090519039);
                    canvas.drawRect(0.0f, 0.0f, width, height, paint);
                    float width2 = ArtRenderer.canvasWidth;
                    float height2 = ArtRenderer.canvasHeight;
                    Paint paint2 = new Paint();
                    paint2.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, ArtRenderer.canvasHeight, 587202559, 16777215, Shader.TileMode.CLAMP));
                    canvas.drawRect(0.0f, 0.0f, width2, height2, paint2);
                    // Lay out up to nine 16:9 tiles in a 3x3 grid centred on the canvas.
                    float margin = ArtRenderer.canvasHeight * 0.09f;
                    float gap = ArtRenderer.canvasHeight * 0.045f;
                    float canvasHeight = ArtRenderer.canvasHeight;
                    float two = 2;
                    float gaps = two * gap;
                    // For a 2000 by 1000 canvas, margin is 90 and gap is 45, so tileHeight is
                    // (1000 - 180 - 90) / 3 ≈ 243.3, tileWidth ≈ 432.6 and leftOffset is (2000 -
                    // 1297.8 - 90) / 2 ≈ 306.1.
                    float tileHeight = (canvasHeight - two * margin - gaps) / 3.0f;
                    float tileWidth = 16.0f * tileHeight / 9.0f;
                    float leftOffset = (ArtRenderer.canvasWidth - 3 * tileWidth - gaps) / 2.0f;
                    Paint paint3 = new Paint(3);
                    for (Object tileObject : CollectionUtils.take(9, arrayList)) {
                        int nextIndex = index + 1;
                        // The counter is checked before it is used, so an int index that has
                        // overflowed raises an error instead of placing a tile at a negative
                        // position.
                        if (index < 0) {
                            ResultKt.throwIndexOverflow();
                            throw null;
                        }
                        AerialTile tile = (AerialTile) tileObject;
                        // Tiles fill rows from left to right: with the sizes above, index 4 lands
                        // in column 1, row 1, so left ≈ 477.6 + 306.1 = 783.7 and top ≈ 288.3 + 90
                        // = 378.3.
                        float left = (tileWidth + gap) * (index % 3) + leftOffset;
                        float top = (tileHeight + gap) * (index / 3) + margin;
                        Bitmap renderedArt = ArtRenderer.renderArt(tile);
                        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                        Shader bitmapShader = new BitmapShader(renderedArt, tileMode, tileMode);
                        Matrix matrix = new Matrix();
                        // The shader scales the rendered art to fill the tile exactly and then
                        // moves it to the tile's corner, so art of any size is stretched to the
                        // cell without keeping its own aspect ratio.
                        matrix.setScale(tileWidth / renderedArt.getWidth(), tileHeight / renderedArt.getHeight());
                        matrix.postTranslate(left, top);
                        bitmapShader.setLocalMatrix(matrix);
                        paint3.setShader(bitmapShader);
                        RectF rectF = new RectF(left, top, left + tileWidth, top + tileHeight);
                        // Each tile is cut to a smooth-cornered rectangle whose radius is 14% of
                        // the tile height, about 34 for the example tile.
                        canvas.drawPath(SmoothCornersKt.buildSmoothRect(new Rect(rectF.left, rectF.top, rectF.right, rectF.bottom), tileHeight * 0.14f,
                                0.0f, 12).getInternalPath(), paint3);
                        index = nextIndex;
                    }
                    folderArt = ArtRenderer.buildArt(create, null);
                    // The new tile is cached together with the art list used to build it, so the
                    // next call with the same arts reuses it.
                    appsViewModel.packageNameCache.put(folder.id, new Pair(arrayList, folderArt));
                }
                Lazy homeKeyStore = InputTiles.inputCache;
                // The ComponentName has "folder" as its package part and the folder id as its
                // class part, so each folder id gets its own component name.
                return new AppEntry(folder.getKey(), folder.name, new ComponentName("folder", folder.id), false, false, folderArt, null, folder, null, 320);
            }
            case 11: {
                // Composes the home screen from the activity's view model and five callbacks bound
                // to the activity.
                MainActivity mainActivity = (MainActivity) this.captured;
                Composer composer2 = (Composer) arg0;
                int intValue2 = (Integer) arg1;
                boolean started = MainActivity.started;
                Object empty = ComposerConstants.EMPTY;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    AppsViewModel viewModel = mainActivity.getViewModel();
                    boolean changed = composer2.changed(mainActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    // Each callback is remembered in its own slot and rebuilt only on the first
                    // composition or when the activity instance changes; the five reads must stay
                    // in this order, because the composer matches remembered values by position.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new FunctionReference(2, mainActivity, MainActivity.class, "launch", "launch(Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0, 0, 5);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function2 suspendFunction2 = (Function2) rememberedValue;
                    boolean changed2 = composer2.changed(mainActivity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new SettingsDispatcher(1, mainActivity, MainActivity.class, "open", "open(Landroid/content/Intent;)V", 0, 0, 13);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    boolean changed3 = composer2.changed(mainActivity);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new PackageActionHandler(0, mainActivity);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function12 = (Function1) rememberedValue3;
                    boolean changed4 = composer2.changed(mainActivity);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new PackageActionHandler(1, mainActivity);
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    Function1 function13 = (Function1) rememberedValue4;
                    boolean changed5 = composer2.changed(mainActivity);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == empty) {
                        rememberedValue5 = new androidx.lifecycle.L_2(2, mainActivity);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    HomeScreenKt.HomeScreen(viewModel, suspendFunction2, function1, function12, function13, (Function0) rememberedValue5, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Works the same way as branch 6, attaching the captured Content with tag 1.
                Content content = (Content) this.captured;
                Composer composer = (Composer) arg0;
                content.attach(ComposeHelpers.tag(1), composer);
                return Unit.INSTANCE;
            }
            case 13: {
                // Looks for the next occurrence of any captured char in arg0, starting at the
                // index in arg1; returns null when none is found, or else that index paired with a
                // match length of 1.
                char[] cArr = (char[]) this.captured;
                CharSequence charSequence = (CharSequence) arg0;
                int intValue3 = (Integer) arg1;
                int indexOfAny = StringUtils.indexOfAny(charSequence, cArr, intValue3, false);
                if (indexOfAny < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(indexOfAny), Integer.valueOf(1));
            }
            default: {
                // Used for every caseIndex outside 0 to 13; it reads a State on each composition
                // and passes its value as the LocalDateTime argument, together with an empty list
                // and the dream's config.
                AerialDream aerialDream = (AerialDream) this.captured;
                Composer composer3 = (Composer) arg0;
                int intValue4 = (Integer) arg1;
                AerialDream companion = AerialDream.activeInstance;
                if (composer3.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    androidx.compose.runtime.State clockState = WidgetContentKt.rememberBatteryState(composer3);
                    ScreensaverKt.SkipAnimation(true, EmptyList.INSTANCE, (LocalDateTime) clockState.getValue(), aerialDream.config, null, composer3, 54, 16);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
