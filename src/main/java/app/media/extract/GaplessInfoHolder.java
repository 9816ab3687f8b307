package app.media.extract;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoHolder {
    /**
     * Only the second and third 8-digit hex groups are captured. They become delay and padding,
     * and the first group is skipped. The text must start with a space.
     */
    public static final Pattern COMMENT_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseComment(final String text) {
        Matcher m = COMMENT_PATTERN.matcher(text);
        if (!m.find()) return false;
        try {
            // Eight hex digits can exceed Integer.MAX_VALUE, for example "FFFFFFFF". That makes
            // parseInt throw, so the method returns false and leaves the fields unchanged.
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

    /**
     * Stops at the first frame that parses. If none does, both fields stay -1.
     */
    public final void parseMetadata(h1.D_2 metadata) {
        for (int i = 0; i < metadata.a.length; i++) {
            h1.C_2 frame = metadata.a[i];
            if (frame instanceof S1.e_2) {
                S1.e_2 textFrame = (S1.e_2) frame;
                if ("iTunSMPB".equals(textFrame.c) && parseComment(textFrame.d)) return;
            } else if (frame instanceof S1.l_2) {
                S1.l_2 meanFrame = (S1.l_2) frame;
                if ("com.apple.iTunes".equals(meanFrame.b) && "iTunSMPB".equals(meanFrame.c) && parseComment(meanFrame.d)) return;
            }
        }
    }
}
