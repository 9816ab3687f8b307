/*
 * Checks the leading bytes of an input for one image container and then hands parsing to a media3
 * SingleSampleExtractor. The type code passed to the constructor decides two things: the MIME type
 * given to the inner extractor, and which header check sniff applies. After a match, init, seek
 * and read go straight to the inner extractor, and release does nothing. A single 4-byte
 * ParsableByteArray is reused for every header word that sniff reads.
 */
package belmeria;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.PositionHolder;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import java.util.List;

public final class ImageFormatSniffer implements Extractor {

   /**
    * In the constructor, 1 selects HEIF, 2 selects WebP and any other value selects AVIF; sniff
    * checks AVIF for 0, HEIC for 1 and WebP for every other value.
    */
   public final int type;

   /**
    * Holds one big-endian 32-bit word; each read resets it to four bytes first, so readInt starts
    * again at position 0.
    */
   public final ParsableByteArray buffer;
   /**
    * Does all parsing for init, seek and read whatever the type code.
    */
   public final SingleSampleExtractor extractor;

   public ImageFormatSniffer(int type) {
      this.type = type;
      switch (type) {
         case 1:
            this.buffer = new ParsableByteArray(4);
            this.extractor = new SingleSampleExtractor(-1, -1, "image/heif");
            break;
         case 2:
            this.buffer = new ParsableByteArray(4);
            this.extractor = new SingleSampleExtractor(-1, -1, "image/webp");
            break;
         default:
            this.buffer = new ParsableByteArray(4);
            this.extractor = new SingleSampleExtractor(-1, -1, "image/avif");
      }
   }

   private void flush() {
   }

   private void reset() {
   }

   private void clear() {
   }

   @Override
   public Extractor getUnderlyingImplementation() {
      switch (this.type) {
         case 0:
         case 1:
         case 2:
         default:
            return this;
      }
   }

   @Override
   public List getSniffFailureDetails() {
      switch (this.type) {
         default:
            return ImmutableList.of();
      }
   }

   @Override
   public void init(ExtractorOutput extractorOutput) {
      switch (this.type) {
         case 0:
            this.extractor.init(extractorOutput);
            break;
         case 1:
            this.extractor.init(extractorOutput);
            break;
         default:
            this.extractor.init(extractorOutput);
      }
   }

   @Override
   public void release() {
      switch (this.type) {
         case 0:
         case 1:
         case 2:
         default:
            break;
      }
   }

   @Override
   public void seek(long position, long timeUs) {
      switch (this.type) {
         case 0:
            this.extractor.seek(position, timeUs);
            break;
         case 1:
            this.extractor.seek(position, timeUs);
            break;
         default:
            this.extractor.seek(position, timeUs);
      }
   }

   @Override
   public int read(ExtractorInput inputReader, PositionHolder positionHolder) throws IOException {
      switch (this.type) {
         case 0:
            return this.extractor.read(inputReader, positionHolder);
         case 1:
            return this.extractor.read(inputReader, positionHolder);
         default:
            return this.extractor.read(inputReader, positionHolder);
      }
   }

   @Override
   public boolean sniff(ExtractorInput inputReader) throws IOException {
      switch (this.type) {
         case 0: {
            // "ftyp" box with the "avif" brand
            ExtractorInput input = inputReader;
            boolean matches = false;
            // Skips the box size. With allowEndOfInput false, skipFully and readFully throw
            // EOFException on input that is too short, so a tiny file fails with an exception
            // instead of returning false.
            input.skipFully(4, false);
            ParsableByteArray buffer = this.buffer;
            // Resetting sets position 0 and limit 4 on the same array, so readInt reads exactly
            // the bytes just filled.
            buffer.reset(4);
            input.readFully(buffer.getData(), 0, 4, false);
            // The brand word is read only when the box type matches, so a mismatch stops after
            // eight bytes.
            if (buffer.readInt() == 1718909296) {
               buffer.reset(4);
               input.readFully(buffer.getData(), 0, 4, false);
               if (buffer.readInt() == 1635150182) {
                  matches = true;
               }
            }
            return matches;
         }
         case 1: {
            // "ftyp" box with the "heic" brand
            ExtractorInput input = inputReader;
            boolean matches = false;
            // Same layout as the AVIF branch; only the brand constant differs.
            input.skipFully(4, false);
            ParsableByteArray buffer = this.buffer;
            buffer.reset(4);
            input.readFully(buffer.getData(), 0, 4, false);
            if (buffer.readInt() == 1718909296) {
               buffer.reset(4);
               input.readFully(buffer.getData(), 0, 4, false);
               if (buffer.readInt() == 1751476579) {
                  matches = true;
               }
            }
            return matches;
         }
         default: {
            // "RIFF" header with the "WEBP" form type
            ParsableByteArray buffer = this.buffer;
            buffer.reset(4);
            byte[] data = buffer.getData();
            ExtractorInput input = inputReader;
            boolean matches = false;
            // Here the tag is the very first word, so nothing is skipped before it; the skip that
            // follows passes over the 4-byte RIFF size.
            input.readFully(data, 0, 4, false);
            if (buffer.readInt() == 1380533830L) {
               input.skipFully(4, false);
               buffer.reset(4);
               input.readFully(buffer.getData(), 0, 4, false);
               if (buffer.readInt() == 1464156752L) {
                  matches = true;
               }
            }
            return matches;
         }
      }
   }
}
