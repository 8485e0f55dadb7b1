/*
 * Lets an object hand out the ApiExecutor that requests go through.
 */
package qi.android.library.network.executor.holder;

import qi.android.library.network.executor.ApiExecutor;

public interface ExecutorHolder {
    ApiExecutor getExecutor();
}
