package app.media.extract;

import androidx.media3.extractor.TrackOutput;

/** The encryption data of one sample (Media3's TrackOutput.CryptoData), as TrackOutput.commitSample hands it on. */
public final class SampleMeta {
    public final TrackOutput.CryptoData cryptoData;

    public SampleMeta(TrackOutput.CryptoData cryptoData) {
        this.cryptoData = cryptoData;
    }
}
