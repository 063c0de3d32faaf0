/*
 * Turns an XMLTV stream into EpgProgram rows in a single pull-parser pass. parse keeps one
 * programme open from its start tag to its end tag and fills title and desc from its child
 * elements. time converts the start and stop attributes to epoch milliseconds.
 */
package parser;

import android.util.Xml;

import com.britetro.maxshowtv.data.model.epg.EpgProgram;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the programme elements of an XMLTV guide: channel, start and stop
 * ("yyyyMMddHHmmss +zzzz"), title and desc.
 */
public class EpgParser {

    public static List<EpgProgram> parse(InputStream in) throws Exception {
        // Z reads the numeric zone offset after the space, so every time becomes an absolute
        // instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect it from the stream.
        parser.setInput(in, null);
        List<EpgProgram> programs = new ArrayList<>();
        EpgProgram program = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                // A programme is kept only once its end tag is seen, so one cut off by the end of
                // the stream is dropped.
                if (event == XmlPullParser.END_TAG && "programme".equals(parser.getName()) && program != null) {
                    programs.add(program);
                    program = null;
                }
                continue;
            }
            switch (parser.getName()) {
                case "programme":
                    program = new EpgProgram();
                    program.channelId = parser.getAttributeValue(null, "channel");
                    // A missing attribute gives 0, and a malformed time throws ParseException out
                    // of parse.
                    program.startTimestamp = time(format, parser.getAttributeValue(null, "start"));
                    program.stopTimestamp = time(format, parser.getAttributeValue(null, "stop"));
                    break;
                case "title":
                    // nextText reads the element's text; a title outside a programme is skipped.
                    if (program != null) program.title = parser.nextText();
                    break;
                case "desc":
                    if (program != null) program.description = parser.nextText();
                    break;
            }
        }
        return programs;
    }

    private static long time(SimpleDateFormat format, String value) throws ParseException {
        return value == null ? 0 : format.parse(value.trim()).getTime();
    }
}
