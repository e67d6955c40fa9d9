package decoding;

/** Options given with an image to decode. */
public class DecodeOptions {
}
