// Stand-in for the AndroidX activity result (library code not available here).
package results;

import android.content.Intent;

public class ResultData {
    public int resultCode;
    public Intent data;
}
