/*
 * Holds one profile's settings in final fields that the constructor sets from its arguments as
 * given, with no checks or copies. The two app lists are therefore the caller's own list objects.
 * Being Serializable, a profile can travel as an Intent extra.
 */
package domain;

import java.io.Serializable;
import java.util.List;

/**
 * A stored VPN profile as the user saved it; HysteriaService checks its fields before use.
 */
public final class Profile implements Serializable {
    public final String name;
    public final String serverHost;
    public final String hyPort;
    public final String password;
    public final String obfs;
    public final String sni;
    public final boolean insecure;
    /**
     * Plain ints; no range is enforced here, so zero or negative rates pass through.
     */
    public final int upMbps;
    public final int downMbps;
    public final List<String> includedApps;
    public final List<String> excludedApps;

    public Profile(String name, String serverHost, String hyPort, String password, String obfs, String sni,
                   boolean insecure, int upMbps, int downMbps, List<String> includedApps,
                   List<String> excludedApps) {
        this.name = name;
        this.serverHost = serverHost;
        this.hyPort = hyPort;
        this.password = password;
        this.obfs = obfs;
        this.sni = sni;
        this.insecure = insecure;
        this.upMbps = upMbps;
        this.downMbps = downMbps;
        this.includedApps = includedApps;
        this.excludedApps = excludedApps;
    }

    public String getName() {
        return name;
    }
}
