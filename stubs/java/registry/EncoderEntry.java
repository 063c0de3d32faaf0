// Stand-in for one entry of the image loader's encoder registry (library code not available here).
package registry;

public class EncoderEntry {
    public final Class type;
    public final load.Encoder encoder;

    public EncoderEntry(Class type, load.Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
