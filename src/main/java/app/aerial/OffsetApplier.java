/*
 * One class that fills five roles, chosen by the constructor and recorded in kind: an applier
 * wrapper that shifts root-level indices, a byte grid, a sample-size table reader, a tween timing
 * wrapper and a data source factory. The fields offset and depth are reused per role, for instance
 * as width and height in the grid or as sample size and count in the table reader. Each method
 * casts target to the type its own role stores, so calling a method meant for another role fails
 * with ClassCastException.
 */
package app.aerial;

import boxes.LeafBox;
import compose.ComposeTarget;
import datasource.DataSourceFactory;
import datasource.SeekableSource;
import datasource.SeekableSourceImpl;
import emoji.EmojiMetadataRepo;
import functions.SuspendFunction2;
import media.Format;
import motion.ChannelSink;
import androidx.compose.animation.core.Easing;
import motion.FloatTween;
import motion.MotionVector;
import util.ByteSource;
import util.MathUtils;
import util.Preconditions;

// kind 0: offset applier, 1: byte grid, 2: sample sizes, 4: tween timing, 5: data source factory
public final class OffsetApplier extends Object implements LoadAppTilesAction, ComposeTarget, ChannelSink, DataSourceFactory {
    public final int kind;
    public final Object target;
    /**
     * Its meaning depends on kind: index shift, grid width, fixed sample size (-1 for a per-sample
     * table), tween duration, or the first number handed to the data source.
     */
    public int offset;
    /**
     * Likewise per kind: applier nesting level, grid height, sample count, tween delay, or the
     * second data source number.
     */
    public int depth;

    public OffsetApplier(Object target, int offset, int depth, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.depth = depth;
        this.target = target;
    }

    public OffsetApplier(int width, int height) {
        this.kind = 1;
        this.target = new byte[height][width];
        this.offset = width;
        this.depth = height;
    }

    @Override
    public int fixedSampleSize() {
        return this.offset;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public long durationNanos(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        // The sum is cast to long before multiplying, so long timings do not overflow int; a delay
        // of 100 and a duration of 300 give 400,000,000 ns.
        return (((long) (delayMillis() + durationMillis())) * 1000000);
    }

    @Override
    public void apply(Object obj, SuspendFunction2 block) {
        ((LoadAppTilesAction) this.target).apply(obj, block);
    }

    @Override
    public MotionVector endVelocity(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        // The end velocity is the velocity sampled at the tween's full duration, delay included.
        return ((EmojiMetadataRepo) this.target).velocityAtNanos(durationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    /**
     * The offset is added only while depth is 0, that is, for children of the root. With offset 3,
     * insertTopDown(2, x) reaches the target as index 5, but after one down() it passes through as
     * 2.
     */
    @Override
    public void insertTopDown(int index, Object obj) {
        ((LoadAppTilesAction) this.target).insertTopDown(index + (this.depth == 0 ? this.offset : 0), obj);
    }

    @Override
    public MotionVector valueAtNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((EmojiMetadataRepo) this.target).valueAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public MotionVector velocityAtNanos(long playTimeNanos, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((EmojiMetadataRepo) this.target).velocityAtNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void down(Object obj) {
        // Depth counts down calls not yet matched by up, and it decides whether index shifting
        // applies.
        this.depth++;
        ((LoadAppTilesAction) this.target).down(obj);
    }

    @Override
    public void reuse() {
        ((LoadAppTilesAction) this.target).reuse();
    }

    @Override
    public void insertBottomUp(int index, Object obj) {
        ((LoadAppTilesAction) this.target).insertBottomUp(index + (this.depth == 0 ? this.offset : 0), obj);
    }

    @Override
    public void endChanges() {
    }

    @Override
    public void move(int from, int to, int count) {
        // Both from and to get the same shift, so a move within the root keeps its relative
        // distance; count is passed unchanged.
        int shift;
        if (this.depth == 0) {
            shift = this.offset;
        } else {
            shift = 0;
        }
        ((LoadAppTilesAction) this.target).move(from + shift, to + shift, count);
    }

    @Override
    public void remove(int index, int count) {
        ((LoadAppTilesAction) this.target).remove(index + (this.depth == 0 ? this.offset : 0), count);
    }

    @Override
    public int delayMillis() {
        return this.depth;
    }

    @Override
    public int sampleCount() {
        return this.depth;
    }

    @Override
    public SeekableSource createDataSource() {
        // Each call makes a new source over the same ChannelFlow object held in target, passing
        // offset and depth as the no-argument constructor set them.
        return new SeekableSourceImpl(this.offset, this.depth, (ChannelFlow) this.target);
    }

    @Override
    public int nextSampleSize() {
        // An offset of -1 means there is no fixed size. Each call then reads the next unsigned int
        // from the table, so calls must follow sample order, one per sample.
        int size = this.offset;
        if (size == -1) {
            return ((ByteSource) this.target).readUnsignedIntToInt();
        }
        return size;
    }

    @Override
    public void up() {
        boolean hasDown;
        // An up with no earlier down is reported through RuntimeErrors.fail.
        if (this.depth > 0) {
            hasDown = true;
        } else {
            hasDown = false;
        }
        if (!hasDown) {
            RuntimeErrors.fail("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((LoadAppTilesAction) this.target).up();
    }

    /**
     * Cells are stored row-major as target[y][x], so x is the column (below width) and y is the
     * row (below height); values are cut to a byte.
     */
    public void setCell(int x, int y, int value) {
        ((byte[][]) this.target)[y][x] = (byte) value;
    }

    @Override
    public int durationMillis() {
        return this.offset;
    }

    public OffsetApplier() {
        this.kind = 5;
        this.target = new ChannelFlow(24);
        this.offset = 8000;
        this.depth = 8000;
    }

    public OffsetApplier(LoadAppTilesAction loadAppTilesAction, int offset) {
        this.kind = 0;
        this.target = loadAppTilesAction;
        // Depth stays 0 here, so every structural call is shifted by offset until down is called.
        this.offset = offset;
    }

    public OffsetApplier(int durationMillis, int delayMillis, Easing easing) {
        this.kind = 4;
        this.offset = durationMillis;
        this.depth = delayMillis;
        this.target = new EmojiMetadataRepo(new FloatTween(durationMillis, delayMillis, easing));
    }

    public OffsetApplier(LeafBox leafBox, Format format) {
        this.kind = 2;
        this.target = leafBox.data;
        ((ByteSource) this.target).skipBytes(12);
        // After skipping the first 12 bytes of the box data, the next unsigned int is the fixed
        // sample size, and the one after it is the sample count.
        int sampleSize = ((ByteSource) this.target).readUnsignedIntToInt();
        if ("audio/raw".equals(format.sampleMimeType)) {
            int pcmEncoding = format.pcmEncoding;
            int channelCount = format.channelCount;
            // Frame size is bytes per sample times channels. For raw audio, a size that is zero or
            // not a multiple of it falls back to the frame size; for example, 2 bytes and 2
            // channels give 4, so a size of 6 becomes 4.
            int frameSize = MathUtils.byteDepth(pcmEncoding) * channelCount;
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                Preconditions.warn("BoxParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize);
                sampleSize = frameSize;
            }
        }
        // A fixed size of 0 is stored as -1, which marks that each sample's size is read from the
        // table in nextSampleSize.
        int fixedSize = -1;
        if (sampleSize != 0) {
            fixedSize = sampleSize;
        }
        this.offset = fixedSize;
        this.depth = ((ByteSource) this.target).readUnsignedIntToInt();
    }

    @Override
    public String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 1:
                sb = new StringBuilder((this.offset * 2 * this.depth) + 2);
                for (int row = 0; row < this.depth; row++) {
                    for (int column = 0; column < this.offset; column++) {
                        byte b = ((byte[][]) this.target)[row][column];
                        // 0 prints " 0", 1 prints " 1" and any other byte prints two spaces, with
                        // one grid row per line.
                        if (b != 0) {
                            if (b != 1) {
                                sb.append("  ");
                            } else {
                                sb.append(" 1");
                            }
                        } else {
                            sb.append(" 0");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public byte getCell(int x, int y) {
        return ((byte[][]) this.target)[y][x];
    }
}
