// Stand-in for WorkManager's Data: the key/value map it carries.
package common;

import java.util.HashMap;
import java.util.Map;

public class WorkData {
    public final Map<String, Object> values = new HashMap<>();
}
