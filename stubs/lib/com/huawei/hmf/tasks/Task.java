/*
 * Stand-in for Huawei's task library (com.huawei.hmf.tasks, not served): a task that is already
 * done when it is returned; each listener added runs at once with its result or failure.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception failure;

    public Task(TResult result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
