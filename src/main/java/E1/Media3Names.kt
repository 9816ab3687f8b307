package E1

/* R8 names of Media3's extractor classes, as PosterStore.kt spells them: each is the real class. */
typealias C_2 = androidx.media3.extractor.SeekMap
typealias l_2 = androidx.media3.extractor.DefaultExtractorInput
typealias m_2 = androidx.media3.extractor.DefaultExtractorsFactory
