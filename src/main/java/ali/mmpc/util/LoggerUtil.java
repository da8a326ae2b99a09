/*
 * Returns the log4j logger for a name, and log4j gives the same instance for a repeated name.
 */
package ali.mmpc.util;

import org.apache.log4j.Logger;

public class LoggerUtil {

    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
