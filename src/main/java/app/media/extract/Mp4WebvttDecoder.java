/*
 * Turns an MP4 WebVTT sample into subtitle cues. It walks the top-level boxes, builds one cue from
 * each vttc box using its sttg and payl children, and emits all cues of the sample in one b2.a_2
 * through the consumer.
 */
package app.media.extract;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttDecoder implements b2.j_2 {

    public final k1.v_2 buffer;

    /**
     * The variant only decides which k1.v_2 constructor builds the buffer.
     */
    public Mp4WebvttDecoder(int variant) {
        switch (variant) {
            case 1:
                this.buffer = new k1.v_2();
                return;
            default:
                this.buffer = new k1.v_2(10);
                return;
        }
    }

    @Override
    public final void j(byte[] data, int offset, int length, b2.i_2 subtitleOptions, k1.i_2 outputConsumer) {
        k1.v_2 byteSource = this.buffer;
        byteSource.G(data, offset + length);
        byteSource.I(offset);
        ArrayList arrayList = new ArrayList();
        while (byteSource.a() > 0) {
            // Every box starts with an 8-byte header of size then type, and the size includes the
            // header, so a size below 8 is rejected.
            k1.b_2.b("Incomplete Mp4Webvtt Top Level box header found.", byteSource.a() >= 8);
            int size = byteSource.j();
            k1.b_2.b("Invalid Mp4Webvtt Top Level box size found.", size >= 8);
            // 0x76747463: "vttc" box
            if (byteSource.j() == 1987343459) {
                // remaining tracks the vttc bytes left for child boxes, and each child uses its
                // 8-byte header plus its payload. A vttc of size 40 leaves 32, and a payl child of
                // size 20 then leaves 12.
                int remaining = size - 8;
                CharSequence str = null;
                j1.a_2 cueBuilder = null;
                while (remaining > 0) {
                    k1.b_2.b("Incomplete vtt cue box header found.", remaining >= 8);
                    int size2 = byteSource.j();
                    int type = byteSource.j();
                    int afterHeader = remaining - 8;
                    int payloadSize = size2 - 8;
                    k1.b_2.b("Invalid vtt cue box size found.", size2 >= 8 && payloadSize <= byteSource.a());
                    String s = new String(byteSource.a, byteSource.b, payloadSize, StandardCharsets.UTF_8);
                    byteSource.J(payloadSize);
                    remaining = afterHeader - payloadSize;
                    // 0x73747467: "sttg" (settings), 0x7061796c: "payl" (payload)
                    if (type == 1937011815) {
                        k2.g_2 builder = new k2.g_2();
                        k2.h_2.e(s, builder);
                        cueBuilder = builder.a();
                    } else if (type == 1885436268) {
                        str = k2.h_2.f(null, s.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A vttc with no payl child yields a cue with empty text instead of being dropped.
                if (str == null) str = "";
                j1.b_2 cueA;
                if (cueBuilder != null) {
                    cueBuilder.a = str;
                    cueBuilder.b = null;
                    cueA = cueBuilder.a();
                } else {
                    Pattern pattern = k2.h_2.a;
                    k2.g_2 builder2 = new k2.g_2();
                    builder2.c = str;
                    cueA = builder2.a().a();
                }
                arrayList.add(cueA);
            } else {
                // Other top-level boxes are skipped by their size minus the 8 header bytes already
                // read.
                byteSource.J(size - 8);
            }
        }
        outputConsumer.accept(new b2.a_2(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    @Override
    public final b2.d_2 i(byte[] data, int offset, int length) {
        // The range is copied first, so the result does not share the caller's array.
        return A.k_2.b(this, Arrays.copyOfRange(data, offset, offset + length), length);
    }

    @Override
    public final void reset() {
    }
}
