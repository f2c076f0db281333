package app.ui;

public class WifiSignal {
    /**
     * Level in dBm. WifiListAdapter maps 0 to -100 onto icons.
     */
    public int level;
}
