/*
 * Reads encoder delay and padding from an iTunSMPB tag in ID3 metadata. Both values stay at -1
 * until a tag yields a value.
 */
package app.media.extract;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoHolder {
    /**
     * After a leading space, the first 8-digit hex group is skipped and the next two become delay
     * and padding, so " 00000000 00000210 00000A2C" gives 528 and 2604.
     */
    public static final Pattern COMMENT_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseComment(final String text) {
        Matcher m = COMMENT_PATTERN.matcher(text);
        if (!m.find()) return false;
        try {
            int delay = Integer.parseInt(m.group(1), 16);
            int padding = Integer.parseInt(m.group(2), 16);
            // The fields are only taken over when at least one value is set.
            if (delay > 0 || padding > 0) {
                this.encoderDelay = delay;
                this.encoderPadding = padding;
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public final void parseMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry frame = metadata.get(i);
            if (frame instanceof CommentFrame) {
                CommentFrame textFrame = (CommentFrame) frame;
                // The scan ends at the first frame that parses, so later tags cannot overwrite its
                // values.
                if ("iTunSMPB".equals(textFrame.description) && parseComment(textFrame.text)) return;
            } else if (frame instanceof InternalFrame) {
                InternalFrame meanFrame = (InternalFrame) frame;
                if ("com.apple.iTunes".equals(meanFrame.domain) && "iTunSMPB".equals(meanFrame.description) && parseComment(meanFrame.text)) return;
            }
        }
    }
}
