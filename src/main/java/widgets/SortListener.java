package widgets;

public interface SortListener {
    /** index into {"Default", "Year", "Rating", "A - Z", "Z - A"}. */
    void onSortSelected(int index);
}
