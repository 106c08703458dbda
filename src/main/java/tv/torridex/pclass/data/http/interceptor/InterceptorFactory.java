/*
 * Fixed set of entries that the cache interceptors pass through untouched; isIntercepted is an
 * exact, case-sensitive string match against the request's encoded path.
 */
package tv.torridex.pclass.data.http.interceptor;

import java.util.LinkedList;

public class InterceptorFactory {
    private static final LinkedList<String> mInterceptorList = new LinkedList<>();

    static {
        mInterceptorList.add("/api/stream/{stream}/info");
        mInterceptorList.add("http://203.0.113.1/api/quizRace/{quizId}/add");
        mInterceptorList.add("/api/stream/thumbUp");
    }

    static boolean isIntercepted(String encodedPath) {
        return mInterceptorList.contains(encodedPath);
    }

}
