// Stand-in for the analytics hub's flag values (library code not available here).
package measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HubConfig {
    // Values set here override a flag's default for every app id.
    public final Map<String, Long> values = new ConcurrentHashMap<>();

    public long getLong(String appId, Flag flag) {
        Long value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
