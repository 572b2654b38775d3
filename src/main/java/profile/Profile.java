/*
 * Holds one checked profile in final fields, set once by the constructor, for the tunnel core and
 * the VPN builder. The constructor stores includedApps and excludedApps by reference without
 * copying them, so a caller that later changes either list changes this profile as well.
 */
package profile;

import java.util.List;

/**
 * A checked profile as the tunnel core and the VPN builder take it; server is "host:port".
 */
public final class Profile {
    public final String name;
    public final String server;
    public final String password;
    public final String obfs;
    public final String sni;
    public final boolean insecure;
    public final int upMbps;
    public final int downMbps;
    public final List<String> includedApps;
    public final List<String> excludedApps;

    public Profile(String name, String server, String password, String obfs, String sni, boolean insecure,
                   int upMbps, int downMbps, List<String> includedApps, List<String> excludedApps) {
        this.name = name;
        this.server = server;
        this.password = password;
        this.obfs = obfs;
        this.sni = sni;
        this.insecure = insecure;
        this.upMbps = upMbps;
        this.downMbps = downMbps;
        this.includedApps = includedApps;
        this.excludedApps = excludedApps;
    }
}
