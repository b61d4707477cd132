package vpnhost;

/**
 * Marks the service that hosts the tunnel (ConectaF15). Callers only cast to it.
 */
public interface ServiceHost {
}
