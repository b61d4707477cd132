// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

/** An ad request; the app builds it and copies it, and nothing reads it. */
public class LoadRequest {
    public LoadRequest() {
    }

    public LoadRequest(LoadRequest builder) {
    }
}
