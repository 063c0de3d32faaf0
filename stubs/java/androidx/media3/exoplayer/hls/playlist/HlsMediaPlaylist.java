// Stand-in for the HLS media playlist (library code not available here).
package androidx.media3.exoplayer.hls.playlist;

public class HlsMediaPlaylist {
    public static class ClientDefinedAttribute {
        public String name;
    }

    public static class Interstitial {
        public static int a(ClientDefinedAttribute x, ClientDefinedAttribute y) {
            return x.name.compareTo(y.name);
        }
    }
}
