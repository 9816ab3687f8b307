/*
 * A renderer that reads metadata samples from its stream, decodes them and expands entries that
 * wrap further metadata. It holds at most one decoded Metadata until the playback position reaches
 * that item's time. A due item is either posted to the handler's looper as message 1 or, when
 * there is no looper, dispatched at once. Dispatch merges the entries into the player's static
 * media metadata and queues listener events. Times are kept relative to offsetUs, which
 * onStreamChanged sets; while offsetUs holds the unset marker, toStreamTime throws.
 */
package player.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.aerial.FormatHolder;

import codec.MetadataDecoder;

import common.Capabilities;
import common.ListenerSet;
import common.Preconditions;
import common.SystemInfo;

import decoder.DecoderInputBuffer;

import events.ListenerEvent;

import java.util.ArrayList;

import media.Format;
import media.MediaMetadata;
import media.MediaMetadataBuilder;
import media.Metadata;
import media.MetadataEntry;

import player.BaseRenderer;
import player.PlayerCore;
import player.RenderOwner;

import source.MediaPeriodId;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public MetadataDecoder decoder;
    public final MetadataDecoderFactory decoderFactory;
    public final Handler handler;
    public boolean inputEnded;
    public final DecoderInputBuffer inputBuffer;
    public long lastTimestamp;
    public long offsetUs;
    public boolean outputEnded;
    public Metadata pendingMetadata;
    public final RenderOwner owner;

    public MetadataRenderer(RenderOwner renderOwner, Looper looper) {
        super(5);
        this.owner = renderOwner;
        // With no looper there is no handler, and render dispatches on its own thread.
        this.handler = looper == null ? null : new Handler(looper, this);
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        this.inputBuffer = new DecoderInputBuffer(1);
        this.offsetUs = -9223372036854775807L;
    }

    /**
     * Flattens metadata into arrayList in entry order. An entry that wraps a format the factory
     * supports is decoded by a new decoder, and the result is expanded recursively; every other
     * entry is added as it is. This refills the shared inputBuffer, so it must run only after
     * render has finished decoding that buffer.
     */
    public final void decodeMetadata(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while (true) {
            MetadataEntry[] metadataEntryArr = metadata.entries;
            if (i >= metadataEntryArr.length) {
                return;
            }
            Format wrappedMetadataFormat = metadataEntryArr[i].getWrappedMetadataFormat();
            MetadataDecoderFactory metadataDecoderFactory;
            if (wrappedMetadataFormat != null && (metadataDecoderFactory = this.decoderFactory).supports(wrappedMetadataFormat)) {
                MetadataDecoder createDecoder = metadataDecoderFactory.create(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = metadataEntryArr[i].getWrappedMetadataBytes();
                // An entry that names a supported format but carries null bytes throws here.
                wrappedMetadataBytes.getClass();
                DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
                decoderInputBuffer.clear();
                decoderInputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                decoderInputBuffer.data.put(wrappedMetadataBytes);
                decoderInputBuffer.flip();
                Metadata decodeBuffer = createDecoder.decodeBuffer(decoderInputBuffer);
                if (decodeBuffer != null) {
                    decodeMetadata(decodeBuffer, arrayList);
                }
            } else {
                arrayList.add(metadataEntryArr[i]);
            }
            i++;
        }
    }

    /**
     * Converts a player time to stream time. Both the time and offsetUs must be set, or checkState
     * throws. With an offset of 1,000,000, a time of 1,500,000 becomes 500,000.
     */
    public final long toStreamTime(long j) {
        Preconditions.checkState(j != -9223372036854775807L);
        Preconditions.checkState(this.offsetUs != -9223372036854775807L);
        return j - this.offsetUs;
    }

    /**
     * Runs on the handler's thread when a handler exists. Each entry writes into a builder seeded
     * from the current static metadata, and then the player's combined metadata is rebuilt. Event
     * 14 is queued only when the combined metadata differs from before, event 28 with the raw
     * metadata is always queued, and then the queue is flushed.
     */
    public final void dispatchMetadata(Metadata metadata) {
        RenderOwner renderOwner = this.owner;
        PlayerCore playerCore = renderOwner.player;
        MediaMetadata mediaMetadata = playerCore.staticMetadata;
        ListenerSet listenerSet = playerCore.listeners;
        MediaMetadataBuilder mediaMetadataBuilder = mediaMetadata.buildUpon();
        int i = 0;
        while (true) {
            MetadataEntry[] metadataEntryArr = metadata.entries;
            if (i >= metadataEntryArr.length) {
                break;
            }
            metadataEntryArr[i].populateMediaMetadata(mediaMetadataBuilder);
            i++;
        }
        playerCore.staticMetadata = new MediaMetadata(mediaMetadataBuilder);
        MediaMetadata buildMediaMetadata = playerCore.buildMediaMetadata();
        if (!buildMediaMetadata.equals(playerCore.mediaMetadata)) {
            playerCore.mediaMetadata = buildMediaMetadata;
            listenerSet.queue(14, new ListenerEvent(9, renderOwner));
        }
        listenerSet.queue(28, new ListenerEvent(10, metadata));
        listenerSet.flushEvents();
    }

    /**
     * render posts only message 1; any other code throws.
     */
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            dispatchMetadata((Metadata) message.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    /**
     * Reports ready unconditionally, whether or not metadata is pending.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * A full reset drops the decoder and the offset, so onStreamChanged must run again before
     * render decodes or converts any time.
     */
    @Override
    public final void onReset() {
        this.pendingMetadata = null;
        this.decoder = null;
        this.offsetUs = -9223372036854775807L;
    }

    /**
     * A position reset keeps the decoder and the offset, but drops the pending item and clears
     * both end flags so that reading starts again.
     */
    @Override
    public final void onPositionReset(long j, boolean z) {
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    /**
     * Only the first format chooses the decoder. A pending item's time is moved from the old
     * offset to the new one as time + oldOffset − newOffset; for example, 1,000 with offsets 5,000
     * then 4,000 becomes 2,000. A new Metadata is built only when the time changes.
     */
    @Override
    public final void onStreamChanged(Format[] formatArr, long j, long j2, MediaPeriodId mediaPeriodId) {
        this.decoder = this.decoderFactory.create(formatArr[0]);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            long j3 = (metadata.presentationTimeUs + this.offsetUs) - j2;
            if (metadata.presentationTimeUs != j3) {
                metadata = new Metadata(j3, metadata.entries);
            }
            this.pendingMetadata = metadata;
        }
        this.offsetUs = j2;
    }

    @Override
    public final void render(long j, long j2) {
        boolean z = true;
        // The loop repeats after each dispatch, so several due items can be delivered in one call.
        // A new sample is read only when nothing is pending and input has not ended.
        while (z) {
            if (!this.inputEnded && this.pendingMetadata == null) {
                DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
                decoderInputBuffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int readSource = readSource(formatHolder, decoderInputBuffer, 0);
                if (readSource == -4) {
                    // Buffer flag 4 ends the input. Samples earlier than readingPositionUs are
                    // skipped without being decoded.
                    if (decoderInputBuffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else if (decoderInputBuffer.timeUs >= this.readingPositionUs) {
                        decoderInputBuffer.subsampleOffsetUs = this.lastTimestamp;
                        decoderInputBuffer.flip();
                        MetadataDecoder metadataDecoder = this.decoder;
                        String systemInfo = SystemInfo.summary;
                        Metadata decodeBuffer = metadataDecoder.decodeBuffer(decoderInputBuffer);
                        if (decodeBuffer != null) {
                            ArrayList arrayList = new ArrayList(decodeBuffer.entries.length);
                            decodeMetadata(decodeBuffer, arrayList);
                            // A decoded result with no entries left after expansion is dropped and
                            // never becomes pending.
                            if (!arrayList.isEmpty()) {
                                this.pendingMetadata = new Metadata(toStreamTime(decoderInputBuffer.timeUs), (MetadataEntry[]) arrayList.toArray(new MetadataEntry[0]));
                            }
                        }
                    }
                } else if (readSource == -5) {
                    Format format = (Format) formatHolder.format;
                    format.getClass();
                    this.lastTimestamp = format.subsampleOffsetUs;
                }
            }
            Metadata metadata = this.pendingMetadata;
            // The loop stops when nothing is pending or when the pending item is later than
            // position j in stream time.
            if (metadata == null || metadata.presentationTimeUs > toStreamTime(j)) {
                z = false;
            } else {
                Metadata metadata2 = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(1, metadata2).sendToTarget();
                } else {
                    dispatchMetadata(metadata2);
                }
                this.pendingMetadata = null;
                z = true;
            }
            // Output ends only after input has ended and the last pending item has been delivered.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        }
    }

    @Override
    public final int supportsFormat(Format format) {
        if (this.decoderFactory.supports(format)) {
            return Capabilities.create(format.flags == 0 ? 4 : 2, 0, 0, 0);
        }
        return Capabilities.create(0, 0, 0, 0);
    }
}
