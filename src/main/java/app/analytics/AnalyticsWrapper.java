/*
 * Gives app code one object through which analytics calls reach an injected AnalyticsClient. Each
 * method makes one call on that client with the caller's arguments and returns any result
 * unchanged, except the event-parameter and user-property methods below. The wrapper keeps no
 * state beyond the client.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AnalyticsClient;

// Forwards every call to the underlying analytics client.
public class AnalyticsWrapper {
    /**
     * Set once in the constructor and never replaced. The constructor does no null check, so a
     * null client only fails, with a NullPointerException, at the first forwarded call.
     */
    private final AnalyticsClient delegate;

    public AnalyticsWrapper(AnalyticsClient delegate) {
        this.delegate = delegate;
    }

    public void setUserId(String id){
        delegate.setUserId(id);
    }

    public void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    public void removeUserProperty(String name) {
        delegate.removeUserProperty(name);
    }

    public long getSessionTimeout(){
        return delegate.getSessionTimeout();
    }

    public String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    public String getSessionId() {
        return delegate.getSessionId();
    }

    public List getConditionalUserProperties(String origin, String filter) {
        return delegate.getConditionalUserProperties(origin, filter);
    }

    public String getCurrentScreen() {
        return delegate.getCurrentScreen();
    }

    public String getAppId() {
        return delegate.getAppId();
    }

    public String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    public int getEventCount(String category) {
        return delegate.getEventCount(category);
    }

    public Map getUserProperties(String origin, String category, boolean sessionless) {
        return delegate.getUserProperties(origin, category, sessionless);
    }

    public void setConditionalUserProperty(String origin, String category, Bundle property) {
        delegate.setConditionalUserProperty(origin, category, property);
    }

    /**
     * Calls processEventParameters with false and drops whatever it returns, so callers get no
     * result back.
     */
    public void setEventParameters(Bundle params) {
        delegate.processEventParameters(params, false);
    }

    /**
     * Same client method as setEventParameters but with true, and the returned Bundle is passed
     * back. The two methods differ only in that flag and in keeping the result.
     */
    public Bundle getEventParameters(Bundle params) {
        return delegate.processEventParameters(params, true);
    }

    public void setSessionBundle(Bundle session) {
        delegate.setSessionBundle(session);
    }

    public void trackAppUpdate(Bundle params) {
        delegate.trackAppUpdate(params);
    }

    public void setCurrentScreen(Activity screen, String screenName, String screenClass) {
        delegate.setCurrentScreen(screen, screenName, screenClass);
    }

    public void setUserProperty(String origin, String category, Object value) {
        // Adds a fourth argument fixed at true, so callers of the wrapper cannot pass any other
        // value for it.
        delegate.setUserProperty(origin, category, value, true);
    }

}
