/*
 * Shared string keys, among them the three ICO list names, plus one mutable static counter.
 */
package evreria.myapplication.helper;

public class Utils {

    public static final String URL = "url";
    public static final String DATA = "data";
    public static final String NAME = "name";
    public static final String SENDER = "sender";

    public static final String UPCOMING = "upcoming";
    public static final String FINISHED = "finished";
    public static final String LIVE = "live";

    /**
     * Non-final static, so every reader shares one value.
     */
    public static int COUNT = 0;
}
