// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package requests;

/** The consent request's parameters; nothing here reads them. */
public class RequestParameters {
    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
    }

    public void setUnderAgeTag(boolean underAge) {
    }
}
