// Stand-in for the V2Ray engine (libv2ray, a gomobile library), which is not served here.
package libv2ray;

public class Libv2ray {
    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        return new V2RayPoint(supportSet);
    }
}
