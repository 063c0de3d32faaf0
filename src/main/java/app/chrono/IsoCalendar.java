package app.chrono;

/**
 * The one ISO chronology every date-time here answers with.
 */
public final class IsoCalendar extends AbstractChronology {
    public static final IsoCalendar INSTANCE = new IsoCalendar();

    private IsoCalendar() {
    }
}
