/*
 * Exercises helper classes that switch on an int kind. The c_2 comparator in the cache package
 * orders cache spans, playlist attributes, motion segments and byte arrays. The c_2 callable in
 * this package decodes bitmaps, stores remote-config settings and files, and loads animations. b_2
 * supplies executors and d_2 gives predicates. Each test builds a helper with a kind and a target
 * and checks the returned or stored value.
 */
package androidx.media3.datasource;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class DataSourceHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Object> sorted(int kind, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        // The cache package's c_2 is a Comparator chosen by kind and differs from this package's
        // c_2 used below, hence the full name.
        list.sort(new androidx.media3.datasource.cache.c_2(kind));
        return list;
    }

    @Test
    public void libraryComparatorKindsSortSpansAttributesAndSegments() {
        CacheSpan recent = new CacheSpan(), old = new CacheSpan();
        recent.lastTouchTimestamp = 20;
        // The span left untouched sorts before the one touched at 20, so the order is oldest
        // first.
        assertEquals(List.of(old, recent), sorted(0, recent, old));
        var b = new HlsMediaPlaylist.ClientDefinedAttribute();
        var a = new HlsMediaPlaylist.ClientDefinedAttribute();
        b.name = "b";
        a.name = "a";
        assertEquals(List.of(a, b), sorted(1, b, a));
        var late = new SlowMotionData.Segment();
        var early = new SlowMotionData.Segment();
        late.startTimeMs = 500;
        assertEquals(List.of(early, late), sorted(2, late, early));
    }

    @Test
    public void byteArraysSortByLengthThenSignedBytes() {
        byte[] two = {0, 0}, high = {1}, low = {(byte) 0x80};
        // Shorter arrays come first, and at equal length bytes compare signed, so 0x80 as -128
        // sorts before 1.
        assertEquals(List.of(low, high, two), sorted(11, two, high, low));
    }

    @Test
    public void bitmapDecodesFromBytesAndFromUri() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(context.getFilesDir(), "poster.png");
        Files.write(file.toPath(), png.toByteArray());
        DataSourceBitmapLoader loader = new DataSourceBitmapLoader(context);
        // Kind 0 decodes the byte array and kind 1 decodes the file URI; the 3 by 2 PNG lets width
        // and height each be checked.
        assertEquals(3, ((Bitmap) new c_2(loader, 0, png.toByteArray()).call()).getWidth());
        assertEquals(2, ((Bitmap) new c_2(loader, 1, Uri.fromFile(file)).call()).getHeight());
    }

    @Test
    public void fetchSettingsAreWrittenToPreferences() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("frc_settings", 0);
        // Kind 2 applies the settings and returns null; the timeout is stored as 60 even though
        // only the 3600 s interval was given.
        assertNull(new c_2(new com.google.firebase.remoteconfig.FirebaseRemoteConfig(new com.google.firebase.remoteconfig.internal.ConfigMetadataClient(prefs)), 2, new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings(3600)).call());
        assertEquals(60, prefs.getLong("fetch_timeout_in_seconds", 0));
        assertEquals(3600, prefs.getLong("minimum_fetch_interval_in_seconds", 0));
    }

    @Test
    public void fileWriteReplacesTheStoredContent() throws Exception {
        com.google.firebase.remoteconfig.internal.ConfigCacheClient storage = new com.google.firebase.remoteconfig.internal.ConfigCacheClient(new com.google.firebase.remoteconfig.internal.ConfigStorageClient(context, "activate.json"));
        new c_2(storage, 3, new com.google.firebase.remoteconfig.internal.ConfigContainer("old values")).call();
        // After two writes, only the second, shorter content may remain, with no tail left over
        // from the first.
        new c_2(storage, 3, new com.google.firebase.remoteconfig.internal.ConfigContainer("new")).call();
        assertEquals("new", Files.readString(new File(context.getFilesDir(), "activate.json").toPath()));
    }

    @Test
    public void animationLoadIsCachedUnderTheAssetKeyOnlyWhenTheViewAsks() throws Exception {
        var view = new com.airbnb.lottie.LottieAnimationView(context);
        Object cached = new c_2(view, 4, "intro.json").call();
        // The composition is cached under asset_ plus the file name; with caching off, the view
        // gets a different result.
        assertSame(cached, com.airbnb.lottie.LottieCompositionFactory.taskCache.get("asset_intro.json"));
        view.cacheComposition = false;
        assertNotSame(cached, new c_2(view, 4, "intro.json").call());
    }

    @Test
    public void bitmapLoaderSupplierGivesAFreshExecutorEachTime() {
        // Each supplier call builds its own executor.
        assertNotSame(new b_2().get(), new b_2().get());
    }

    @Test
    public void headerPredicatesKeepNonNullKeys() {
        // Kind 0 rejects an entry with a null key, kind 1 rejects null, and kind 2 accepts a
        // non-null string.
        assertFalse(new d_2(0).apply(new AbstractMap.SimpleEntry<>(null, "v")));
        assertFalse(new d_2(1).apply(null));
        assertTrue(new d_2(2).apply("text"));
    }
}
