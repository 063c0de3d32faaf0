// Stand-in for the HTTP client's upload file-channel provider (library code not available here).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel getChannel() throws IOException;
}
