// Stand-in for the V2Ray engine (libv2ray, a gomobile library), which is not served here.
package libv2ray;

/** What the engine asks of the VPN service. */
public interface V2RayVPNServiceSupportsSet {
    long prepare();

    long protect(long socket);

    long setup(String params);

    long shutdown();

    long onEmitStatus(long code, String status);
}
