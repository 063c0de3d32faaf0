package parser;

import static org.junit.Assert.assertEquals;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.data.model.epg.EpgProgram;
import com.britetro.maxshowtv.ui.live.LiveDataLoadTask;
import com.britetro.maxshowtv.ui.live.LiveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.List;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class EpgParserTest {

    private static String times(List<EpgProgram> programs) {
        StringBuilder out = new StringBuilder();
        for (EpgProgram program : programs) {
            out.append(program.title).append(' ').append(Instant.ofEpochMilli(program.startTimestamp))
                    .append(' ').append(Instant.ofEpochMilli(program.stopTimestamp)).append('\n');
        }
        return out.toString();
    }

    @Test
    public void guideOfTwoChannelsBecomesProgrammesPerChannel() throws Exception {
        PanelServer.start();
        LiveViewModel model = (LiveViewModel) QuickPlayerApp.component.viewModelFactory.create(LiveViewModel.class);
        Thread load = new Thread(new LiveDataLoadTask(model, 2));
        load.start();
        load.join();
        assertEquals("Morning Report 2026-12-16T06:00:00Z 2026-12-16T07:00:00Z\n"
                + "Markets 2026-12-16T07:00:00Z 2026-12-16T08:00:00Z\n", times(model.getProgramsForChannel("world.news")));
        assertEquals("Traffic 2026-12-16T06:00:00Z 2026-12-16T06:30:00Z\n", times(model.getProgramsForChannel("city.news")));
    }
}
