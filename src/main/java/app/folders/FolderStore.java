/*
 * Keeps the home layout in the "layout" SharedPreferences and also acts as an EntryListener for a
 * binary entry file whose body may be encrypted. The five Object fields are shared between these
 * jobs, and each method casts them to the type it needs. Layout methods read them as lists, maps,
 * sets and preferences. File methods read files as StoragePaths, store as a Cipher and order as
 * the key. Pointer dispatch and scrolling cast them to yet other types. Layout edits replace order
 * or folders with new collections; reorders save at once, while other edits wait for
 * savePreferences.
 */
package app.folders;

import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.compose.runtime.MutableIntState;
import app.aerial.Flow;
import app.aerial.StoragePaths;
import app.cache.AtomicFileOutput;
import app.cache.EntryListener;
import app.cache.MemoryEntry;
import app.cache.Value;
import app.cache.ValueBuilder;
import app.data.AerialRepository;
import app.graphics.Size;
import app.input.PointerChange;
import app.input.PointerChangeList;
import app.input.PointerHandler;
import app.input.PointerResult;
import app.input.PointerUtils;
import app.lang.Intrinsics;
import app.launcher.Folder;
import app.render.DrawBuffer;
import app.render.Renderer;
import app.state.AppState;
import app.text.StringRegionSearch;
import app.text.StringUtils;
import app.ui.AndroidComposeView;
import app.util.AppLog;
import app.util.CollectionUtils;
import kotlin.ranges.RangesKt;
import app.util.DebugLog;
import app.util.FileTarget;
import app.util.IterablesKt;
import app.util.MapUtils;
import app.util.MathUtils;
import kotlin.Pair;
import app.util.Preconditions;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FolderStore implements EntryListener {
    /**
     * Top-level keys in display order. They are saved comma-joined, so a key containing a comma
     * reloads as several keys.
     */
    public java.util.List<String> order;
    /**
     * Folder map keyed by id for layout methods. writeToFile keeps its AtomicFileOutput here, and
     * applyChanges reads it as a DrawBuffer.
     */
    public Object folders;
    /**
     * Hidden keys for layout methods, or the primary and backup file paths for the file methods.
     */
    public Object files;
    public Object store;
    /**
     * Set by entry changes and cleared after a completed write, so saveIfDirty writes only after a
     * change. applyChanges also uses it to turn away a nested call.
     */
    public boolean dirty;
    /** Whether the layout was ever saved; until then AppsViewModel lays out the factory order. */
    public boolean initialized;

    /**
     * The home layout store: order holds the top-level keys (List of String), folders maps each
     * folder id to its Folder, files holds the hidden keys (Set of String) and store the "layout"
     * preferences they are loaded from and saved to (savePreferences). Unreadable folders JSON
     * loads as no folders.
     */
    public FolderStore(android.app.Application application) {
        SharedPreferences prefs = application.getSharedPreferences("layout", 0);
        this.store = prefs;
        ArrayList<String> keys = new ArrayList<>();
        // Splitting an empty string gives one empty piece, and the isEmpty test drops it, so a
        // missing "order" loads as an empty list.
        for (String key : prefs.getString("order", "").split(",")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        this.order = keys;
        Set<String> hidden = prefs.getStringSet("hidden", null);
        // Copied into a LinkedHashSet so that later edits do not touch the set returned by the
        // preferences.
        this.files = hidden != null ? new java.util.LinkedHashSet<>(hidden) : new java.util.LinkedHashSet<String>();
        LinkedHashMap<String, Folder> loaded = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("folders", "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Array items that are not objects are skipped rather than failing the load.
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) {
                    continue;
                }
                JSONArray apps = entry.optJSONArray("apps");
                ArrayList<String> members = new ArrayList<>();
                // A folder without an "apps" array loads with no members.
                for (int j = 0; apps != null && j < apps.length(); j++) {
                    members.add(apps.getString(j));
                }
                // An entry without an id throws JSONException and ends the loop. Folders put
                // before it are kept, because loaded is assigned only after the catch.
                String id = entry.getString("id");
                loaded.put(id, new Folder(id, entry.optString("name", ""), members));
            }
        } catch (JSONException e) {
            // A corrupt folders string loads as no folders.
        }
        this.folders = loaded;
        this.initialized = prefs.getBoolean("initialized", false);
    }

    /**
     * Combines id, name and value with factor 31. Version 2 uses the value's hashCode. Older
     * versions fold DebugLog's 64-bit hash to an int by XOR of its high and low halves. For id 1
     * and name "a" (hashCode 97) the partial sum is 31 + 97 = 128, and the result is 3968 plus the
     * value part. Overflow wraps, which is the same in the reader and the writer.
     */
    public static int entryHash(MemoryEntry memoryEntry, int version) {
        int hash = ((31 * memoryEntry.id) + memoryEntry.name.hashCode());
        if (version < 2) {
            long valueHash = DebugLog.hash(memoryEntry.value);
            return (31 * hash) + ((int) (valueHash ^ (valueHash >>> 32)));
        }
        return (31 * hash) + memoryEntry.value.hashCode();
    }

    /**
     * Reads the fields in the order writeToFile writes them. Versions before 2 stored only a long,
     * which is rebuilt as a Value holding it under "exo_len".
     */
    public static MemoryEntry readEntry(int version, DataInputStream input) throws IOException {
        Value value;
        int id = input.readInt();
        String name = input.readUTF();
        if (version < 2) {
            long length = input.readLong();
            ValueBuilder builder = new ValueBuilder();
            builder.set(length, "exo_len");
            value = Value.FACTORY.build(builder);
        } else {
            value = AerialRepository.readValue(input);
        }
        return new MemoryEntry(id, name, value);
    }

    @Override
    public void onEntryAdded(MemoryEntry memoryEntry, boolean changed) {
        this.dirty = true;
    }

    @Override
    public void onEntryRemoved(MemoryEntry memoryEntry) {
        this.dirty = true;
    }

    @Override
    public boolean hasSavedData() {
        StoragePaths storagePaths = (StoragePaths) this.files;
        return (((File) storagePaths.primary).exists()) || (((File) storagePaths.backup).exists());
    }

    @Override
    public void saveIfDirty(HashMap map) throws IOException {
        if (!this.dirty) {
            return;
        }
        writeToFile(map);
    }

    /**
     * Writes version 2, flags 0 (plain body), the entry count, each entry, and then the int sum of
     * entryHash over all entries; loadFromFile checks every field of this layout. The output
     * stream is created on the first call and retargeted on later calls.
     */
    @Override
    public void writeToFile(HashMap map) throws IOException {
        StoragePaths paths = (StoragePaths) this.files;
        DataOutputStream output = null;
        try {
            FileTarget target = paths.openTarget();
            if (folders == null) {
                folders = new AtomicFileOutput(target);
            } else {
                ((AtomicFileOutput) folders).retarget(target);
            }
            output = new DataOutputStream((AtomicFileOutput) folders);
            output.writeInt(2);
            output.writeInt(0);
            output.writeInt(map.size());
            Iterator iterator = map.values().iterator();
            int hash = 0;
            while (iterator.hasNext()) {
                MemoryEntry entry = (MemoryEntry) iterator.next();
                output.writeInt(entry.id);
                output.writeUTF(entry.name);
                AerialRepository.writeValue(entry.value, output);
                // The sum wraps on overflow, and the reader sums the same way, so the two totals
                // still match.
                hash += entryHash(entry, 2);
            }
            output.writeInt(hash);
            output.close();
            ((File) paths.backup).delete();
        } catch (Throwable th) {
            MathUtils.closeQuietly(output);
            // dirty is not cleared on failure, so the next saveIfDirty tries the write again.
            throw th;
        }
        dirty = false;
    }

    @Override
    public void onTimeTick(long time) {
    }

    @Override
    public void loadFromFile(HashMap map, SparseArray sparseArray) {
        // Loading over unsaved changes is refused, because the map is filled from the file.
        Preconditions.check(!this.dirty);
        Cipher cipher = (Cipher) this.store;
        StoragePaths storagePaths = (StoragePaths) this.files;
        File primaryFile = (File) storagePaths.primary;
        File dataFile = (File) storagePaths.primary;
        File backupFile = (File) storagePaths.backup;
        if (primaryFile.exists() || backupFile.exists()) {
            DataInputStream dataInputStream = null;
            boolean valid = false;
            try {
                // When a backup exists it is taken as the good copy and renamed over the primary
                // before reading.
                if (backupFile.exists()) {
                    dataFile.delete();
                    backupFile.renameTo(dataFile);
                }
                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(dataFile));
                dataInputStream = new DataInputStream(bufferedInputStream);
                int version = dataInputStream.readInt();
                // Only versions 0 to 2 are read. For any other version the flags are not read,
                // valid stays false and both files are deleted.
                boolean readable = version >= 0 && version <= 2;
                // bit 0 of the flags marks an encrypted body, which needs the cipher
                if (readable && (dataInputStream.readInt() & 1) != 0) {
                    // An encrypted body with no cipher available cannot be read, so the files are
                    // discarded.
                    if (cipher == null) {
                        readable = false;
                    } else {
                        // The 16-byte IV sits right after the flags, and every read after this
                        // line goes through the decrypting stream.
                        byte[] iv = new byte[16];
                        dataInputStream.readFully(iv);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        try {
                            cipher.init(Cipher.DECRYPT_MODE, (SecretKeySpec) this.order, ivParameterSpec);
                        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
                            // A bad key or IV is raised as an IllegalStateException, which is not
                            // caught below as an IOException, so the files are kept.
                            throw new IllegalStateException(e);
                        }
                        dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                    }
                }
                if (readable) {
                    int count = dataInputStream.readInt();
                    int hash = 0;
                    for (int index = 0; index < count; index++) {
                        MemoryEntry readEntry = readEntry(version, dataInputStream);
                        String name = readEntry.name;
                        // Entries are keyed by name in the map, while the sparse array maps each
                        // id back to its name.
                        map.put(name, readEntry);
                        sparseArray.put(readEntry.id, name);
                        hash += entryHash(readEntry, version);
                    }
                    int storedHash = dataInputStream.readInt();
                    // A file with bytes after the stored hash is rejected even when the hash
                    // matches.
                    boolean atEnd = dataInputStream.read() == -1;
                    valid = storedHash == hash && atEnd;
                }
            } catch (IOException e) {
                // an unreadable file is discarded below
            } catch (Throwable th) {
                if (dataInputStream != null) {
                    MathUtils.closeQuietly(dataInputStream);
                }
                throw th;
            }
            if (dataInputStream != null) {
                MathUtils.closeQuietly(dataInputStream);
            }
            // A truncated, mismatched or unreadable file removes any partly loaded entries and
            // both files, so the next load starts empty.
            if (!valid) {
                map.clear();
                sparseArray.clear();
                dataFile.delete();
                backupFile.delete();
            }
        }
    }

    @Override
    public void deleteFiles() {
        StoragePaths storagePaths = (StoragePaths) this.files;
        ((File) storagePaths.primary).delete();
        ((File) storagePaths.backup).delete();
    }

    /**
     * Removes folders that have no apps from both the given key list and the folder map, and
     * stores the map as an immutable copy. Preferences are not saved here.
     */
    public void removeEmptyFolders(ArrayList list) {
        Iterable iterable = (Iterable) ((Map) this.folders).values();
        ArrayList emptyFolders = new ArrayList();
        for (Object next : iterable) {
            if (((Folder) next).apps.isEmpty()) {
                emptyFolders.add(next);
            }
        }
        Iterator it = emptyFolders.iterator();
        while (it.hasNext()) {
            list.remove(((Folder) it.next()).getKey());
        }
        Map map = (Map) this.folders;
        ArrayList ids = new ArrayList(IterablesKt.sizeOrDefault(emptyFolders, 10));
        Iterator it2 = emptyFolders.iterator();
        while (it2.hasNext()) {
            ids.add(((Folder) it2.next()).id);
        }
        Iterable distinctList = CollectionUtils.distinctList((Collection) ids);
        Intrinsics.checkNotNullParameter(map, "<this>");
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        Collection collection = (Collection) linkedHashMap.keySet();
        Intrinsics.checkNotNullParameter(collection, "<this>");
        collection.removeAll(distinctList instanceof Collection ? (Collection) distinctList : CollectionUtils.toSetOf(distinctList));
        this.folders = MapUtils.immutable(linkedHashMap);
    }

    /**
     * Returns the first folder, in map order, whose apps contain the key, or null when no folder
     * does.
     */
    public Folder findFolderByApp(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Iterator it = ((Iterable) ((Map) this.folders).values()).iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Folder) next).apps.contains(key)) {
                obj = next;
                break;
            }
        }
        return (Folder) obj;
    }

    /**
     * Only keys of the form "folder:<id>" resolve; for example, "folder:abc" looks up id "abc".
     * Any other key returns null.
     */
    public final Folder getFolder(String key) {
        if (StringRegionSearch.startsWith(key, "folder:")) {
            return (Folder) ((Map) this.folders).get(StringUtils.removePrefix("folder:", key));
        }
        return null;
    }

    /**
     * Lists folders in top-level display order and skips keys that do not name a known folder.
     */
    public final ArrayList getFolders() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) this.order).iterator();
        while (it.hasNext()) {
            Folder folder = getFolder((String) it.next());
            if (folder != null) {
                arrayList.add(folder);
            }
        }
        return arrayList;
    }

    /**
     * Moves sourceKey onto targetKey's place in order and saves. For [a,b,c,d], moving a onto c
     * removes a at 0, finds c at 1, adds 1 because 0 < 2, and gives [b,c,a,d]. Moving d onto b
     * gives [a,d,b,c]. Equal keys or a key missing from order change nothing and skip the save.
     */
    public void reorderApps(String sourceKey, String targetKey) {
        Intrinsics.checkNotNullParameter(targetKey, "target");
        if (sourceKey.equals(targetKey)) {
            return;
        }
        ArrayList mutableList = CollectionUtils.toMutableList((Collection) this.order);
        int indexOf = mutableList.indexOf(sourceKey);
        int indexOf2 = mutableList.indexOf(targetKey);
        if (indexOf < 0 || indexOf2 < 0) {
            return;
        }
        mutableList.remove(indexOf);
        int newIndex = mutableList.indexOf(targetKey);
        if (indexOf < indexOf2) {
            newIndex++;
        }
        mutableList.add(newIndex, sourceKey);
        this.order = mutableList;
        savePreferences();
    }

    /**
     * Applies the same index arithmetic as reorderApps inside a single folder, and does nothing
     * unless both keys are in the folder found for sourceKey. The updated folder replaces the old
     * one under the same id, and the layout is saved.
     */
    public void reorderAppInFolder(String sourceKey, String targetKey) {
        Intrinsics.checkNotNullParameter(targetKey, "target");
        if (sourceKey.equals(targetKey)) {
            return;
        }
        Folder folder = findFolderByApp(sourceKey);
        if (folder == null || !folder.apps.contains(targetKey)) {
            folder = null;
        }
        if (folder == null) {
            return;
        }
        ArrayList mutableList = CollectionUtils.toMutableList(folder.apps);
        int indexOf = mutableList.indexOf(sourceKey);
        int indexOf2 = mutableList.indexOf(targetKey);
        mutableList.remove(indexOf);
        int newIndex = mutableList.indexOf(targetKey);
        if (indexOf < indexOf2) {
            newIndex++;
        }
        mutableList.add(newIndex, sourceKey);
        Map map = (Map) this.folders;
        String key = folder.id;
        Folder updated = Folder.copy(folder, null, mutableList, 3);
        this.folders = MapUtils.plusEntry(map, new Pair(key, updated));
        savePreferences();
    }

    /**
     * Dispatches the pending pointer changes. The result holds bit 0 for the
     * handler's consume result, bit 1 for a changed pointer whose position moved
     * while the step was not consumed, and bit 2 for any changed pointer.
     */
    public int applyChanges(StoragePaths storagePaths, AndroidComposeView androidComposeView, boolean force) {
        PointerHandler hitPathTracker = (PointerHandler) this.order;
        DrawBuffer drawScope = (DrawBuffer) this.folders;
        if (this.dirty) {
            return 0;
        }
        int consumed;
        int movedAndChanged;
        int anyChanged;
        try {
            // Set before dispatch so that a call arriving during dispatch returns 0 at once. It is
            // reset on both exit paths so that later calls are not blocked.
            this.dirty = true;
            PointerResult positionCacheStep = ((Flow) this.files).prepare(storagePaths, androidComposeView);
            PointerChangeList pointerInputChanges = positionCacheStep.changes;
            // with no pointer pressed now or before, every change is dispatched
            boolean allUp = true;
            int size = pointerInputChanges.size();
            for (int k = 0; k < size; k++) {
                PointerChange change = pointerInputChanges.get(k);
                if (change.pressed || change.previousPressed) {
                    allUp = false;
                    break;
                }
            }
            int count = pointerInputChanges.size();
            for (int k = 0; k < count; k++) {
                PointerChange change = pointerInputChanges.get(k);
                // Only pressed changes are hit-tested unless none is pressed. The renderer fills
                // the DrawBuffer with hits at the change's position, and any hits are recorded for
                // that pointer id. The buffer is then cleared so that the next change starts
                // empty.
                if (allUp || PointerUtils.isPressed(change)) {
                    ((Renderer) this.store).draw(change.position, (DrawBuffer) this.folders, change.layer, true);
                    if (!drawScope.commands.isEmpty()) {
                        hitPathTracker.record(change.id, drawScope, PointerUtils.isPressed(change));
                        drawScope.clear();
                    }
                }
            }
            consumed = hitPathTracker.consume(positionCacheStep, force) ? 1 : 0;
            movedAndChanged = 0;
            if (!positionCacheStep.consumed) {
                int changeCount = pointerInputChanges.size();
                for (int k = 0; k < changeCount; k++) {
                    PointerChange change = pointerInputChanges.get(k);
                    // This bit is only looked for when the step was not consumed. It needs a
                    // non-zero position change together with hasChanged.
                    if (!Size.isZero(PointerUtils.position(change, true), 0L) && change.hasChanged()) {
                        movedAndChanged = 1;
                        break;
                    }
                }
            }
            anyChanged = 0;
            int total = pointerInputChanges.size();
            for (int k = 0; k < total; k++) {
                if (pointerInputChanges.get(k).hasChanged()) {
                    anyChanged = 1;
                    break;
                }
            }
        } catch (Throwable th) {
            dirty = false;
            throw th;
        }
        // For example, consumed 1, no moved change and some changed pointer give 1 | 0 | 4 = 5.
        int result = consumed | movedAndChanged << 1 | anyChanged << 2;
        dirty = false;
        return result;
    }

    /**
     * Writes every layout field in the format the constructor reads: order comma-joined, the
     * hidden set, and folders as a JSON array of id, name and apps objects. It also marks the
     * layout initialized. apply() commits in the background.
     */
    public final void savePreferences() {
        try {
            SharedPreferences prefs = (SharedPreferences) this.store;
            Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("order", CollectionUtils.join((Iterable) this.order, ",", null, null, null, 62));
            editor.putStringSet("hidden", (Set) this.files);
            JSONArray array = new JSONArray();
            Iterator iterator = ((Map) this.folders).values().iterator();
            while (iterator.hasNext()) {
                Folder folder = (Folder) iterator.next();
                array.put(new JSONObject().put("id", folder.id).put("name", folder.name).put("apps", new JSONArray((Collection) folder.apps)));
            }
            editor.putString("folders", array.toString());
            editor.putBoolean("initialized", true);
            editor.apply();
        } catch (JSONException e) {
            // passed on unchanged without being declared
            throw FolderStore.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Drops the key from hiddenKeys and from every folder's app list, keeping folder order.
     * Folders left empty stay in the map until removeEmptyFolders runs, and nothing is saved here.
     */
    public void removeFromFolders(String key, ArrayList hiddenKeys) {
        hiddenKeys.remove(key);
        Map folders = (Map) this.folders;
        Map result = new LinkedHashMap(MapUtils.mapCapacity(folders.size()));
        for (Map.Entry entry : (Set<Map.Entry>) folders.entrySet()) {
            Object folderKey = entry.getKey();
            Folder folder = (Folder) entry.getValue();
            if (folder.apps.contains(key)) {
                folder = Folder.copy(folder, null, CollectionUtils.minus(folder.apps, key), 3);
            }
            result.put(folderKey, folder);
        }
        this.folders = result;
    }

    public final void setScrollOffset(int offset, int firstVisibleItemIndex) {
        // A negative offset is only logged, and the value is still stored.
        if (!(offset >= 0.0f)) {
            AppLog.log("Index should be non-negative (" + offset + ")");
        }
        ((MutableIntState) this.store).setIntValue(offset);
        AppState state = (AppState) this.folders;
        // The visible range is only recomputed when the offset changes.
        if (offset != state.index) {
            state.index = offset;
            // the range is recomputed per block of 30 items
            int mid = (offset / 30) * 30;
            // For offset 275 the block start is 270 and the range is 170 until 400. For offset 40
            // it is 30 and the range is 0 until 160, because the lower bound is clamped at 0.
            state.visibleRange.setValue(RangesKt.until(Math.max(mid - 100, 0), mid + 130));
        }
        ((MutableIntState) this.order).setIntValue(firstVisibleItemIndex);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Java callers' name for savePreferences (SettingsActionHandler, after un-hiding an app). */
    public final void save() {
        savePreferences();
    }

    /**
     * Java callers' name for reorderApps (PreferenceWriteTask kind 0: the phone page's "move" of
     * a tile among the home tiles onto the target's place).
     */
    public final void moveBefore(String sourceKey, String targetKey) {
        // Despite the name, a tile moved forward lands after the target, as reorderApps shows.
        reorderApps(sourceKey, targetKey);
    }

    /**
     * Java callers' name for reorderAppInFolder (PreferenceWriteTask kind 1: the phone page's
     * "movein" of a tile within its folder onto the target's place).
     */
    public final void moveAfter(String sourceKey, String targetKey) {
        // As with moveBefore, a tile moved forward in the folder lands after the target.
        reorderAppInFolder(sourceKey, targetKey);
    }
}
