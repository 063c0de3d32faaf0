/*
 * Comparator that applies one of twelve orderings chosen by kind. Kinds 0 to 2 delegate to media3
 * helpers for cache spans, HLS client-defined attributes and slow-motion segments. Kinds 3 to 6
 * order Movie objects and kinds 7 to 10 order Series objects, by year newest first, by numeric
 * rating highest first, or by title A to Z or Z to A. Any other kind orders byte arrays by length
 * and then by content.
 */
package androidx.media3.datasource.cache;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.ui.movies.MoviesViewModel;
import com.britetro.maxshowtv.ui.series.SeriesViewModel;

import java.util.Comparator;

public final class c_2 implements Comparator {
    /**
     * Values 0 to 10 pick a named case in compare; any other value compares byte arrays.
     */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) first, (CacheSpan) second);
            case 1:
                return HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute) first, (HlsMediaPlaylist.ClientDefinedAttribute) second);
            case 2:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
            case 3:
                Movie movie3 = (Movie) first;
                // The arguments are swapped so that newer years sort first: a 2020 movie against a
                // 2018 one gives compare(2018, 2020), which is negative, so the 2020 movie comes
                // first.
                return Integer.compare(MoviesViewModel.extractYear(((Movie) second).getYear()), MoviesViewModel.extractYear(movie3.getYear()));
            case 4:
                Movie movie4 = (Movie) first;
                String secondRating = ((Movie) second).getRating();
                // The score stays 0.0 when the rating is null, empty or unparsable, so such movies
                // rank like a rating of 0.
                double firstScore = 0.0d;
                double secondScore;
                if (secondRating != null && !secondRating.isEmpty()) {
                    try {
                        // Trimming lets padded text such as " 7.5 " parse, while text such as
                        // "N/A" throws and falls back to 0.0.
                        secondScore = Double.parseDouble(secondRating.trim());
                    } catch (NumberFormatException e) {
                        secondScore = 0.0d;
                    }
                } else {
                    secondScore = 0.0d;
                }
                String firstRating = movie4.getRating();
                if (firstRating != null && !firstRating.isEmpty()) {
                    try {
                        firstScore = Double.parseDouble(firstRating.trim());
                    } catch (NumberFormatException e) {
                    }
                }
                // The swapped order sorts highest first: first "8.1" against second "6.0" gives
                // compare(6.0, 8.1), which is negative, so the 8.1 movie leads.
                return Double.compare(secondScore, firstScore);
            case 5:
                Movie movie5 = (Movie) first;
                Movie movie6 = (Movie) second;
                // Null titles become the empty string, so they sort before every non-empty title
                // in this ascending, case-insensitive order.
                String firstTitle = movie5.getTitle() != null ? movie5.getTitle() : "";
                return firstTitle.compareToIgnoreCase(movie6.getTitle() != null ? movie6.getTitle() : "");
            case 6:
                Movie movie7 = (Movie) first;
                Movie movie8 = (Movie) second;
                String titleA = movie7.getTitle() != null ? movie7.getTitle() : "";
                String titleB = movie8.getTitle() != null ? movie8.getTitle() : "";
                // Comparing the second title against the first reverses the order, giving Z to A,
                // and null titles sort last.
                return titleB.compareToIgnoreCase(titleA);
            case 7:
                Series series = (Series) first;
                // Series are ordered by the year taken from their release date, newest first, by
                // the same argument swap as movies.
                return Integer.compare(SeriesViewModel.extractYear(((Series) second).getReleaseDate()), SeriesViewModel.extractYear(series.getReleaseDate()));
            case 8:
                Series series4 = (Series) first;
                String secondSeriesRating = ((Series) second).getRating();
                // Missing or unparsable series ratings count as 0.0, exactly as in the movie
                // rating case.
                double firstSeriesScore = 0.0d;
                double secondSeriesScore;
                if (secondSeriesRating != null && !secondSeriesRating.isEmpty()) {
                    try {
                        secondSeriesScore = Double.parseDouble(secondSeriesRating.trim());
                    } catch (NumberFormatException e) {
                        secondSeriesScore = 0.0d;
                    }
                } else {
                    secondSeriesScore = 0.0d;
                }
                String firstSeriesRating = series4.getRating();
                if (firstSeriesRating != null && !firstSeriesRating.isEmpty()) {
                    try {
                        firstSeriesScore = Double.parseDouble(firstSeriesRating.trim());
                    } catch (NumberFormatException e) {
                    }
                }
                return Double.compare(secondSeriesScore, firstSeriesScore);
            case 9:
                Series series5 = (Series) first;
                Series series2 = (Series) second;
                String seriesTitle = series5.getTitle() != null ? series5.getTitle() : "";
                return seriesTitle.compareToIgnoreCase(series2.getTitle() != null ? series2.getTitle() : "");
            case 10:
                Series series3 = (Series) first;
                Series series6 = (Series) second;
                String titleA2 = series6.getTitle() != null ? series6.getTitle() : "";
                String titleB2 = series3.getTitle() != null ? series3.getTitle() : "";
                // Here the second series' title is compared first, so this case sorts titles Z to
                // A.
                return titleA2.compareToIgnoreCase(titleB2);
            default:
                byte[] array1 = (byte[]) first;
                byte[] array2 = (byte[]) second;
                // Length decides before content: a 2-byte array sorts before any 3-byte array,
                // because 2 - 3 is -1.
                if (array1.length != array2.length) {
                    return array1.length - array2.length;
                }
                for (int i = 0; i < array1.length; i++) {
                    byte b1 = array1[i];
                    byte b2 = array2[i];
                    if (b1 != b2) {
                        // Bytes are signed, so 0x80 (-128) sorts before 0x01; for example, -128 -
                        // 1 gives -129.
                        return b1 - b2;
                    }
                }
                return 0;
        }
    }

    /**
     * Only kind is stored; the source argument is not kept.
     */
    public c_2(t8.c_2 source, int kind) {
        this.kind = kind;
    }
}
