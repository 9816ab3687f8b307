/*
 * Serves two unrelated roles through the same four fields, and the constructor used decides the
 * role. As a queue, it keeps items in a circular buffer in increasing timestamp order. enqueue
 * appends at the tail, grow doubles the capacity when full, and poll or pollUntil remove from the
 * head under the instance lock. As an IPC client, sendCommand wraps a command in a Tianci request,
 * sends it over the connector binder and unpacks a length-prefixed string reply. fetchConfig uses
 * sendCommand to read and validate the backlight config. Calling a method of one role on an
 * instance built for the other fails its casts.
 */
package aerial.mitv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import androidx.media3.common.util.Assertions;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class IpcRequestQueue {
    // Queue role: long[] timestamps, Object[] items, head index and size.
    // IPC role: the connector binder, the service package, the caller id and the connection id.
    public Object timestamps;
    public Object items;
    public int head;
    public int size;

    public IpcRequestQueue() {
        this.timestamps = new long[10];
        this.items = new Object[10];
    }

    /**
     * Stores the IPC parameters in the queue fields: the binder in timestamps, the package in
     * items, the caller id in head and the connection id in size.
     */
    public IpcRequestQueue(IBinder connector, int callerId, int connectionId, String servicePackage) {
        this.timestamps = connector;
        this.head = callerId;
        this.size = connectionId;
        this.items = servicePackage;
    }

    public IpcRequestQueue(int i) {
    }

    /**
     * A timestamp at or before the newest stored one empties the queue before appending. For
     * example, with a newest time of 200 and a new time of 150, the queue ends up holding only the
     * new item.
     */
    public synchronized void enqueue(long timeUs, Object item) {
        // The newest element sits at (head + size - 1) modulo capacity. With head 8, size 3 and
        // capacity 10, that is slot 0.
        if ((this.size > 0) && (timeUs <= ((long[]) this.timestamps)[(this.head + this.size - 1) % ((Object[]) this.items).length])) {
            this.clear();
        }
        this.grow();
        int tail = (this.head + this.size) % ((Object[]) this.items).length;
        ((long[]) this.timestamps)[tail] = timeUs;
        ((Object[]) this.items)[tail] = item;
        this.size++;
    }

    /**
     * Called from enqueue while its lock is held, and it does nothing unless the buffer is full.
     * It unrolls the ring so the oldest element lands at index 0. Example: with capacity 10 and
     * head 7, slots 7..9 move to 0..2, slots 0..6 move to 3..9, the capacity becomes 20 and head
     * becomes 0.
     */
    public void grow() {
        int length = ((Object[]) this.items).length;
        if (this.size < length) {
            return;
        }
        int newCapacity = length * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newItems = new Object[newCapacity];
        int tailCount = length - this.head;
        System.arraycopy(this.timestamps, this.head, newTimestamps, 0, tailCount);
        System.arraycopy(this.items, this.head, newItems, 0, tailCount);
        if (this.head > 0) {
            System.arraycopy(this.timestamps, 0, newTimestamps, tailCount, this.head);
            System.arraycopy(this.items, 0, newItems, tailCount, this.head);
        }
        this.timestamps = newTimestamps;
        this.items = newItems;
        this.head = 0;
    }

    public synchronized Object poll() {
        return this.size == 0 ? null : this.removeHead();
    }

    /**
     * Removes every item whose timestamp is at or before nowUs and returns only the last one
     * removed, so earlier due items are discarded. Returns null when nothing is due. The check
     * subtracts instead of comparing directly.
     */
    public synchronized Object pollUntil(long nowUs) {
        Object result = null;
        while ((this.size > 0) && (nowUs - ((long[]) this.timestamps)[this.head] >= 0L)) {
            result = this.removeHead();
        }
        return result;
    }

    /**
     * Only item references are cleared. Stale timestamps stay in the array but are not read,
     * because every read stays within size.
     */
    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        Arrays.fill((Object[]) this.items, null);
    }

    public synchronized int count() {
        return this.size;
    }

    /**
     * The caller must hold the lock and the queue must not be empty, which the assertion enforces.
     * The slot is nulled so the queue no longer references the removed item.
     */
    public Object removeHead() {
        Assertions.checkState(this.size > 0);
        Object[] items = (Object[]) this.items;
        Object item = items[this.head];
        items[this.head] = null;
        this.head = (this.head + 1) % items.length;
        this.size--;
        return item;
    }

    /**
     * Builds an inner request parcel, marshals it to bytes and sends it with the payload inside an
     * outer parcel. The outer parcel carries the connector interface token and the connection id.
     * Three cases throw: transact returning false, a remote exception rethrown by readException,
     * and a null reply array. All four parcels are recycled on every path.
     */
    public String sendCommand(String command, byte[] payload) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeString("tianci://" + (String) this.items + "/" + TianciService.class.getName());
            parcel.writeString("tianci://com.tianci.system/com.tianci.system.SystemService?cmd=".concat(command));
            parcel.writeString(command);
            parcel.writeString("MAX");
            parcel.writeString(UUID.randomUUID().toString());
            parcel.writeByte((byte) 1);
            parcel.writeByte((byte) 0);
            // The caller id is sent as a decimal string, not as an int.
            parcel.writeString(String.valueOf(this.head));
            parcel.writeString("");
            TianciService tianciService = TianciService.INSTANCE;
            IBinder binder = (IBinder) this.timestamps;
            Parcel data = Parcel.obtain();
            Parcel replyData = Parcel.obtain();
            byte[] replyBytes;
            try {
                data.writeInterfaceToken("com.skyworth.framework.skysdk.ipc.IIPCConnector");
                data.writeInt(this.size);
                data.writeByteArray(parcel.marshall());
                data.writeByteArray(payload);
                if (!binder.transact(3, data, replyData, 0)) {
                    throw new IllegalStateException("Check failed.");
                }
                replyData.readException();
                replyBytes = replyData.createByteArray();
            } finally {
                replyData.recycle();
                data.recycle();
            }
            if (replyBytes == null) {
                throw new IllegalStateException("Missing Tianci reply");
            }
            // The reply holds a length-prefixed header followed by the payload bytes.
            reply.unmarshall(replyBytes, 0, replyBytes.length);
            // The header length appears twice at the start of the reply. Both copies must match
            // and must not exceed the reply size.
            reply.setDataPosition(0);
            int headerSize = reply.readInt();
            if (headerSize < 0 || headerSize > replyBytes.length || reply.readInt() != headerSize) {
                throw new IllegalStateException("Check failed.");
            }
            // Parcel data is padded to 4-byte boundaries, so the header length is rounded up
            // before it is skipped. A 5-byte header skips 8 bytes, and an 8-byte header skips 8.
            int nextPos = reply.dataPosition() + (headerSize + 3 & -4);
            if (nextPos > replyBytes.length) {
                throw new IllegalStateException("Check failed.");
            }
            reply.setDataPosition(nextPos);
            int payloadSize = reply.readInt();
            // An empty payload or one longer than the whole reply is rejected. Otherwise the bytes
            // are decoded as UTF-8.
            if (1 > payloadSize || payloadSize > replyBytes.length) {
                throw new IllegalStateException("Check failed.");
            }
            byte[] value = new byte[payloadSize];
            reply.readByteArray(value);
            return new String(value, Charsets.UTF_8);
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    /**
     * Returns the current backlight value with the raw config text only when all of these hold:
     * the parsed config names the manual backlight range, it is enabled, its min is "0" and its
     * max is "100", and "current" parses as an integer from 1 to 100. Otherwise it returns null.
     * Only a successful result sets TianciService.ready.
     */
    public Pair<Integer, String> fetchConfig() throws RemoteException {
        String config = sendCommand("TC_SYSTEM_CMD_GET_CONFIG", TianciService.BACKLIGHT_CONFIG_KEY);
        TianciService tianciService = TianciService.INSTANCE;
        HashMap parsed = TianciService.parseSkyConfig(config);
        String newCurrent = (String) parsed.get("current");
        Integer intOrNull = newCurrent != null ? StringsKt.toIntOrNull(newCurrent) : null;
        if ((intOrNull != null) && Intrinsics.areEqual(parsed.get("type"), "SKY_CONFIG_RANGE") && Intrinsics.areEqual(parsed.get("name"), "SKY_CFG_TV_MANUAL_BACKLIGHT_ADJUST") && Intrinsics.areEqual(parsed.get("enable"), "true") && Intrinsics.areEqual(parsed.get("min"), "0") && Intrinsics.areEqual(parsed.get("max"), "100")) {
            // Zero is rejected even though the range minimum is 0, so a current value of "0"
            // returns null.
            if (1 <= intOrNull && intOrNull < 101) {
                TianciService.ready = true;
                Pair<Integer, String> result = new Pair<>(intOrNull, config);
                return result;
            }
        }
        return null;
    }
}
