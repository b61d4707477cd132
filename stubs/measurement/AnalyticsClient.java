// Stand-in for the analytics SDK, which is not served here: the client the app's AnalyticsWrapper
// forwards to (its caller hands one in).
package measurement;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsClient {
    void setUserId(String id);

    void logEvent(String origin, String name, Bundle params);

    void removeUserProperty(String name);

    long getSessionTimeout();

    String getAppInstanceId();

    String getSessionId();

    List getConditionalUserProperties(String origin, String filter);

    String getCurrentScreen();

    String getAppId();

    String getGmpAppId();

    int getEventCount(String category);

    Map getUserProperties(String origin, String category, boolean sessionless);

    void setConditionalUserProperty(String origin, String category, Bundle property);

    Bundle processEventParameters(Bundle params, boolean returnCopy);

    void setSessionBundle(Bundle session);

    void trackAppUpdate(Bundle params);

    void setCurrentScreen(Activity screen, String screenName, String screenClass);

    void setUserProperty(String origin, String category, Object value, boolean fromApp);
}
