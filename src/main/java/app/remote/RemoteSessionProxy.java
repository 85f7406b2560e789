/*
 * Adapts SessionApi onto one AnalyticsSession held in a public final field. Current time,
 * user-property counts, conditional properties and the user-properties map are read straight from
 * the session on the caller's thread and returned. Event logging and the setters build a task
 * around the same session and pass it to enqueue, returning at once. The four string getters (app
 * instance id, screen name, screen class, GMP app id) pair an enqueued task with a ResultFuture
 * and return whatever its await gives back.
 */
package app.remote;

import android.os.Bundle;

import app.photo.AnalyticsSession;
import app.photo.GetAppInstanceIdTask;
import app.photo.GetCurrentScreenClassTask;
import app.photo.GetCurrentScreenNameTask;
import app.photo.GetGmpAppIdTask;
import app.photo.LogEventTask;
import app.photo.LogEventWithOriginTask;
import app.photo.ResultFuture;
import app.photo.SetCurrentScreenTask;
import app.photo.SetDefaultParamsTask;
import app.photo.SetUserIdTask;

import app.remote.api.SessionApi;

import java.util.List;
import java.util.Map;

/**
 * Forwards SessionApi calls to an AnalyticsSession. Most calls are queued as
 * tasks on the session; the getters wait on a ResultFuture for the task's answer.
 */
public final class RemoteSessionProxy implements SessionApi {

    /**
     * Every task built below receives this same instance, so queued work and the direct reads all
     * act on one session.
     */
    public final AnalyticsSession session;

    public RemoteSessionProxy(AnalyticsSession session) {
        this.session = session;
    }

    @Override
    public final long getCurrentTime() {
        // The four methods from here to getUserPropertiesMap skip the queue and return the
        // session's answer directly.
        return session.currentTime();
    }

    @Override
    public final int countUserProperty(String name) {
        return session.count(name);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String typeFilter) {
        return session.conditionalProperties(origin, typeFilter);
    }

    @Override
    public final Map getUserPropertiesMap(String origin, String matchMode, boolean includeAll) {
        return session.userProperties(origin, matchMode, includeAll);
    }

    @Override
    public final void logEventWithOrigin(String type, String name, Bundle params) {
        // Unlike logEvent, this builds LogEventWithOriginTask and adds a trailing true; what that
        // flag selects is decided inside the task.
        session.enqueue(new LogEventWithOriginTask(session, type, name, params, true));
    }

    @Override
    public final String getAppInstanceId() {
        // The future is created before enqueueing so the task has a place to put its answer.
        ResultFuture future = new ResultFuture();
        session.enqueue(new GetAppInstanceIdTask(session, future));
        // The bound passed here is 50, a tenth of the 500 the other three getters wait.
        return future.await(50L);
    }

    @Override
    public final void setCurrentScreen(String screenName) {
        session.enqueue(new SetCurrentScreenTask(session, screenName));
    }

    @Override
    public final String getCurrentScreenName() {
        ResultFuture future = new ResultFuture();
        session.enqueue(new GetCurrentScreenNameTask(session, future));
        // Screen name and screen class are fetched by separate tasks, each waiting up to 500.
        return future.await(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        ResultFuture future = new ResultFuture();
        session.enqueue(new GetCurrentScreenClassTask(session, future));
        return future.await(500L);
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaults) {
        session.enqueue(new SetDefaultParamsTask(session, defaults));
    }

    @Override
    public final void setUserId(String uid) {
        session.enqueue(new SetUserIdTask(session, uid));
    }

    @Override
    public final void logEvent(String type, String name, Bundle params) {
        session.enqueue(new LogEventTask(session, type, name, params));
    }

    @Override
    public final String getGmpAppId() {
        ResultFuture future = new ResultFuture();
        session.enqueue(new GetGmpAppIdTask(session, future));
        // Same pattern and bound as the screen getters.
        return future.await(500L);
    }
}
