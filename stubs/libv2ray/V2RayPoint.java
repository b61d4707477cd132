// Stand-in for the V2Ray engine (libv2ray, a gomobile library), which is not served here.
package libv2ray;

import org.json.JSONObject;

/**
 * One engine session. No traffic is proxied here: a run checks the config, has the service set up
 * its tunnel and reports; it runs only if that setup succeeded.
 */
public class V2RayPoint {
    private final V2RayVPNServiceSupportsSet supportSet;
    private String configureFileContent;
    private String domainName;
    private volatile boolean running;

    V2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        this.supportSet = supportSet;
    }

    // Where the engine keeps its files; nothing here reads them.
    public void setPackageName(String packageName) {
    }

    public void setPackageCodePath(String packageCodePath) {
    }

    public void setConfigureFileContent(String configureFileContent) {
        this.configureFileContent = configureFileContent;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    // Routing options of the engine; nothing here routes.
    public void setEnableLocalDNS(boolean enableLocalDNS) {
    }

    public void setForwardIpv6(boolean forwardIpv6) {
    }

    public void setProxyOnly(boolean proxyOnly) {
    }

    public boolean getIsRunning() {
        return running;
    }

    /** Throws if the config is not a JSON object, as the engine refuses it. */
    public void runLoop() throws Exception {
        new JSONObject(configureFileContent);
        // No socket is opened here, so protect is never called, whereas the engine hands its
        // outbound sockets to protect so they skip the tunnel.
        supportSet.prepare();
        running = supportSet.setup(domainName) == 0;
        supportSet.onEmitStatus(0, running ? "Running" : "Failed");
    }

    public void stopLoop() throws Exception {
        running = false;
        supportSet.shutdown();
    }
}
